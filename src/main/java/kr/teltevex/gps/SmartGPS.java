/*
 * Main activity that hosts a three-tab pager with a navigation drawer, a toolbar and a bottom ad
 * bar. onCreate reads the orientation and cached screen metrics from shared preferences and
 * requests the stored orientation. When that differs from the current configuration, it sets
 * skipLayout and returns before building any UI, and onStart, onResume and the sound release in
 * onDestroy then do nothing either. Static fields such as instance, pager, soundPlayer,
 * effectEnabled and landscape are shared with listeners and fragments in the package.
 */
package kr.teltevex.gps;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.view.DisplayCutout;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;

import app.screen.ConsentHandler;
import app.screen.ScreenMetrics;
import screen.TabPagerAdapter;
import overlay.AdBanner;
import overlay.PurchaseState;

import java.util.concurrent.TimeUnit;

public class SmartGPS extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener
{
	/**
	 * Shared with listeners, which play effects only while effectEnabled is also true. It is
	 * replaced on each full onCreate.
	 */
	protected static SoundPlayer soundPlayer;
	/**
	 * Reloaded from the iseffectgps preference in every onStart.
	 */
	protected static boolean effectEnabled = true;
	/**
	 * Cached as a string under the devicewidth key. A value of 0 means not yet measured and
	 * triggers a new ScreenMetrics measurement.
	 */
	protected static float screenPpi;
	protected static boolean largeDisplay;
	/**
	 * Requested orientation, persisted as islandscape and flipped by options menu item 1.
	 */
	protected static boolean landscape;
	/**
	 * Static so that RecordActionListener can switch pages directly.
	 */
	protected static ViewPager2 pager;
	/**
	 * Set by each onCreate and used by finishAndRestart.
	 */
	static SmartGPS instance;
	static AdView bannerAd;
	static LinearLayout bottomBar;

	TabLayout tabs;
	SharedPreferences prefs;
	SharedPreferences.Editor editor;
	AdBanner adBanner;
	private NavigationView drawerView;
	private PurchaseState purchaseState;
	boolean mapLock = false;
	/**
	 * True when onCreate requested an orientation different from the current one. The activity is
	 * then recreated, so this instance builds no layout.
	 */
	private boolean skipLayout = false;
	/**
	 * Count of fresh launches, stored as smartcount.
	 */
	int launchCount = 0;
	boolean adLoaded = false;

	@Override
	protected final void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		editor = prefs.edit();
		instance = SmartGPS.this;
		purchaseState = new PurchaseState(this);

