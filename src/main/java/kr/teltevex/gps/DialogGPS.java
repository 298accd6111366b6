/*
 * Activity shown as a dialog to enter one location in the format chosen by
 * GpsTabFragment.selectedRow: rows 0 to 4 each have their own layout of fields and spinners, and
 * any other value shows an address field. onCreate inflates the matching layout, binds only that
 * row's views and prefills them from GpsTabFragment's current latitude and longitude through
 * CoordinateConverter. onClick turns the fields back into latitude and longitude, clamps them, and
 * stores them in GpsTabFragment and the history database. It can also fill the fields from the
 * last device location, check an address, or switch the pager.
 */
package kr.teltevex.gps;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;

import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.screen.FocusChangeHandler;
import geo.convert.CoordinateConverter;
import geo.convert.CoordinateRecord;

public class DialogGPS extends AppCompatActivity implements View.OnClickListener {
	/**
	 * Only the views in the current row's layout are bound in onCreate and the rest stay null, so
	 * each branch must touch only its own row's fields.
	 */
	private EditText latitudeField, longitudeField;
	private EditText latitude1Field, latitude2Field, latitude3Field;
	private EditText longitude1Field, longitude2Field, longitude3Field;
	private EditText zoneNumField, eastingField, northingField;
	private EditText addressField;
	private Spinner zoneCharSpinner, eastingSpinner, northingSpinner;
	private TextView verifyText;
	private FocusChangeHandler focusListener = new FocusChangeHandler();

