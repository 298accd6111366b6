/*
 * Exports parallel time, GPS and memo arrays as a CSV file under a smart-tools folder in external
 * storage, and loads the map renderer. From Android Q on, saveCsv writes through a pending
 * MediaStore Downloads entry; before Q, it writes a plain file. The static saving flag blocks
 * overlapping saves, and lastSavedPath keeps a display path for getLastSavedPath. loadRenderer
 * runs at most once per process: it registers the legacy and latest renderers in RendererRegistry,
 * then initializes the created source. initialize is loadRenderer with the default type.
 */
package io.export;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.FragmentActivity;


import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.material.snackbar.Snackbar;

import internal.RendererLoader;
import internal.MapsCreator;

import model.RemoteFailure;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import kr.teltevex.gps.R;

/** Saves GPS records as CSV files and loads the map renderer. */
public abstract class MapUtils {
	public static final int defaultRenderer = 0;
	/**
	 * Holds the type shown in the final log line: it starts at 1 (LEGACY) and becomes 2 only when
	 * the source reports type 2.
	 */
	private static int renderer = 1;
	/**
	 * Set by loadRenderer once both renderers are registered; read and written only inside the
	 * synchronized static methods.
	 */
	private static boolean initialized;

	/**
	 * Stays true while a save runs; it is cleared after success or after any caught Exception.
	 */
	private static boolean saving;
	/**
	 * Empty until the first successful save.
	 */
	private static String lastSavedPath = "";

