/*
 * Adapter for the current GPS list. It binds each GpsItem's label, memo, values and icon into a
 * GpsViewHolder, then applies selection styling. It wires value and memo taps to copy text to the
 * clipboard through copyToClipboard, which also shows a toast. Long presses on those views are
 * consumed. The holder and click listener read items and context straight from this adapter.
 */
package gpslist;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kr.teltevex.gps.R;

public final class GpsListAdapter extends RecyclerView.Adapter {

    ArrayList items;
    Context context;

    public GpsListAdapter(ArrayList items, FragmentActivity context) {
        this.items = items;
        this.context = context;
    }

    /**
     * Places text on the system clipboard under the label "gps", then toasts the copy message, " :
     * " and the text. A duration of 0 is Toast.LENGTH_SHORT.
     */
    static void copyToClipboard(GpsListAdapter adapter, String text) {
        ((ClipboardManager) adapter.context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("gps", text));
        Toast.makeText(adapter.context, adapter.context.getString(R.string.msg_copy) + " :  " + text, 0).show();
    }

    /**
     * Item count equals the list size, so the list must not change without notifying the adapter.
     */
    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    /**
     * Each field is set only when its view exists in the inflated layout, matching the null checks
     * in GpsViewHolder.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GpsViewHolder gpsViewHolder = (GpsViewHolder) holder;
        if (gpsViewHolder.label != null) {
            gpsViewHolder.label.setText(((GpsItem) this.items.get(position)).getLabel());
        }
        if (gpsViewHolder.memo != null) {
            gpsViewHolder.memo.setText(((GpsItem) this.items.get(position)).getMemo());
        }
        if (gpsViewHolder.value1 != null) {
            gpsViewHolder.value1.setText(((GpsItem) this.items.get(position)).getValue1());
        }
        if (gpsViewHolder.value2 != null) {
            gpsViewHolder.value2.setText(((GpsItem) this.items.get(position)).getValue2());
        }
        if (gpsViewHolder.icon != null) {
            gpsViewHolder.icon.setImageResource(((GpsItem) this.items.get(position)).getIconResId());
        }
        // Must follow the text binding, because applySelection decides row 5's layout from the
        // memo text just set.
        GpsViewHolder.applySelection(gpsViewHolder, position);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated unattached, since RecyclerView adds the row itself.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gps_listrow0
                , parent, false);
        GpsViewHolder viewHolder = new GpsViewHolder(this, view);
        if (viewHolder.value1 != null) {
            // Modes 0, 1 and 2 map to value1, value2 and memo, which select the copy branch in
            // GpsItemClickListener.
            viewHolder.value1.setOnClickListener(new GpsItemClickListener(this, viewHolder, 0));
            // Consuming the long click means a long press on this view counts as handled and
            // triggers nothing further.
            viewHolder.value1.setOnLongClickListener(new ConsumingLongClickListener(0));
        }
        if (viewHolder.value2 != null) {
            viewHolder.value2.setOnClickListener(new GpsItemClickListener(this, viewHolder, 1));
            viewHolder.value2.setOnLongClickListener(new ConsumingLongClickListener(1));
        }
        if (viewHolder.memo != null) {
            viewHolder.memo.setOnClickListener(new GpsItemClickListener(this, viewHolder, 2));
            viewHolder.memo.setOnLongClickListener(new ConsumingLongClickListener(2));
        }
        return viewHolder;
    }
}
