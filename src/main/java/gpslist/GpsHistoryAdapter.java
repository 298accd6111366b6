/*
 * RecyclerView adapter for the history list. It binds each GpsHistoryItem's date, time, memo and
 * two values into a GpsHistoryViewHolder, then lets the holder style the row by its selection
 * state. Each holder's menu icon gets a mode-3 GpsItemClickListener, which opens the action dialog
 * for that row. The adapter's items and context are read directly by the holder and the listener.
 */
package gpslist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kr.teltevex.gps.R;

public final class GpsHistoryAdapter extends RecyclerView.Adapter {

    /**
     * Read by GpsHistoryViewHolder.applySelection to resolve colours and by GpsItemClickListener
     * to open the action dialog.
     */
    Context context;
    /**
     * Elements must be GpsHistoryItem. Binding and selection styling cast them without checks, and
     * the holder reads this same list.
     */
    ArrayList items;

    public GpsHistoryAdapter(ArrayList items, FragmentActivity context) {
        this.items = items;
        this.context = context;
    }

    public final int getItemCount() {
        return items.size();
    }

    /**
     * Every view lookup may have returned null for a layout lacking that id, so each text is set
     * only when its view exists.
     */
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GpsHistoryViewHolder gpsHistoryViewHolder = (GpsHistoryViewHolder) holder;
        if (gpsHistoryViewHolder.date != null)
            gpsHistoryViewHolder.date.setText(((GpsHistoryItem) items.get(position)).getDate());
        if (gpsHistoryViewHolder.time != null)
            gpsHistoryViewHolder.time.setText(((GpsHistoryItem) items.get(position)).getTime());
        if (gpsHistoryViewHolder.memo != null)
            gpsHistoryViewHolder.memo.setText(((GpsHistoryItem) items.get(position)).getMemo());
        if (gpsHistoryViewHolder.value1 != null)
            gpsHistoryViewHolder.value1.setText(((GpsHistoryItem) items.get(position)).getValue1());
        if (gpsHistoryViewHolder.value2 != null)
            gpsHistoryViewHolder.value2.setText(((GpsHistoryItem) items.get(position)).getValue2());
        // Must run after the texts are set, because it hides memo and value2 based on the text
        // just bound.
        GpsHistoryViewHolder.applySelection(gpsHistoryViewHolder, position);
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates without attaching (false) because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gps_listrow2, parent, false);
        GpsHistoryViewHolder gpsHistoryViewHolder = new GpsHistoryViewHolder(this, view);
        // The listener is created once per holder and reads the holder's position at click time,
        // so recycled rows still act on their current item.
        if (gpsHistoryViewHolder.menu != null) {
            // Mode 3 reaches the default branch of GpsItemClickListener, which casts to the
            // history adapter and holder types.
            gpsHistoryViewHolder.menu.setOnClickListener(new GpsItemClickListener(this, gpsHistoryViewHolder, 3));
        }
        return gpsHistoryViewHolder;
    }
}
