package kr.teltevex.gps;

final class RowSelectionListener implements gpslist.ItemClickCallback {
    /**
     * Clicking the row that is already selected does nothing, not even the sound.
     */
    private static void selectRow(int row) {
        if (row != AppSettings.selectedRow) {
            if (row >= 0 && row < AppSettings.adapter.getItemCount()) {
                if (SmartGPS.effectEnabled && SmartGPS.gpsController != null) {
                    SmartGPS.gpsController.play(1);
                }
                try {
                    // The new row is marked before the old one is cleared. If clearing throws,
                    // selectedRow still moves to the new row below.
                    if (AppSettings.adapter != null && AppSettings.rows != null && AppSettings.selectedRow < AppSettings.adapter.getItemCount()) {
                            ((gpslist.ModeItem) AppSettings.rows.get(row)).setSelected(Boolean.TRUE);
                            AppSettings.adapter.notifyItemChanged(row);
                            ((gpslist.ModeItem) AppSettings.rows.get(AppSettings.selectedRow)).setSelected(Boolean.FALSE);
                            AppSettings.adapter.notifyItemChanged(AppSettings.selectedRow);
                    }
                } catch (ArrayIndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
                AppSettings.selectedRow = row;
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
