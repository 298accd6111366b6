/*
 * Static helpers shared by the screens: network and compass checks, a country code from the
 * network or locale, adaptive banner sizing, store and video links, and toast, snackbar and
 * vibration feedback. The network, link, feedback and vibration helpers catch the runtime
 * exceptions they expect and print them instead of throwing, so a caller gets false or no visible
 * effect. The snackbar helpers pass an action code to SettingsSnackbarListener, and showVideo
 * falls back from an in-app WebView dialog to an external YouTube link.
 */
package kr.teltevex.gps;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;

import com.google.android.gms.ads.AdSize;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

public abstract class AppUtils {
    /**
     * Calendar.OCTOBER is the constant 9, because GregorianCalendar counts months from 0.
     */
    public static final GregorianCalendar releaseDate = new GregorianCalendar(2024, Calendar.OCTOBER, 15);
    /**
     * Grouped integers with no decimals, using the default locale's symbols: 1234567.8 gives
     * 1,234,568, since DecimalFormat rounds half-even.
     */
    private static final DecimalFormat numberFormat0 = new DecimalFormat("#,###"); // 정수형
    /**
     * Grouped, at most two decimals with trailing zeros dropped: 1234.5 gives 1,234.5 and 0.004
     * gives 0.
     */
    private static final DecimalFormat numberFormatFloat = new DecimalFormat("#,##0.##"); // 부동소수점 형식
    /**
     * Exactly one decimal place, so 3.14159 gives 3.1; the next pattern gives 3.14.
     */
    private static final DecimalFormat formatFloat1 = new DecimalFormat("0.0");
    private static final DecimalFormat formatFloat2 = new DecimalFormat("0.00");
    /**
     * Three and four fixed decimals: 3.14159 gives 3.142 and 3.1416.
     */
    private static final DecimalFormat GPS_FORMAT3 = new DecimalFormat("0.000");
    private static final DecimalFormat GPS_FORMAT4 = new DecimalFormat("0.0000");
    /**
     * Six fixed decimals with at least one integer digit, so 37.5 gives 37.500000.
     */
    private static final DecimalFormat GPS_FORMAT1 = new DecimalFormat("#0.000000");

