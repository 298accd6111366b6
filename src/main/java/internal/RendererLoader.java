package internal;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;

/** Loads the map renderer host through the context's class loader. */
public abstract class RendererLoader {
	static final String RENDERER_HOST = "com.google.android.gms.maps.internal.RendererHost";

	/**
	 * @return a new instance of the renderer host's creator
	 * @throws GooglePlayServicesNotAvailableException with SERVICE_MISSING when the context's class
	 *         loader holds no renderer host
	 */
	public static MapsCreator create(Context context, int preferredRenderer) throws GooglePlayServicesNotAvailableException {
		try {
			return (MapsCreator) Class.forName(RENDERER_HOST, true, context.getClassLoader()).getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException | ClassCastException | LinkageError e) {
			throw new GooglePlayServicesNotAvailableException(ConnectionResult.SERVICE_MISSING);
		}
	}
}