		// Load initial orientation
		landscape = prefs.getBoolean("islandscape", false);
		// In multi-window mode the window's aspect overrides the preference: for example, 1200x800
		// px counts as landscape.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isInMultiWindowMode()) landscape = (getResources().getDisplayMetrics().heightPixels < getResources().getDisplayMetrics().widthPixels);
		final Configuration config = getResources().getConfiguration();
		// ORIENTATION_PORTRAIT is 1 and ORIENTATION_LANDSCAPE is 2, so an odd value means the
		// screen is in portrait. Wanting landscape while in portrait means a restart is pending.
		if(landscape)
		{
			// The activity will be recreated in the requested orientation
			if(config.orientation % 2 == 1) skipLayout = true;
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
		else
		{
			// An even value (landscape, or 0 for undefined) while portrait is wanted also means a
			// restart.
			if(config.orientation % 2 == 0) skipLayout = true;
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}

		// Cache the screen metrics
		screenPpi = Float.parseFloat(prefs.getString("devicewidth", "0"));
		largeDisplay = prefs.getBoolean("issensor30", false);
		// A stored 0, which is the default when nothing is cached, or a refresh request from
		// PurchaseState forces a new measurement. The results are written back so later launches
		// reuse them.
		if(screenPpi == 0 || purchaseState.isRefreshNeeded())
		{
			final ScreenMetrics metrics = new ScreenMetrics(this);
			screenPpi = metrics.getScreenPpi();
			largeDisplay = metrics.isLargeDisplay();
			// The condition groups as ppi > 170 OR (largeDisplay AND (ppi > 150 OR ppi < 0)). For
			// example, 180 ppi forces landscape on any device, while 160 ppi does so only on a
			// large display. Forcing landscape also sets skipLayout, so onCreate stops early.
			if(screenPpi > 170 || largeDisplay && (screenPpi > 150 || screenPpi < 0))
			{
				landscape = true;
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				skipLayout = true;
			}
			editor.putString("devicewidth", screenPpi + "");
			editor.putBoolean("issensor30", largeDisplay);
			editor.putBoolean("islandscape", landscape);
			editor.apply();

			// adBanner is created only in this branch. On launches that reuse the cached metrics
			// it stays null, which the drawer's purchase item and onDestroy check for.
			adBanner = new AdBanner(this, findViewById(android.R.id.content));
			adBanner.start();
		}

		// Raise start count
		launchCount = prefs.getInt("smartcount", 0);
		// Only a fresh start counts. Recreation after an orientation change passes a saved state,
		// so the count is not raised twice.
		if(savedInstanceState == null)
		{
			editor.putInt("smartcount", ++launchCount);
			editor.apply();
		}
		// Everything below is skipped while a restart is pending, so this instance's tabs,
		// drawerView and bottom bar setup stay unset.
		if(skipLayout) return;

		setContentView(purchaseState.isAdFree() ? R.layout.drawer_gps_adfree : R.layout.drawer_gps);
		tabs = findViewById(R.id.tabLayout);
		// RecordActionListener selects page 0 for its GPS action and page 1 for its map action,
		// which matches the first two tabs added here.
		try
		{
			tabs.addTab(tabs.newTab().setText(R.string.menu_gps).setIcon(R.drawable.gps_wgs84));
			tabs.addTab(tabs.newTab().setText(R.string.menu_map).setIcon(R.drawable.gps_maps));
			tabs.addTab(tabs.newTab().setText(R.string.menu_history).setIcon(R.drawable.gps_history));
			tabs.getTabAt(0).select();
		}
		catch(final RuntimeException ex)
		{
			ex.printStackTrace();
		}

		pager = findViewById(R.id.pager);
		final TabPagerAdapter adapter = new TabPagerAdapter(this);
		pager.setAdapter(adapter);
		pager.registerOnPageChangeCallback(new PageChangeListener(this));
		// Keeps one page on each side of the current one alive, so with three pages all stay
		// created while the middle page is shown.
		pager.setOffscreenPageLimit(1);

		tabs.addOnTabSelectedListener(new TabSelectListener(this));

		// Hide the ad bar or load the banner
		if(purchaseState.isAdFree())
		{
			final LinearLayout adLayout = findViewById(R.id.st_bottom);
			adLayout.setVisibility(View.GONE);
		}
		else
		{
			try
			{
				final AdRequest adRequest;
				// In landscape the banner view comes from the layout. In portrait an adaptive
				// AdView is built in code and added to ad_container.
				if(landscape)
				{
					bannerAd = findViewById(R.id.adview);
					adRequest = new AdRequest.Builder().build();
				}
				else
				{
					final LinearLayout adContainerView = findViewById(R.id.ad_container);
					bannerAd = new AdView(this);
					bannerAd.setAdUnitId(getString(R.string.banner_adaptive_id));
					adContainerView.addView(bannerAd);
					adRequest = new AdRequest.Builder().build();
					// The ad unit id and size are both set before loadAd is called below.
					bannerAd.setAdSize(AppUtils.getAdSize(this));
				}
				bannerAd.loadAd(adRequest);
				bannerAd.setAdListener(new AdEventListener(this));

				bottomBar = findViewById(R.id.st_bottom);
			}
			catch(final Exception ex)
			{
				ex.printStackTrace();
			}
			updateBottomBar(false);
		}

		final Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		final DrawerLayout drawer = findViewById(R.id.drawer_layout);
		final ActionBarDrawerToggle drToggle = new DrawerToggle(this, this, drawer, toolbar);
		drawer.addDrawerListener(drToggle);
		drToggle.syncState();

		drawerView = findViewById(R.id.drawer_view);
		drawerView.setNavigationItemSelectedListener(this);
		final View headerLayout = drawerView.getHeaderView(0);

		try
		{
			final PackageManager man = getPackageManager();
			final PackageInfo info = man.getPackageInfo(getPackageName(), 0);
			final TextView version = headerLayout.findViewById(R.id.drawer_text);
			// The version line is filled only when the header has a drawer_text view.
			if(version != null && info != null)
			{
				final String text = getString(R.string.navigation_version).concat(info.versionName);
				version.setText(text);
			}
		}
		catch(final PackageManager.NameNotFoundException e)
		{
			e.printStackTrace();
		}

		// Darken the navigation bar
		if((getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES)
		{
			// Night mode is detected by masking uiMode. The navigation bar is then set to opaque
			// black.
			getWindow().setNavigationBarColor(0xff000000);
		}

		// Show the date expired messages on startup
		if(System.currentTimeMillis() > AppUtils.releaseDate.getTimeInMillis() + TimeUnit.DAYS.toMillis(365))
		{
			// Shown on every full start once more than 365 days have passed since
			// AppUtils.releaseDate. OK goes to RateDialogClickListener with mode 1, and the
			// negative button goes to DialogButtonListener with mode 1.
			new AlertDialog.Builder(this).setTitle("Notification").setIcon(R.mipmap.icon).setMessage(R.string.expire_error)
					.setPositiveButton(R.string.ok, new RateDialogClickListener(this, 1))
					.setNegativeButton(R.string.rate_later, new DialogButtonListener(1)).show();
		}

		// Show the ad consent form on startup after two runs
		if(launchCount >= 2 && !purchaseState.isAdFree())
		{
			// launchCount already includes this launch, so consent is first requested on the
			// second fresh start, and never for ad-free users.
			final ConsentManager consentManager = new ConsentManager(this);
			consentManager.requestConsentInfo();
		}

		// Register back function
		final OnBackPressedCallback onBackPressedCallback = new BackPressCallback(this, this);
		// Registered with this activity as lifecycle owner, so the callback is active only while
		// the activity is started.
		getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);

		// Initialize sound effects
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		// The volume keys now control the media stream used by these effects. onDestroy schedules
		// the release of this player.
		soundPlayer = new SoundPlayer(this);
		soundPlayer.init();
	}