	/**
	 * Cases that should close the dialog leave the switch with break and reach finish() below;
	 * cases that keep it open return first. A successful OK has no break, so it falls through into
	 * button_cancel, whose break leads to finish().
	 */
	@Override public final void onClick(View view) {
		try {
			switch (view.getId()) {
				case R.id.button_ok:
					try {
						double latitude, longitude;
						// Each row reads its own fields. If all of them are empty, break leaves
						// the switch and the dialog closes without saving anything.
						if (GpsTabFragment.selectedRow == 0) {
							String s1 = latitudeField.getText().toString();
							String s2 = longitudeField.getText().toString();
							if (s1.length() == 0 && s2.length() == 0) {
								break;
							}
							// A single empty field counts as zero, so entering only a latitude of
							// 37.5 saves 37.5, 0.
							if (s1.length() == 0) {
								s1 = "0";
							}
							if (s2.length() == 0) {
								s2 = "0";
							}
							// Commas become dots, so input typed with a decimal comma such as 37,5
							// parses as 37.5. Other non-numeric text throws NumberFormatException,
							// which is caught below.
							latitude = Double.parseDouble(s1.replace(",", "."));
							longitude = Double.parseDouble(s2.replace(",", "."));
						} else if (GpsTabFragment.selectedRow == 1) {
							String s1 = latitude1Field.getText().toString();
							String s2 = latitude2Field.getText().toString();
							String s3 = longitude1Field.getText().toString();
							String s4 = longitude2Field.getText().toString();
							if (s1.length() == 0 && s2.length() == 0 && s3.length() == 0 && s4.length() == 0) {
								break;
							}
							if (s1.length() == 0) {
								s1 = "0";
							}
							if (s2.length() == 0) {
								s2 = "0";
							}
							if (s3.length() == 0) {
								s3 = "0";
							}
							if (s4.length() == 0) {
								s4 = "0";
							}
							// The degrees part is passed as a string and is not parsed here, so
							// fromDegreesMinutes decides how it is read; only the minutes are
							// parsed as a double.
							latitude = CoordinateConverter.fromDegreesMinutes(s1, Double.parseDouble(s2.replace(",", ".")));
							longitude = CoordinateConverter.fromDegreesMinutes(s3, Double.parseDouble(s4.replace(",", ".")));
						} else if (GpsTabFragment.selectedRow == 2) {
							String s1 = latitude1Field.getText().toString();
							String s2 = latitude2Field.getText().toString();
							String s3 = latitude3Field.getText().toString();
							String s4 = longitude1Field.getText().toString();
							String s5 = longitude2Field.getText().toString();
							String s6 = longitude3Field.getText().toString();
							if (s1.length() == 0 && s2.length() == 0 && s3.length() == 0 && s4.length() == 0 && s5.length() == 0 && s6.length() == 0) {
								break;
							}
							if (s1.length() == 0) {
								s1 = "0";
							}
							if (s2.length() == 0) {
								s2 = "0";
							}
							if (s3.length() == 0) {
								s3 = "0";
							}
							if (s4.length() == 0) {
								s4 = "0";
							}
							if (s5.length() == 0) {
								s5 = "0";
							}
							if (s6.length() == 0) {
								s6 = "0";
							}
							// Minutes must be a whole number, because Integer.parseInt rejects
							// 12.5 or 12,5 with NumberFormatException; only the seconds accept a
							// decimal comma.
							latitude = CoordinateConverter.fromDegreesMinutesSeconds(s1, Integer.parseInt(s2), Double.parseDouble(s3.replace(",", ".")));
							longitude = CoordinateConverter.fromDegreesMinutesSeconds(s4, Integer.parseInt(s5), Double.parseDouble(s6.replace(",", ".")));
						} else if (GpsTabFragment.selectedRow == 3) {
							String zone = zoneNumField.getText().toString();
							String easting = eastingField.getText().toString();
							String northing = northingField.getText().toString();
							// EditText.length() counts the typed characters. The zone may be empty
							// as long as easting or northing is filled.
							if (eastingField.length() == 0 && northingField.length() == 0) {
								break;
							} else {
								// Empty parts get fixed defaults before parsing: zone 31, easting
								// 166021 and northing 0. Typing only a northing of 4000000
								// therefore parses 31, the chosen band letter, 166021 and 4000000.
								if (zoneNumField.length() == 0) {
									zone = "31";
								}
								if (eastingField.length() == 0) {
									easting = "166021";
								}
								if (northingField.length() == 0) {
									northing = "0";
								}
								// Builds one space-separated string from zone, band letter (by
								// spinner position), easting and northing for parseUtm; an
								// IllegalArgumentException it throws is caught below.
								String s = zone + " " + CoordinateConverter.zoneLetterAt(zoneCharSpinner.getSelectedItemPosition()) + " " + easting + " " + northing;
								CoordinateRecord utm = CoordinateConverter.parseUtm(s);
								latitude = utm.latitude;
								longitude = utm.longitude;
							}
						} else if (GpsTabFragment.selectedRow == 4) {
							String zone = zoneNumField.getText().toString();
							String easting = eastingField.getText().toString();
							String northing = northingField.getText().toString();
							if (eastingField.length() == 0 && northingField.length() == 0) {
								break;
							} else {
								if (zoneNumField.length() == 0) {
									zone = "31";
								}
								if (eastingField.length() == 0) {
									// Unlike the UTM row, the default easting here is 66021.
									easting = "66021";
								}
								if (northingField.length() == 0) {
									northing = "0";
								}
								// The MGRS string inserts the two square letters, taken from the
								// easting and northing spinner positions, between the band letter
								// and the numbers.
								String s = zone + " " + CoordinateConverter.zoneLetterAt(zoneCharSpinner.getSelectedItemPosition()) + " " + CoordinateConverter.squareIdAt(eastingSpinner.getSelectedItemPosition()) + " " + CoordinateConverter.squareIdAt(northingSpinner.getSelectedItemPosition()) + " " + easting + " " + northing;
								CoordinateRecord mgrs = CoordinateConverter.parseMgrs(s);
								latitude = mgrs.latitude;
								longitude = mgrs.longitude;
							}
						} else {
							String addressStr = addressField.getText().toString();
							if (addressStr.length() == 0) {
								break;
							} else {
								// A null result from the address lookup shows a toast and closes
								// the dialog at once, with nothing saved.
								CoordinateRecord address = CoordinateConverter.findLocation(DialogGPS.this, addressStr);
								if (address == null) {
									Toast.makeText(DialogGPS.this, getString(R.string.address) + " : " + getString(R.string.no_address),
										Toast.LENGTH_LONG).show();
									finish();
									return;
								}
								latitude = address.latitude;
								longitude = address.longitude;
							}
						}
						// Keep the coordinates just inside the valid range
						if (latitude >= 90.0) {
							// Both ends are excluded: 90 or 95 becomes 89.999999, and -90 becomes
							// -89.999999.
							latitude = 89.999999;
						} else if (latitude <= -90.0) {
							latitude = -89.999999;
						}
						// The same applies to longitude: 180 becomes 179.999999, and -200 becomes
						// -179.999999.
						if (longitude >= 180.0) {
							longitude = 179.999999;
						} else if (longitude <= -180.0) {
							longitude = -179.999999;
						}
						// The clamped point goes to GpsTabFragment first. It is then logged in the
						// history database with the row number as a string, so each entry records
						// which input format produced it.
						GpsTabFragment.setLocation(latitude, longitude);
						HistoryDatabase.open(DialogGPS.this);
						HistoryDatabase.insertRecord(DialogGPS.this, Double.toString(latitude),
							Double.toString(longitude), Integer.toString(GpsTabFragment.selectedRow));
						HistoryDatabase.close();
						// The toast echoes the saved point in the current row's format.
						String locationStr = CoordinateConverter.formatCoordinate(DialogGPS.this, latitude, longitude, GpsTabFragment.selectedRow);
						Toast.makeText(DialogGPS.this, locationStr, Toast.LENGTH_SHORT).show();
					} catch (NumberFormatException nfe) {
						Toast.makeText(DialogGPS.this, getString(R.string.only_number_error),
							Toast.LENGTH_LONG).show();
						AppUtils.vibrate(150, DialogGPS.this);
						nfe.printStackTrace();
						break;
					} catch (IllegalArgumentException iae) {
						Toast.makeText(DialogGPS.this, iae.getMessage(), Toast.LENGTH_LONG).show();
						AppUtils.vibrate(150, DialogGPS.this);
						break;
					}
				// Reached both by a Cancel click and by fall-through from a successful OK; either
				// way the break leads to finish().
				case R.id.button_cancel:
					break;
				case R.id.button_clear:
					// Empties only the typed fields of the current row and returns, so the dialog
					// stays open. The UTM and MGRS zone field and spinners keep their values, and
					// the address row resets the verify text to a dash.
					if (GpsTabFragment.selectedRow == 0) {
						latitudeField.setText("");
						longitudeField.setText("");
					} else if (GpsTabFragment.selectedRow == 1) {
						latitude1Field.setText("");
						latitude2Field.setText("");
						longitude1Field.setText("");
						longitude2Field.setText("");
					} else if (GpsTabFragment.selectedRow == 2) {
						latitude1Field.setText("");
						latitude2Field.setText("");
						latitude3Field.setText("");
						longitude1Field.setText("");
						longitude2Field.setText("");
						longitude3Field.setText("");
					} else if (GpsTabFragment.selectedRow == 3) {
						eastingField.setText("");
						northingField.setText("");
					} else if (GpsTabFragment.selectedRow == 4) {
						eastingField.setText("");
						northingField.setText("");
					} else {
						addressField.setText("");
						verifyText.setText("-");
					}
					return;
				case R.id.button_here:
					// Fills the current row's fields from LocationProvider's last location without
					// saving; the user must still press OK.
					Location location = LocationProvider.getLastLocation();
					if (location != null) {
						if (GpsTabFragment.selectedRow == 0) {
							CoordinateRecord degree = CoordinateConverter.toDegrees(location.getLatitude(), location.getLongitude());
							// The record's name holds the latitude text and label the longitude
							// text. Rows 1 and 2 reuse these and put the further parts in
							// zoneText, northingText, eastingText and mgrsText.
							latitudeField.setText(degree.name);
							longitudeField.setText(degree.label);
						} else if (GpsTabFragment.selectedRow == 1) {
							CoordinateRecord dm = CoordinateConverter.toDegreesMinutes(location.getLatitude(), location.getLongitude());
							latitude1Field.setText(dm.name);
							latitude2Field.setText(dm.zoneText);
							longitude1Field.setText(dm.label);
							longitude2Field.setText(dm.northingText);
						} else if (GpsTabFragment.selectedRow == 2) {
							CoordinateRecord dms = CoordinateConverter.toDegreesMinutesSeconds(location.getLatitude(), location.getLongitude());
							latitude1Field.setText(dms.name);
							latitude2Field.setText(dms.zoneText);
							latitude3Field.setText(dms.eastingText);
							longitude1Field.setText(dms.label);
							longitude2Field.setText(dms.northingText);
							longitude3Field.setText(dms.mgrsText);
						} else if (GpsTabFragment.selectedRow == 3) {
							CoordinateRecord utm = CoordinateConverter.toUtm(location.getLatitude(), location.getLongitude());
							zoneNumField.setText(utm.utmText);
							// The spinner is set by index, so zoneLetterIndex must return a
							// position in ZONE_LETTERS, the array the adapter was built from.
							zoneCharSpinner.setSelection(CoordinateConverter.zoneLetterIndex(utm.band));
							eastingField.setText(utm.description);
							northingField.setText(utm.summary);
						} else if (GpsTabFragment.selectedRow == 4) {
							CoordinateRecord mgrs = CoordinateConverter.toMgrs(location.getLatitude(), location.getLongitude());
							zoneNumField.setText(mgrs.utmText);
							zoneCharSpinner.setSelection(CoordinateConverter.zoneLetterIndex(mgrs.band));
							eastingSpinner.setSelection(CoordinateConverter.squareIdIndex(mgrs.columnLetter));
							northingSpinner.setSelection(CoordinateConverter.squareIdIndex(mgrs.rowLetter));
							eastingField.setText(mgrs.description);
							northingField.setText(mgrs.summary);
						} else {
							// A null reverse lookup leaves the address field unchanged and writes
							// the no-address text into verifyText.
							String addressStr = CoordinateConverter.getAddress(DialogGPS.this, location.getLatitude(), location.getLongitude());
							if (addressStr != null) {
								addressField.setText(addressStr);
							} else {
								verifyText.setText(getString(R.string.no_address));
							}
						}
					} else {
						// Without a last location, only a toast is shown and the dialog stays
						// open.
						Toast.makeText(DialogGPS.this, getString(R.string.no_gps), Toast.LENGTH_LONG).show();
						return;
					}
					return;
				case R.id.button_verify:
					// Shows the checked address, or the no-address text, in verifyText; the dialog
					// stays open.
					String address = CoordinateConverter.verifyAddress(DialogGPS.this, addressField.getText().toString());
					if (address != null) {
						verifyText.setText(address);
					} else {
						verifyText.setText(getString(R.string.no_address));
					}
					return;
				case R.id.button_go2map:
					// An empty or unknown address only updates verifyText and keeps the dialog
					// open. A found one is saved under row 5 through saveLocation, the pager moves
					// to item 1, and the break closes the dialog.
					String addressStr = addressField.getText().toString();
					if (addressStr.length() == 0) {
						verifyText.setText(getString(R.string.no_address));
						return;
					} else {
						CoordinateRecord address1 = CoordinateConverter.findLocation(DialogGPS.this, addressStr);
						if (address1 == null) {
							verifyText.setText(getString(R.string.no_address));
							return;
						} else {
							GpsTabFragment.saveLocation(5, address1.latitude, address1.longitude);
							SmartGPS.pager.setCurrentItem(1);
							break;
						}
					}
				// Clicks on any other view are ignored.
				default:
					return;
			}
			finish();
		} catch (NullPointerException npe) {
			Toast.makeText(DialogGPS.this, npe.getMessage(), Toast.LENGTH_LONG).show();
			AppUtils.vibrate(150, DialogGPS.this);
		}
	}