	/** Writes the data records into a comma separated value file in the external storage. */
	public static void saveCsv(final FragmentActivity activity, final String[] timeStr, String[] gpsStr, String[] memoStr, final View view) {
		// The alert is shown only on fall-through: unmounted storage keeps save_unmounted, while a
		// folder that can't be made gives save_nofolder.
		int alertMsg = R.string.save_unmounted;
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			alertMsg = R.string.save_nofolder;
			StringBuilder sb;

			int sdkVer = Build.VERSION.SDK_INT;
			if (sdkVer >= Build.VERSION_CODES.Q) {
				sb = new StringBuilder().append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS));
			}
			else {
				sb = new StringBuilder().append(Environment.getExternalStorageDirectory().getAbsolutePath());
			}

			String strFolder = sb.append("/smart-tools/").toString();
			// One name per second; if a file already exists at that path, the method returns
			// without writing or showing a message.
			String strFilename = "gps_" + DateFormat.format("yyyyMMdd_kkmmss", System.currentTimeMillis()) + ".csv";
			File saveFile = new File(strFolder + strFilename);

			File dir = null;
			// dir stays null on Q and later, and the sdkVer test before it keeps it from being
			// dereferenced.
			if (sdkVer < Build.VERSION_CODES.Q) dir = new File(strFolder);
			if (sdkVer >= Build.VERSION_CODES.Q || dir.isDirectory() || dir.mkdirs()) {
				if (!saving && !saveFile.exists()) {
					saving = true;

					try {
						FileOutputStream fos = null;
						Uri insertUri = null;
						ContentValues values = null;
						ContentResolver resolver = null;

						if (sdkVer >= Build.VERSION_CODES.Q) {
							values = new ContentValues();
							values.put(MediaStore.MediaColumns.DISPLAY_NAME, strFilename);
							values.put(MediaStore.MediaColumns.RELATIVE_PATH, "Download/" + "smart-tools");
							values.put(MediaStore.MediaColumns.MIME_TYPE, "text/plain");
							// IS_PENDING 1 hides the entry until the update after the write sets
							// it back to 0.
							values.put(MediaStore.MediaColumns.IS_PENDING, 1);
							resolver = activity.getContentResolver();
							insertUri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
							// A stream that is not a FileOutputStream throws ClassCastException,
							// which the generic Exception handler reports.
							fos = (FileOutputStream)resolver.openOutputStream(insertUri);
						}
						else {
							fos = new FileOutputStream(saveFile.getAbsolutePath());
						}

						try {
							// A header row comes first, then one row for each index of timeStr; a
							// shorter gpsStr or memoStr throws ArrayIndexOutOfBoundsException.
							fos.write("[date time],GPS,memo\n".getBytes());

							for (int i = 0; i < timeStr.length; i++)
								fos.write((timeStr[i] + "," + gpsStr[i] + "," + memoStr[i] + "\n").getBytes());
						} catch (IOException e) {
							// A failed write leaves no pending, half-written entry behind.
							if (insertUri != null) resolver.delete(insertUri, null, null);
							throw e;
						} finally {
							// Runs on both success and failure; the rethrown IOException then
							// reaches the outer handler.
							fos.close();
						}

						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
							values.clear();
							values.put(MediaStore.Images.Media.IS_PENDING, 0);
							resolver.update(insertUri, values, null, null);
						}

						// Swaps the primary storage root for the localized menu_storage label,
						// e.g. /storage/emulated/0/Download/smart-tools/ becomes
						// /<label>/Download/smart-tools/.
						if (strFolder.indexOf("/storage/emulated/0/") == 0) {
							strFolder = strFolder.replace("/storage/emulated/0/", "/" + activity.getString(R.string.menu_storage) + "/");
						}
						lastSavedPath = strFolder + strFilename;

						// When the app's notifications are disabled, a Snackbar on the given view
						// is shown instead of the toast.
						if (NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
							Toast.makeText(activity, activity.getString(R.string.csv_done), Toast.LENGTH_SHORT).show();
						} else {
							Snackbar.make(view, activity.getString(R.string.csv_done), Snackbar.LENGTH_SHORT).show();
						}
					}
					catch (NullPointerException e) {
						e.printStackTrace();
						Snackbar.make(view, "Error : NullPointerException", Snackbar.LENGTH_LONG).show();
					}
					catch (IOException e) {
						e.printStackTrace();
						Snackbar.make(view, "Error : IOException", Snackbar.LENGTH_LONG).show();
					}
					catch (Exception e) {
						e.printStackTrace();
						Snackbar.make(view, "Error : Exception", Snackbar.LENGTH_LONG).show();
					}
					saving = false;
				}
				// Returning here also skips the alert when a save is already running or the file
				// exists.
				return;
			}
		}

		Toast.makeText(activity, activity.getString(alertMsg), Toast.LENGTH_LONG).show();
	}

	public static String getLastSavedPath() { return lastSavedPath; }

	/**
	 * Loads the map renderer, preferring the given renderer type.
	 *
	 * @param context a Context
	 * @param preferredRenderer the preferred renderer type
	 * @return {@link ConnectionResult#SUCCESS} or the error code of the missing Google Play services
	 */
	public static synchronized int loadRenderer(Context context, int preferredRenderer, RendererCallback callback) {
		Preconditions.checkNotNull(context, "Context is null");
		Log.d("g", "preferredRenderer: " + RendererType.toName(preferredRenderer));

		// The renderer is initialized at most once; later calls return at once.
		if (initialized) {
			return ConnectionResult.SUCCESS;
		}
		else {
			int result = ConnectionResult.SUCCESS;

			MapsCreator createdSource;
			try {
				createdSource = RendererLoader.create(context, preferredRenderer);
			} catch (GooglePlayServicesNotAvailableException e) {
				// initialized stays false, so a later call tries again.
				return e.errorCode;
			}

			try {
				// A RemoteException here also leaves initialized false and is rethrown as
				// RemoteFailure.
				RendererRegistry.setLegacyRenderer(createdSource.getLegacyRenderer());
				RendererRegistry.setLatestRenderer(createdSource.getLatestRenderer());
			} catch (RemoteException e) {
				throw new RemoteFailure(e);
			}

			// Set before initialize runs, so a RemoteException below is only logged and later
			// calls still return SUCCESS.
			initialized = true;

			// Maps the preferred renderer to the value passed on initialization.
			switch (preferredRenderer) {
			case 1: preferredRenderer = 1; break;
			case 2: preferredRenderer = 2; break;
			// Any other value, e.g. 5, is passed as 0.
			default:
				preferredRenderer = 0;
			}

			try {
				// Any type other than 2 leaves renderer unchanged, so the log shows LEGACY unless
				// LATEST was reported.
				if (createdSource.getRendererType() == 2) {
					renderer = 2;
				}
				createdSource.initialize(ObjectWrapper.wrap(context), preferredRenderer);
			} catch (RemoteException e) {
				Log.e("g", "Failed to retrieve renderer type or log initialization.", e);
			}

			Log.d("g", "loadedRenderer: " + RendererType.toName(renderer));
			// Still SUCCESS even after a logged RemoteException.
			return result;
		}
	}

	/**
	 * Passes defaultRenderer 0, which the preferred-renderer log prints as "null", and no
	 * callback.
	 */
	public static synchronized void initialize(Context context) { loadRenderer(context, defaultRenderer, null); }
}