	/**
	 * Sizes the bottom ad bar to the banner height. When offline, or when actionSet is true, it
	 * shows a fallback background chosen by orientation and height.
	 */
	final void updateBottomBar(final boolean actionSet)
	{
		final LinearLayout.LayoutParams params;
		if(landscape)
		{
			// In landscape the smart banner height is used. If that reports 20 px or less, a
			// height of 50 dp (55 dp on large or xlarge screens) is used instead.
			int height = AdSize.SMART_BANNER.getHeightInPixels(this);
			if(height <= 20)
			{
				final float density = getResources().getDisplayMetrics().density;
				final boolean largeTablet = (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_LARGE) == Configuration.SCREENLAYOUT_SIZE_LARGE;
				final boolean xlargeTablet = (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_XLARGE) == Configuration.SCREENLAYOUT_SIZE_XLARGE;
				// For example, density 2.0 gives 100 px on a normal screen and 110 px on a large
				// one.
				height = (int) (density * (largeTablet || xlargeTablet ? 55 : 50)); // dp
			}
			params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
		}
		else
		{
			// In portrait the bar matches the adaptive banner size that is also used when the
			// AdView is created.
			final AdSize adSize = AppUtils.getAdSize(this);
			final int height = adSize.getHeightInPixels(this);
			params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
		}
		final LinearLayout adBottom = findViewById(R.id.st_bottom);
		if(adBottom != null) adBottom.setLayoutParams(params);
		if(!AppUtils.hasNetwork(this) || actionSet)
		{
			// Converts the height back to dp. For example, 100 px at density 2.0 gives 50, which
			// selects the land50 image, while anything under 50 selects land32. In portrait,
			// screens of size large or bigger use port50 and others use port60.
			final int actualHeight = (int) (params.height / getResources().getDisplayMetrics().density);
			adBottom.setBackgroundResource(landscape ? (actualHeight < 50 ? R.drawable.st_land32_w : R.drawable.st_land50_w) : ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE ? R.drawable.st_port50_w
					: R.drawable.st_port60_w));
			// The bar becomes clickable only when a network is available and the caller passed
			// actionSet true.
			if(AppUtils.hasNetwork(this) && actionSet) adBottom.setOnClickListener(new ButtonClickListener(this, 1));
		}
	}

	@Override
	protected final void onDestroy()
	{
		// Ad resources are released even when layout was skipped, because adBanner may have been
		// started in the measurement branch of onCreate.
		if(adBanner != null) adBanner.release();
		if(bannerAd != null) bannerAd.destroy();

		super.onDestroy();
		if(skipLayout) return;

		// The sound pool is released 100 ms later on the main looper. This is not scheduled when
		// layout was skipped, because that instance created no player.
		if(soundPlayer != null) new Handler(Looper.getMainLooper()).postDelayed(new SoundPoolReleaser(soundPlayer), 100);
	}

	@Override
	public final void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults)
	{
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Only request code 4 is acted on. Other codes reach only the super call.
		switch(requestCode)
		{
		case 4:
			// An empty result array, which the platform reports when a request is interrupted, is
			// treated as a denial.
			if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
			{
				LocationProvider.enableLocationUpdates();
				// The dialog is built only for country code kr while agreecompass is true, which
				// is its default. Both buttons receive the same ConsentHandler with mode 2.
				if(AppUtils.getCountryCode(SmartGPS.this).equals("kr") && prefs.getBoolean("agreecompass", true))
				{
					// Notice about the use of location data
					final ConsentHandler handler = new ConsentHandler();
					final ScrollView scroll = new ScrollView(this);
					final LinearLayout layout = new LinearLayout(this);
					scroll.addView(layout);
					layout.setOrientation(LinearLayout.VERTICAL);
					layout.setPadding(40, 10, 20, 10);
					final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyDialog_LIGHT);
					builder.setTitle("\u25a0 \uc704\uce58\uc815\ubcf4 \uc774\uc6a9\uc5d0 \ub300\ud55c \uc548\ub0b4");
					builder.setCancelable(true);
					builder.setView(scroll);
					final TextView spacer = new TextView(this);
					spacer.setTextSize(5.0f);
					spacer.setText("\n");
					spacer.setContentDescription("void");
					layout.addView(spacer);
					final TextView message = new TextView(this);
					message.setTextAppearance(this, android.R.style.TextAppearance_Small_Inverse);
					message.setText("\uc774 \uc571\uc740 \uc0ac\uc6a9\uc790\uc758 GPS \uc704\uce58\uc815\ubcf4\ub97c \ud654\uba74\uc5d0 \ubcf4\uc5ec\uc904 \ubfd0, \uc678\ubd80\ub85c \uc804\uc1a1\ud558\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4.\n\nGPS\ub97c \uc0ac\uc6a9\ud558\uc9c0 \uc54a\uc73c\ub824\uba74 \uc5b4\ud50c\ub9ac\ucf00\uc774\uc158 \uc124\uc815\uc5d0\uc11c GPS\uad8c\ud55c\uc744 \uaebc \uc8fc\uc138\uc694.");
					layout.addView(message);
					builder.setPositiveButton("\ud655\uc778", new DialogActionListener(handler, this, 2));
					builder.setNegativeButton("\ub098\uc911\uc5d0", new RateDialogClickListener(handler, 2));
					builder.create().show();
				}
			}
			else
			{
				// If the platform says a rationale should be shown, a long snackbar anchored to
				// the tabs shows the permission error. Otherwise AppUtils shows the location
				// permission message.
				if(ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.ACCESS_FINE_LOCATION))
				{
					final String text = getString(R.string.permission_error) + " (GPS)";
					if(tabs != null)
					{
						try
						{
							Snackbar.make(tabs, text, Snackbar.LENGTH_LONG).show();
						}
						catch(final RuntimeException ex)
						{
							ex.printStackTrace();
						}
					}
				}
				else AppUtils.showTabSnackbar(SmartGPS.this, getString(R.string.permission_location), tabs);
			}
		}
	}

	@Override
	public final void onAttachedToWindow()
	{
		super.onAttachedToWindow();

		// Keep the status bar visible on screens with a display cutout
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
		{
			final WindowInsets windowInsets = getWindow().getDecorView().getRootWindowInsets();
			final DisplayCutout cutout = getWindowManager().getDefaultDisplay().getCutout();
			// A cutout counts if either the root insets or the default display report one, but the
			// insets themselves must be non-null.
			if(windowInsets != null && (windowInsets.getDisplayCutout() != null || cutout != null))
			{
				// Applies only to a portrait instance that built its layout. From API S the insets
				// controller shows the status bars, and earlier versions clear FLAG_FULLSCREEN.
				if(!landscape && !skipLayout)
				{
					if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
					{
						final WindowInsetsController insetsController = getWindow().getInsetsController();
						if(insetsController != null) insetsController.show(WindowInsets.Type.statusBars());
					}
					else getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
				}
			}
		}
	}

	@SuppressWarnings("deprecation")
	@Override
	protected final Dialog onCreateDialog(final int id)
	{
		final AlertDialog.Builder dialog;
		// Id 1 builds the CSV export confirmation, and any other id builds the delete-all
		// confirmation. The modes passed to DialogButtonListener are 0 and 3 for export, and 2 and
		// 1 for delete.
		if(id == 1)
		{
			dialog = new AlertDialog.Builder(this).setTitle(R.string.csv_export).setMessage(R.string.csv_exportmsg).setPositiveButton(R.string.ok, new DialogButtonListener(0));
			dialog.setNegativeButton(R.string.cancel, new DialogButtonListener(3));
		}
		else
		{
			dialog = new AlertDialog.Builder(this).setTitle(R.string.sql_deleteall).setMessage(R.string.sql_deletemsg).setPositiveButton(R.string.ok, new DialogButtonListener(2));
			dialog.setNegativeButton(R.string.cancel, new DialogButtonListener(1));
		}
		return dialog.create();
	}

	@Override
	public final boolean onCreateOptionsMenu(final Menu menu)
	{
		// Item id 1 is handled by onOptionsItemSelected, and onPrepareOptionsMenu relabels it as
		// the first item.
		final MenuItem land = menu.add(0, 1, 0, R.string.menu_landscape);
		land.setIcon(R.drawable.drawer_mode);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public final boolean onNavigationItemSelected(final MenuItem item)
	{
		try
		{
			Intent intent = null;
			// Each branch either fills intent, which is started after the switch, or acts
			// directly. Any exception, such as a missing handler activity, is only logged and the
			// drawer still closes.
			switch(item.getItemId())
			{
			case R.id.drawer_settings:
				// Settings panel
				intent = new Intent(this, PrefActivity.class);
				break;

			case R.id.drawer_youtube:
				// Video tutorials
				AppUtils.showVideo(this, getString(R.string.my_youtube_gps));
				break;
			case R.id.drawer_adfree:
				// Buy this app?
				if(AppUtils.hasNetwork(this))
				{
					// A purchase flow starts only when online, not yet ad-free, and adBanner
					// exists. If adBanner is null, nothing happens.
					if(purchaseState.isAdFree()) AppUtils.showNavSnackbar(this, drawerView, getString(R.string.ads_purchased));
					else if(adBanner != null) adBanner.launchPurchase(this);
				}
				else AppUtils.showNavSnackbar(this, drawerView, getString(R.string.ads_nointernet)); // device has no available network
				break;
			case R.id.drawer_share:
				// Tell your friend
				final Intent tellIntent = new Intent(Intent.ACTION_SEND);
				tellIntent.setType("text/*");
				tellIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_subject));
				tellIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_msg) + "\n\nhttps://play.google.com/store/apps/details?id=" + getPackageName() + "\n");
				intent = Intent.createChooser(tellIntent, getString(R.string.menu_sharevia));
				break;
			case R.id.drawer_moreapps:
				AppUtils.openStore(this);
				break;
			case R.id.drawer_blog:
				// GPS Blog
				intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(getString(R.string.my_homepage_gps)));
				break;
			case R.id.drawer_feedback:
				// Send feedback to the developer
				intent = new Intent(android.content.Intent.ACTION_SEND);
				final String networkCountry = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).getNetworkCountryIso();
				intent.setType("text/plain");
				intent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { getString(R.string.my_email) }); // email receiver
				// For example, with compass support and country kr the subject ends with ', kr',
				// and without compass support it ends with '. kr'. With an empty country it ends
				// with ' ' or '.' respectively.
				intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "[" + getString(R.string.app_gps_ver) + "] " + Build.MODEL + (AppUtils.isCompassSupported(this) ? (networkCountry.length() > 0 ? ", " + networkCountry : " ") : (networkCountry.length() > 0 ? ". " + networkCountry : ".")));
				intent.putExtra(android.content.Intent.EXTRA_TEXT, "");
				break;
			}
			if(intent != null) startActivity(intent);
		}
		catch(final Exception ex)
		{
			ex.printStackTrace();
		}
		// The drawer closes after any item, and returning true marks the selection as handled.
		final DrawerLayout drawer = findViewById(R.id.drawer_layout);
		drawer.closeDrawer(GravityCompat.START);
		return true;
	}

	@Override
	public final boolean onOptionsItemSelected(final MenuItem item)
	{
		switch(item.getItemId())
		{
		case 1:
			// The new orientation is persisted before it is requested, so the recreated activity
			// reads the updated islandscape value. GpsListFragment.menuOpen is cleared first.
			if(effectEnabled) if(soundPlayer != null) soundPlayer.play(1);
			landscape = !landscape;
			editor.putBoolean("islandscape", landscape);
			editor.apply();
			setRequestedOrientation(!landscape ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			GpsListFragment.menuOpen = false;
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	protected final void onStop()
	{
		super.onStop();
	}

	@Override
	protected final void onPause()
	{
		// The banner is paused before the superclass pause runs.
		if(bannerAd != null) bannerAd.pause();
		super.onPause();
	}

	@Override
	public final boolean onPrepareOptionsMenu(final Menu menu)
	{
		// The title names the orientation the toggle will switch to.
		menu.getItem(0).setTitle(landscape ? R.string.menu_portrait : R.string.menu_landscape);
		return true;
	}

	@Override
	protected final void onResume()
	{
		super.onResume();
		// The banner resumes only in an instance that built its layout.
		if(skipLayout) return;
		if(bannerAd != null) bannerAd.resume();
	}

	@SuppressWarnings("deprecation")
	@Override
	protected final void onStart()
	{
		super.onStart();
		if(skipLayout) return;
		// Settings are reloaded on every start, so values changed in PrefActivity apply on return.
		effectEnabled = prefs.getBoolean("iseffectgps", true);
		mapLock = prefs.getBoolean("ismaplock", false);

		// Go back to the intro once an hour has passed since it was started
		if(System.currentTimeMillis() > prefs.getLong("app_start_time", 0) + TimeUnit.HOURS.toMillis(1) && !purchaseState.isAdFree())
		{
			// Once an hour has passed since app_start_time, non-ad-free users are sent back to
			// Intro and this activity finishes. A missing value reads as 0, which always
			// qualifies.
			startActivity(new Intent(getApplicationContext(), Intro.class));
			finish();
			overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		}
		// DelayedAction 0 runs 600 ms later whenever Intro set introSkipped, even if the activity
		// just finished above.
		if(Intro.introSkipped) delayedStart();
	}

	static void clearBannerAd()
	{
		// Drops the static reference so onPause, onResume and onDestroy skip the banner.
		bannerAd = null;
	}

	static void setAdLoaded(final SmartGPS activity)
	{
		activity.adLoaded = true;
	}

	static void refreshBottomBar(final SmartGPS activity)
	{
		// Passing true applies the fallback background and, when online, the click listener.
		activity.updateBottomBar(true);
	}

	public static void delayedStart()
	{
		(new Handler(Looper.getMainLooper())).postDelayed(new DelayedAction(0), 600);
	}

	public static void finishAndRestart()
	{
		try
		{
			// If instance is null, the exception is caught and logged, and no restart is
			// scheduled. Otherwise DelayedAction 1 runs 100 ms after the finish.
			instance.finish();
			(new Handler(Looper.getMainLooper())).postDelayed(new DelayedAction(1), 100);
		}
		catch(final Exception ex)
		{
			ex.printStackTrace();
		}
	}
}
