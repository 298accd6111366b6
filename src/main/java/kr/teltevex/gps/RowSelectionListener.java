/*
 * Moves the highlight among GpsTabFragment's six format rows; a tap and a long press both only
 * select.
 */
package kr.teltevex.gps;

import gpslist.GpsItem;
import gpslist.ItemClickCallback;

final class RowSelectionListener implements ItemClickCallback {
    private static void selectRow(int row) {
        // Acts only on a new row inside the adapter's range, so row 6 of 6 items is ignored. It
        // then plays sound 1, sets the new flag, clears the old one and redraws both. Finally it
        // records the row, which onStop persists and the map tab uses to format its marker title.
        if (row != GpsTabFragment.selectedRow) {
            if (row >= 0 && row < GpsTabFragment.adapter.getItemCount()) {
                if (SmartGPS.effectEnabled && SmartGPS.soundPlayer != null) {
                    SmartGPS.soundPlayer.play(1);
                }
                try {
                    if (GpsTabFragment.adapter != null && GpsTabFragment.rows != null && GpsTabFragment.selectedRow < GpsTabFragment.adapter.getItemCount()) {
                            ((GpsItem) GpsTabFragment.rows.get(row)).setSelected(Boolean.TRUE);
                            GpsTabFragment.adapter.notifyItemChanged(row);
                            ((GpsItem) GpsTabFragment.rows.get(GpsTabFragment.selectedRow)).setSelected(Boolean.FALSE);
                            GpsTabFragment.adapter.notifyItemChanged(GpsTabFragment.selectedRow);
                    }
                } catch (ArrayIndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
                GpsTabFragment.selectedRow = row;
            }
        }
    }

    @Override
    public final void onItemClick(int row) {
        selectRow(row);
    }

    @Override
    public final void onItemLongClick(int row) {
        selectRow(row);
    }
}