    /**
     * Only Wi-Fi, cellular or Ethernet count. Any other transport, a null service, no active
     * network or a runtime exception gives false.
     */
    public static boolean hasNetwork(@NonNull Context context) {
        final ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            try {
                // API 29 and up reads the capabilities of the active network. Older versions use
                // NetworkInfo, which must also report isConnected.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    final NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                    if (networkCapabilities != null) {
                        if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) return true;
                        else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) return true;
                        else return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET);
                    }
                } else {
                    final NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                    if (networkInfo != null && networkInfo.isConnected()) {
                        if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) return true;
                        else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) return true;
                        else return networkInfo.getType() == ConnectivityManager.TYPE_ETHERNET;
                    }
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * True when the device declares a compass feature, or when its model string exactly matches
     * one of six listed models, whatever the feature flag says.
     */
    public static boolean isCompassSupported(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_SENSOR_COMPASS) || Build.MODEL.equals("KFAPWA") || Build.MODEL.equals("KFTHWA") || Build.MODEL.equals("KFJWA") || Build.MODEL.equals("GT-S7562") || Build.MODEL.equals("GT-I8190") || Build.MODEL.equals("GT-I9190");
    }

    /**
     * Prefers the ISO country of the current mobile network. Without one, it falls back to the
     * default locale, where es_US maps to mx and zh_HK maps to tw.
     */
    public static String getCountryCode(Context context) {
        final String countryCode = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkCountryIso();
        final String localeString = Locale.getDefault().toString();
        if (countryCode != null && countryCode.length() > 0) return countryCode;
        else if (localeString == null) return "us";
        else if (localeString.equals("es_US")) return "mx";
        else if (localeString.equals("zh_HK")) return "tw";
        // Takes the last two characters of the lowercased locale: en_GB gives gb, ko_KR gives kr,
        // and a language-only fr gives fr.
        final String lowerCaseLocale = localeString.toLowerCase();
        return lowerCaseLocale.substring(lowerCaseLocale.length() - 2);
    }

    /**
     * The context must be an Activity, because it is cast to reach the window manager. The width
     * is turned into dp for the banner: 1080 px at density 2.625 gives 411 dp.
     */
    public static AdSize getAdSize(Context context) {
        final Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        final DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, (int) (outMetrics.widthPixels / outMetrics.density));
    }

    /**
     * Tries the publisher search through the market scheme first. If no store app handles it, the
     * web store page is tried, and a second failure is only printed.
     */
    public static void openStore(Context context) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:\"Example Apps\"")));
        } catch (ActivityNotFoundException e) {
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID")));
            } catch (ActivityNotFoundException e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * Any exception while building or showing the dialog switches to opening the YouTube watch URL
     * in whichever app handles it.
     */
    public static void showVideo(Context context, String videoId) {
        try {
            buildVideoDialog(context, videoId).show();
        } catch (Exception e) {
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=" + videoId)));
            } catch (ActivityNotFoundException e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * The player's width is the screen's short side (100% in landscape, 85% in portrait) converted
     * to dp, and its height is width/1.78, about 16:9. For example, a 1080x2340 portrait screen at
     * density 2.625 gives 0.85*1080/2.625 = 349 wide and 349/1.78 = 196 high.
     */
    private static AlertDialog buildVideoDialog(Context context, String videoID) {
        final int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        final int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        final boolean isHorizontal = screenWidth > screenHeight;
        final float floatScale = isHorizontal ? 1f : 0.85f;
        final int myWidth = (int) ((floatScale * Math.min(screenWidth, screenHeight)) / context.getResources().getDisplayMetrics().density);
        final int myHeight = (int) (myWidth / 1.78f);
        final ScrollView scrollView = new ScrollView(context);
        //noinspection HardCodedStringLiteral
        scrollView.setContentDescription("YouTube");
        final RelativeLayout relativeLayout = new RelativeLayout(context);
        relativeLayout.setPadding(0, 0, 0, 0);
        scrollView.addView(relativeLayout);
        final AlertDialog.Builder builder = new AlertDialog.Builder(context, android.R.style.Theme_Black_NoTitleBar);
        builder.setView(scrollView);
        //noinspection HardCodedStringLiteral
        final String videoUrl = "https://www.youtube.com/embed/" + videoID + "?autoplay=1&mute=1&rel=0";
        //noinspection HardCodedStringLiteral
        final String data = "<html><body style=\"background-color: rgb(00,00,00);\"><center><iframe width=\"" + myWidth + "\" height=\"" + myHeight + "\" src='" + videoUrl + "' frameborder=\"0\"></iframe></center></body></html>";
        final WebView webView = new WebView(context);
        webView.setWebViewClient(new InternalWebViewClient());
        final WebSettings settings = webView.getSettings();
        // The embedded player needs JavaScript and DOM storage, so both are enabled.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.loadData(data, "text/html", "utf-8");
        relativeLayout.addView(webView);
        builder.setPositiveButton(R.string.close, new DismissDialogListener(0));
        return builder.create();
    }

    /**
     * Shows a short toast when the app may post notifications. Otherwise it shows a snackbar on
     * the given layout, with line breaks turned into two spaces. Either way it then vibrates for
     * 16 ms.
     */
    public static void showMessage(Context context, String message, View layout) {
        try {
            if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            } else {
                Snackbar.make(layout, message.replace("\n", "  "), Snackbar.LENGTH_SHORT).show();
            }
            vibrate(0x10, context);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when the context or layout is null. Otherwise it shows a long snackbar whose
     * Settings button opens the screen chosen by action, and lets the text wrap to four lines.
     */
    private static void showSnackbar(Context context, FrameLayout layout, String message, int action) {
        if (context != null && layout != null) {
            try {
                final Snackbar snackbar = Snackbar.make(layout, message, Snackbar.LENGTH_LONG).setAction(context.getString(R.string.menu_settings), new SettingsSnackbarListener(action, context));
                ((TextView) snackbar.getView().findViewById(R.id.snackbar_text)).setMaxLines(4);
                snackbar.show();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    public static void showNavSnackbar(Context context, NavigationView layout, String message) {
        // Action 2 makes the Settings button open the Wi-Fi settings.
        showSnackbar(context, layout, message, 2);
    }

    public static void showTabSnackbar(Context context, String message, TabLayout layout) {
        // Action 1 makes the Settings button open this app's details page in system settings.
        showSnackbar(context, layout, message, 1);
    }

    /**
     * The duration is in milliseconds. API 26 and up uses a one-shot effect at default amplitude;
     * older versions use the deprecated call. A null vibrator service is caught as a runtime
     * exception.
     */
    public static void vibrate(int duration, Context context) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(VibrationEffect.createOneShot(duration, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                //noinspection deprecation
                ((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(duration);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }
}
