/*
 * Handles a choice from the action menu of one history entry. It queries every stored record again
 * and moves to the row at the saved list position. Then it does one of five things: opens the memo
 * editor, sends the record's coordinates to the GPS or map tab, opens an external map for them, or
 * deletes the entry and reloads the list. Once a cursor is obtained and positioned, it is closed
 * after the chosen action.
 */
package kr.teltevex.gps;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

final class RecordActionListener implements DialogInterface.OnClickListener
{
	/**
	 * Row index into the cursor from HistoryDatabase.queryAll(), so which record is acted on
	 * depends on that query's row order.
	 */
	final int position;
	final Context context;

	RecordActionListener(final int position, final Context context)
	{
		this.position = position;
		this.context = context;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int menuIndex)
	{
		if(SmartGPS.effectEnabled) if(SmartGPS.soundPlayer != null) SmartGPS.soundPlayer.play(0);
		// The cursor is fetched fresh on each click. If the position is past the last row, for
		// example after the entry was removed, the handler closes the cursor and does nothing.
		final Cursor record = HistoryDatabase.queryAll();

		if(record == null) return;

		if(!record.moveToPosition(position))
		{
			record.close();
			return;
		}

		switch(menuIndex)
		{
		case 0:
			// Show as input memo dialog window
			try
			{
				final Intent intent = new Intent(context, DialogMemo.class);
				intent.putExtra("MemoID", record.getString(0));
				intent.putExtra("MemoHint", record.getString(6));
				context.startActivity(intent);
			}
			catch(final ActivityNotFoundException ex)
			{
				ex.printStackTrace();
			}
			break;

		case 1:
			// Go back to WGS84
			final double latWGS = record.getDouble(3);
			final double lonWGS = record.getDouble(4);
			// Columns 3 and 4 hold latitude and longitude, and the int in column 5 is passed along
			// with them. Cases 1 and 2 differ only in the pager page selected afterwards, 0 or 1.
			GpsTabFragment.saveLocation(record.getInt(5), latWGS, lonWGS);
			SmartGPS.pager.setCurrentItem(0);
			break;

		case 2:
			// Show as Google Map
			final double latMAP = record.getDouble(3);
			final double lonMAP = record.getDouble(4);
			GpsTabFragment.saveLocation(record.getInt(5), latMAP, lonMAP);
			SmartGPS.pager.setCurrentItem(1);
			break;

		case 3:
			// Open an external map program for the selected location
			try
			{
				context.startActivity(new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/?q=" + record.getDouble(3) + "," + record.getDouble(4))));
			}
			catch(final ActivityNotFoundException | SecurityException ex)
			{
				ex.printStackTrace();
			}
			break;

		case 4:
			// Delete the selected item
			HistoryDatabase.deleteById(record.getString(0));
			// Selection is reset to the first row because the deleted row's index may no longer
			// exist.
			GpsListFragment.selectedIndex = 0;
			GpsListFragment.reloadList();
			break;
		}
		record.close();
	}
}
