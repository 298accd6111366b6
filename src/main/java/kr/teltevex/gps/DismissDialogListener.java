/*
 * Dialog button handler that dismisses the dialog when action is 0 and does nothing for any other
 * action.
 */
package kr.teltevex.gps;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {

    public final int action;

    public DismissDialogListener(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        switch(action) {
            case 0:
                // An IllegalArgumentException from dismiss is caught and printed rather than
                // thrown.
                try{
                    dialog.dismiss();
                } catch(IllegalArgumentException e) { e.printStackTrace(); }
                break;
            default:
                break;
        }
    }
}
