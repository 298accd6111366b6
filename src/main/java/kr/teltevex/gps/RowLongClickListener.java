/*
 * Moves the highlight in GpsListFragment's history list. A tap plays sound 1 and selects the row,
 * and a long press selects it without sound and then opens the action dialog for that position.
 */
package kr.teltevex.gps;

import android.view.WindowManager;

import gpslist.GpsHistoryItem;
import gpslist.ItemClickHandler;

final class RowLongClickListener implements ItemClickHandler {
    private static void selectRow(int position) {
        // Nothing happens when the row is already selected. Items are flagged and redrawn only
        // when the adapter and list exist and both indices are below the item count, but
        // selectedIndex takes the new position either way.
        if (position != GpsListFragment.selectedIndex) {
            if (GpsListFragment.adapter != null && GpsListFragment.items != null && position < GpsListFragment.adapter.getItemCount() && GpsListFragment.selectedIndex < GpsListFragment.adapter.getItemCount()) {
                try {
                    ((GpsHistoryItem) GpsListFragment.items.get(position)).setSelected(Boolean.TRUE);
                    GpsListFragment.adapter.notifyItemChanged(position);
                    ((GpsHistoryItem) GpsListFragment.items.get(GpsListFragment.selectedIndex)).setSelected(Boolean.FALSE);
                    GpsListFragment.adapter.notifyItemChanged(GpsListFragment.selectedIndex);
                } catch (ArrayIndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
            GpsListFragment.selectedIndex = position;
        }
    }

    @Override
    public final void onItemClick(int position) {
        if (SmartGPS.effectEnabled && SmartGPS.soundPlayer != null) {
            SmartGPS.soundPlayer.play(1);
        }
        selectRow(position);
    }

    @Override
    public final void onItemLongClick(int position) {
        selectRow(position);
        try {
            GpsListFragment.createActionDialog(position, GpsListFragment.activity).show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }
}
