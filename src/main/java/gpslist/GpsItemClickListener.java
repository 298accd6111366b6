/*
 * Click handler shared by the current list and the history list, with the mode chosen at creation.
 * Modes 0 and 1 copy a row's two values to the clipboard, and mode 2 copies its memo. Any other
 * mode opens the action dialog for a history row. Modes 0 to 2 cast to GpsListAdapter and
 * GpsViewHolder, and the default casts to the history types. Creating a listener with a mode that
 * does not match its adapter throws ClassCastException on click.
 */
package gpslist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kr.teltevex.gps.GpsListFragment;

final class GpsItemClickListener implements View.OnClickListener {

    /**
     * 0 and 1 are bound to value1 and value2 and behave identically; 2 is bound to memo; 3 is used
     * by the history menu icon.
     */
    public final int mode;

    final RecyclerView.Adapter adapter;

    final RecyclerView.ViewHolder holder;

    public GpsItemClickListener(RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.holder = holder;
    }

    /**
     * The position is read at click time, not at creation, so recycled holders copy their current
     * item.
     */
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                try {
                    // Row 0 gets a comma-joined form with every ˚ removed; other rows keep the
                    // text and join with a space. For example, values "1.5˚" and "2.5˚" copy as
                    // "1.5, 2.5" on row 0 but as "1.5˚ 2.5˚" on row 3.
                    if (((GpsViewHolder) holder).getAdapterPosition() == 0) {
                        GpsListAdapter.copyToClipboard((GpsListAdapter) adapter, (((GpsItem) ((GpsListAdapter) adapter).items.get(((GpsViewHolder) holder).getAdapterPosition())).getValue1() + ", " +
                                ((GpsItem) ((GpsListAdapter) adapter).items.get(((GpsViewHolder) holder).getAdapterPosition())).getValue2()).replace("˚", ""));
                        return;
                    }
                    GpsListAdapter.copyToClipboard((GpsListAdapter) adapter, ((GpsItem) ((GpsListAdapter) adapter).items.get(((GpsViewHolder) holder).getAdapterPosition())).getValue1() + " " +
                            ((GpsItem) ((GpsListAdapter) adapter).items.get(((GpsViewHolder) holder).getAdapterPosition())).getValue2());
                    return;
                } catch (ArrayIndexOutOfBoundsException exception) {
                    exception.printStackTrace();
                    return;
                } catch (IndexOutOfBoundsException exception) {
                    exception.printStackTrace();
                    return;
                }
            case 1:
                try {
                    // Same as mode 0, so tapping either value copies the pair, not just the tapped
                    // half.
                    if (((GpsViewHolder) holder).getAdapterPosition() == 0) {
                        GpsListAdapter.copyToClipboard((GpsListAdapter) adapter, (((GpsItem) ((GpsListAdapter) adapter).items.get(((GpsViewHolder) holder).getAdapterPosition())).getValue1() + ", " +
                                ((GpsItem) ((GpsListAdapter) adapter).items.get(((GpsViewHolder) holder).getAdapterPosition())).getValue2()).replace("˚", ""));
                        return;
                    }
                    GpsListAdapter.copyToClipboard((GpsListAdapter) adapter, ((GpsItem) ((GpsListAdapter) adapter).items.get(((GpsViewHolder) holder).getAdapterPosition())).getValue1() + " " +
                            ((GpsItem) ((GpsListAdapter) adapter).items.get(((GpsViewHolder) holder).getAdapterPosition())).getValue2());
                    return;
                } catch (ArrayIndexOutOfBoundsException exception) {
                    exception.printStackTrace();
                    return;
                } catch (IndexOutOfBoundsException exception) {
                    exception.printStackTrace();
                    return;
                }
            case 2:
                try {
                    // Copies the memo alone, which may be an empty string.
                    GpsListAdapter.copyToClipboard((GpsListAdapter) adapter, ((GpsItem) ((GpsListAdapter) adapter).items.get(((GpsViewHolder) holder).getAdapterPosition())).getMemo());
                    return;
                } catch (ArrayIndexOutOfBoundsException exception) {
                    exception.printStackTrace();
                    return;
                } catch (IndexOutOfBoundsException exception) {
                    exception.printStackTrace();
                    return;
                }
            default:
                // Passes the holder's current position and the adapter's context to the dialog
                // factory and shows the result. No index exceptions are caught on this path.
                GpsListFragment.createActionDialog(((GpsHistoryViewHolder) holder).getAdapterPosition(), ((GpsHistoryAdapter) adapter).context).show();
                return;
        }
    }
}
