/*
 * Holds the views of one row of the current GPS list and styles them from the item's selected
 * flag. The adapter binds text and icon first, then calls applySelection, which reaches the same
 * item list through the stored adapter. Selection drives the background, label weight and text
 * colours, and row 5 swaps its values for the memo when a memo exists.
 */
package gpslist;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kr.teltevex.gps.R;

final class GpsViewHolder extends RecyclerView.ViewHolder {

    /**
     * Gives applySelection the adapter's item list and context for colour lookup.
     */
    final GpsListAdapter adapter;

    TextView label;

    TextView memo;

    TextView value1;

    TextView value2;

    ImageView icon;
    private LinearLayout row;

    /**
     * Lookups return null for ids missing from the layout, which later code guards against.
     */
    public GpsViewHolder(GpsListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        label = view.findViewById(R.id.gps_label);
        memo = view.findViewById(R.id.gps_memo);
        value1 = view.findViewById(R.id.gps_value1);
        value2 = view.findViewById(R.id.gps_value2);
        icon = view.findViewById(R.id.gps_icon);
        row = view.findViewById(R.id.layout_row);
    }

    /**
     * Static helper invoked after binding, with the same position passed to onBindViewHolder.
     */
    static void applySelection(GpsViewHolder viewholder, int position) {
        GpsListAdapter gpslistadapter = viewholder.adapter;
        // 1 when selected, doubles as the bold typeface style
        int background;
        try {
            // Any ArrayIndexOutOfBoundsException from the lookup is caught below, and the row
            // falls back to unselected styling.
            background = ((GpsItem) gpslistadapter.items.get(position)).getSelected().booleanValue() ? 1 : 0;
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
            background = 0;
        }
        if (viewholder.row != null)
            viewholder.row
                    .setBackgroundResource(background != 0 ? R.color.list_back_selected : R.color.list_back_unselected);
        if (viewholder.label != null)
            viewholder.label.setTypeface(null, background);
        // Layout and colour changes need all three text views; if any is missing, this block is
        // skipped.
        if (viewholder.value1 != null && viewholder.value2 != null && viewholder.memo != null) {
            // row 5 shows its memo in place of the values once a memo is set
            if (position == 5 && viewholder.memo.getText().length() > 0) {
                viewholder.value1.setVisibility(View.GONE);
                viewholder.value2.setVisibility(View.GONE);
                viewholder.memo.setVisibility(View.VISIBLE);
            } else {
                viewholder.value1.setVisibility(View.VISIBLE);
                viewholder.value2.setVisibility(View.VISIBLE);
                viewholder.memo.setVisibility(View.GONE);
            }
            // Colours are fetched from resources on every bind; the selected pair applies to
            // values and memo alike.
            int selectedColor = gpslistadapter.context.getResources().getColor(R.color.list_content_selected);
            int unselectedColor = gpslistadapter.context.getResources().getColor(R.color.list_content_unselected);
            viewholder.value1.setTextColor(background != 0 ? selectedColor : unselectedColor);
            viewholder.value2.setTextColor(background != 0 ? selectedColor : unselectedColor);
            viewholder.memo.setTextColor(background != 0 ? selectedColor : unselectedColor);
        }
    }
}