	/**
	 * The layout and bound views depend on selectedRow at creation time. onClick reads selectedRow
	 * again, so both expect it to stay unchanged while the dialog is open.
	 */
	@Override public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (GpsTabFragment.selectedRow == 0) {
			setContentView(R.layout.dialog_gps0);
			latitudeField = findViewById(R.id.latitude);
			longitudeField = findViewById(R.id.longitude);
			CoordinateRecord d = CoordinateConverter.toDegrees(GpsTabFragment.latitude, GpsTabFragment.longitude);
			latitudeField.setText(d.name);
			longitudeField.setText(d.label);
			// The focus handler goes on the last field of each coordinate: both fields here, the
			// second fields in row 1 and the third fields in row 2. Rows 3 and up get none.
			latitudeField.setOnFocusChangeListener(focusListener);
			longitudeField.setOnFocusChangeListener(focusListener);
		} else if (GpsTabFragment.selectedRow == 1) {
			setContentView(R.layout.dialog_gps1);
			latitude1Field = findViewById(R.id.latitude1);
			latitude2Field = findViewById(R.id.latitude2);
			longitude1Field = findViewById(R.id.longitude1);
			longitude2Field = findViewById(R.id.longitude2);
			CoordinateRecord dm = CoordinateConverter.toDegreesMinutes(GpsTabFragment.latitude, GpsTabFragment.longitude);
			latitude1Field.setText(dm.name);
			latitude2Field.setText(dm.zoneText);
			longitude1Field.setText(dm.label);
			longitude2Field.setText(dm.northingText);
			latitude2Field.setOnFocusChangeListener(focusListener);
			longitude2Field.setOnFocusChangeListener(focusListener);
		} else if (GpsTabFragment.selectedRow == 2) {
			setContentView(R.layout.dialog_gps2);
			latitude1Field = findViewById(R.id.latitude1);
			latitude2Field = findViewById(R.id.latitude2);
			latitude3Field = findViewById(R.id.latitude3);
			longitude1Field = findViewById(R.id.longitude1);
			longitude2Field = findViewById(R.id.longitude2);
			longitude3Field = findViewById(R.id.longitude3);
			CoordinateRecord dms = CoordinateConverter.toDegreesMinutesSeconds(GpsTabFragment.latitude, GpsTabFragment.longitude);
			latitude1Field.setText(dms.name);
			latitude2Field.setText(dms.zoneText);
			latitude3Field.setText(dms.eastingText);
			longitude1Field.setText(dms.label);
			longitude2Field.setText(dms.northingText);
			longitude3Field.setText(dms.mgrsText);
			latitude3Field.setOnFocusChangeListener(focusListener);
			longitude3Field.setOnFocusChangeListener(focusListener);
		} else if (GpsTabFragment.selectedRow == 3) {
			setContentView(R.layout.dialog_gps3);
			zoneNumField = findViewById(R.id.zonenum);
			zoneCharSpinner = findViewById(R.id.zonechar);
			// The adapter must be attached before the setSelection below, because the selection
			// index refers to entries in ZONE_LETTERS.
			ArrayAdapter<String> zoneCharAdapter = new ArrayAdapter<>(DialogGPS.this, android.R.layout.simple_spinner_item, CoordinateConverter.ZONE_LETTERS);
			zoneCharAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			zoneCharSpinner.setAdapter(zoneCharAdapter);
			eastingField = findViewById(R.id.easting);
			northingField = findViewById(R.id.northing);
			CoordinateRecord utm = CoordinateConverter.toUtm(GpsTabFragment.latitude, GpsTabFragment.longitude);
			zoneNumField.setText(utm.utmText);
			zoneCharSpinner.setSelection(CoordinateConverter.zoneLetterIndex(utm.band));
			eastingField.setText(utm.description);
			northingField.setText(utm.summary);
		} else if (GpsTabFragment.selectedRow == 4) {
			setContentView(R.layout.dialog_gps4);
			zoneNumField = findViewById(R.id.zonenum);
			zoneCharSpinner = findViewById(R.id.zonechar);
			ArrayAdapter<String> zoneCharAdapter = new ArrayAdapter<>(DialogGPS.this, android.R.layout.simple_spinner_item, CoordinateConverter.ZONE_LETTERS);
			zoneCharAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			zoneCharSpinner.setAdapter(zoneCharAdapter);
			eastingSpinner = findViewById(R.id.eastingid);
			// Each square-letter spinner gets its own list. Its selection here and the string
			// built in onClick both go through the squareId helpers by position.
			ArrayAdapter<String> eastingAdapter = new ArrayAdapter<>(DialogGPS.this, android.R.layout.simple_spinner_item, CoordinateConverter.EASTING_IDS);
			eastingAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			eastingSpinner.setAdapter(eastingAdapter);
			northingSpinner = findViewById(R.id.northingid);
			ArrayAdapter<String> northingAdapter = new ArrayAdapter<>(DialogGPS.this, android.R.layout.simple_spinner_item, CoordinateConverter.NORTHING_IDS);
			northingAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			northingSpinner.setAdapter(northingAdapter);
			eastingField = findViewById(R.id.easting);
			northingField = findViewById(R.id.northing);
			CoordinateRecord mgrs = CoordinateConverter.toMgrs(GpsTabFragment.latitude, GpsTabFragment.longitude);
			zoneNumField.setText(mgrs.utmText);
			zoneCharSpinner.setSelection(CoordinateConverter.zoneLetterIndex(mgrs.band));
			eastingSpinner.setSelection(CoordinateConverter.squareIdIndex(mgrs.columnLetter));
			northingSpinner.setSelection(CoordinateConverter.squareIdIndex(mgrs.rowLetter));
			eastingField.setText(mgrs.description);
			northingField.setText(mgrs.summary);
		} else {
			// Any row other than 0 to 4 gets the address layout, the only one whose verify and
			// go-to-map buttons are wired.
			setContentView(R.layout.dialog_gps5);
			setTitle(R.string.enter_address);
			addressField = findViewById(R.id.address);
			verifyText = findViewById(R.id.text_verify);
			findViewById(R.id.button_verify).setOnClickListener(DialogGPS.this);
			findViewById(R.id.button_go2map).setOnClickListener(DialogGPS.this);
		}
		// findViewById returns null when a layout lacks one of these ids. The catch prints the
		// stack trace, and listeners set before the failure stay wired.
		try {
			findViewById(R.id.button_ok).setOnClickListener(DialogGPS.this);
			findViewById(R.id.button_cancel).setOnClickListener(DialogGPS.this);
			findViewById(R.id.button_clear).setOnClickListener(DialogGPS.this);
			// The here button is wired only when fine location permission is granted and
			// LocationProvider reports a location; otherwise it is hidden with GONE.
			if (ContextCompat.checkSelfPermission(this, ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && LocationProvider.hasLocation()) {
				findViewById(R.id.button_here).setOnClickListener(DialogGPS.this);
			} else {
				findViewById(R.id.button_here).setVisibility(View.GONE);
			}
		} catch (NullPointerException npe) {
			npe.printStackTrace();
		}
	}
}//end-class
