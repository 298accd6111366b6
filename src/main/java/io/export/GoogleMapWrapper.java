package io.export;

import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.maps.model.AdvancedMarkerOptions;
import com.google.android.gms.maps.model.MarkerOptions;

import internal.MapDelegate;
import internal.MarkerDelegate;

import model.AdvancedMarker;
import model.Marker;
import model.RemoteFailure;

/**
 * Wraps a map delegate and forwards map calls to it.
 */
public final class GoogleMapWrapper {
	private final MapDelegate delegate;
	private CameraUpdate cameraUpdate;

	public GoogleMapWrapper(MapDelegate delegate) {
		this.delegate = Preconditions.checkNotNull(delegate);
	}

	/**
	 * Adds a marker to the map.
	 *
	 * @param options a MarkerOptions object that defines a Marker's position and image.
	 * @return the added marker, or null if the delegate returned none.
	 */
	public final Marker addMarker(MarkerOptions options) {
		if (options instanceof AdvancedMarkerOptions) {
			options.makeAdvanced();
		}
		try {
			// A null options object skips the instanceof branch above and is rejected here with
			// NullPointerException, which is not caught as RemoteException.
			Preconditions.checkNotNull(options, "MarkerOptions must not be null.");
			MarkerDelegate originalMarker = delegate.insertMarker(options);
			if (originalMarker != null) {
				// When options.getMarkerType() returns 1, the marker is wrapped as AdvancedMarker; otherwise
				// it is wrapped as Marker.
				return options.getMarkerType() == 1 ? new AdvancedMarker(originalMarker) : new Marker(originalMarker);
			}
			return null;
		} catch (RemoteException e) { throw new RemoteFailure(e); }
	}

	/**
	 * Clears the map.
	 */
	public final void clear() { try { delegate.clear(); } catch (RemoteException e) { throw new RemoteFailure(e); } }

	/** Returns the cached camera update, creating it from the delegate on first use. */
	public final CameraUpdate getCameraUpdate() {
		// The result is cached after the first success. If the delegate throws, the field stays
		// null and the next call tries again.
		try { if (cameraUpdate == null) cameraUpdate = new CameraUpdate(delegate.getCameraUpdateDelegate()); return cameraUpdate; } catch (RemoteException e) { throw new RemoteFailure(e); }
	}

	/**
	 * Repositions the camera according to the instructions defined in the update.
	 *
	 * @param update the change that should be applied to the map.
	 */
	public final void moveCamera(CameraUpdate update) {
		try {
			Preconditions.checkNotNull(update, "CameraUpdate must not be null.");
			// getWrapped() casts the delegate, so the update must have been built from an
			// IObjectWrapper.
			delegate.moveCameraInternal(update.getWrapped());
		} catch (RemoteException e) { throw new RemoteFailure(e); }
	}

	/**
	 * Changes the map type used.
	 *
	 * @param type The map type used.
	 */
	public final void setMapType(int type) { try { delegate.setMapTypeInternal(type); } catch (RemoteException e) { throw new RemoteFailure(e); } }

	/** Stops any ongoing camera animation. */
	public final void stopAnimation() { try { delegate.stopAnimationInternal(); } catch (RemoteException e) { throw new RemoteFailure(e); } }

	/**
	 * Sets a callback that's invoked when the map is tapped.
	 *
	 * @param listener the callback that is run when the map is tapped.
	 * @see OnMapClickListener
	 */
	public final void setOnMapClickListener(OnMapClickListener listener) {
		// Each call wraps the listener in a new adapter. The listener itself is not null-checked
		// here.
		try { delegate.setOnMapClickListenerInternal(new MapClickAdapter(listener)); } catch (RemoteException e) { throw new RemoteFailure(e); }
	}

	/**
	 * Sets a callback that's invoked when the My Location button is clicked.
	 *
	 * @param listener the callback that is run when the My Location button is clicked.
	 * @see OnMyLocationButtonClickListener
	 */
	public final void setOnMyLocationButtonClickListener(OnMyLocationButtonClickListener listener) {
		// Whatever the listener returns goes back to the delegate unchanged.
		try { delegate.setOnMyLocationButtonClickListenerInternal(new LocationButtonClickAdapter(listener)); } catch (RemoteException e) { throw new RemoteFailure(e); }
	}

	/**
	 * Sets a callback that's invoked when the user's location changes.
	 *
	 * @param listener the callback that is run when the location changes.
	 * @see OnMyLocationChangeListener
	 */
	public final void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
		// The adapter unwraps each location before passing it on.
		try { delegate.setOnMyLocationChangeListenerInternal(new LocationChangeAdapter(listener)); } catch (RemoteException e) { throw new RemoteFailure(e); }
	}
}
