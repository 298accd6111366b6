/*
 * Holds the views of one history row and styles them by the item's selected flag. The adapter
 * binds texts first, then calls applySelection, which reads the same item list through the stored
 * adapter. Selection sets the background, the content text colours and the menu icon's visibility.
 * Empty memo and value2 texts are hidden.
 */
package gpslist;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kr.teltevex.gps.R;

final class GpsHistoryViewHolder extends RecyclerView.ViewHolder {

    /**
     * Gives applySelection access to the adapter's item list and context, which supply the
     * selection flag and colours.
     */
    final GpsHistoryAdapter adapter;

    TextView date;

    TextView memo;

    /**
     * Visible only on selected rows; clicks on it open the row's action dialog.
     */
    ImageView menu;

    TextView time;

    TextView value1;

    TextView value2;
    private LinearLayout row;

    /**
     * Any findViewById here returns null when the inflated layout lacks that id, which is why
     * every later use is null-checked.
     */
    public GpsHistoryViewHolder(GpsHistoryAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        date = view.findViewById(R.id.gps_date);
        time = view.findViewById(R.id.gps_time);
        memo = view.findViewById(R.id.gps_memo);
        value1 = view.findViewById(R.id.gps_value1);
        value2 = view.findViewById(R.id.gps_value2);
        row = view.findViewById(R.id.layout_row);
        menu = view.findViewById(R.id.gps_menu);
    }

    /**
     * Static helper called from onBindViewHolder with the bound position. It reads the item's
     * flag, then sets background, text colours and menu visibility.
     */
    static void applySelection(GpsHistoryViewHolder viewholder, int index) {
        GpsHistoryAdapter gpshistoryadapter = viewholder.adapter;
        boolean background;
        try {
            // If the lookup throws ArrayIndexOutOfBoundsException, the row is styled as unselected
            // instead of crashing.
            background = ((GpsHistoryItem) gpshistoryadapter.items.get(index)).getSelected().booleanValue();
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
            background = false;
        }
        if (viewholder.row != null)
            viewholder.row
                    .setBackgroundResource(background ? R.color.list_back_selected : R.color.list_back_unselected);
        // Visibility and colour changes need all three text views; if any is missing, the whole
        // block is skipped.
        if (viewholder.value1 != null && viewholder.value2 != null && viewholder.memo != null) {
            // Uses the text already bound, so an empty memo or second value takes no space. For
            // example, memo "" becomes GONE and memo "x" becomes VISIBLE.
            viewholder.memo
                    .setVisibility(viewholder.memo.getText().length() > 0 ? View.VISIBLE : View.GONE);
            viewholder.value2
                    .setVisibility(viewholder.value2.getText().length() > 0 ? View.VISIBLE : View.GONE);
            int selectedColor = gpshistoryadapter.context.getResources().getColor(R.color.list_content_selected);
            int unselectedColor = gpshistoryadapter.context.getResources().getColor(R.color.list_content_unselected);
            viewholder.value1.setTextColor(background ? selectedColor : unselectedColor);
            viewholder.value2.setTextColor(background ? selectedColor : unselectedColor);
            viewholder.memo.setTextColor(background ? selectedColor : unselectedColor);
        }
        // Only a selected row shows its menu icon, so the action dialog is reachable only for the
        // selected entry.
        if (viewholder.menu != null)
            viewholder.menu.setVisibility(background ? View.VISIBLE : View.GONE);
    }
}
