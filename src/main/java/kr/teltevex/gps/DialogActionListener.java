/*
 * Dialog button handler whose action picks the outcome. Action 0 opens this app's store page and
 * clears the smartcomment flag. Action 1 clears that flag and finishes the activity. Any other
 * action turns agreecompass off in the default preferences and dismisses the dialog. editor is
 * stored as Object and cast to SharedPreferences.Editor only in actions 0 and 1. Action 1 also
 * needs the context to be an AppCompatActivity.
 */
package kr.teltevex.gps;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatActivity;

final class DialogActionListener implements DialogInterface.OnClickListener {

    public final int action;
    final Object editor;
    final Context context;

    public DialogActionListener(Object editor, Context context, int action) {
        this.action = action;
        this.editor = editor;
        this.context = context;
    }

    /**
     * This constructor always gives action 0, the store-page path.
     */
    public DialogActionListener(Context context, SharedPreferences.Editor editor) {
        action = 0;
        this.context = context;
        this.editor = editor;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        Context ctx=context;

        switch(action) {
            case 0:
                SharedPreferences.Editor ed_comment=(SharedPreferences.Editor) editor;
                String pname=ctx.getPackageName();
                try {
                    // The market scheme is tried first; if no activity handles it, the web store
                    // URL is tried, and a second failure is only printed.
                    ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pname)));
                } catch (ActivityNotFoundException e) {
                    try {
                        ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + pname)));
                    } catch (ActivityNotFoundException ex) { ex.printStackTrace(); }
                }
                // The flag is cleared even when neither store link could be opened.
                ed_comment.putBoolean("smartcomment", false);
                ed_comment.apply();
                break;
            case 1:
                ((SharedPreferences.Editor) editor).putBoolean("smartcomment", false);
                ((SharedPreferences.Editor) editor).apply();
                ((AppCompatActivity) ctx).finish();
                break;
            default:
                // This path ignores the stored editor and edits the default shared preferences
                // directly.
                SharedPreferences.Editor ed = PreferenceManager.getDefaultSharedPreferences(ctx).edit();
    			ed.putBoolean("agreecompass",false);
    			ed.apply();
    			try{
                    dialog.dismiss();
                } catch(IllegalArgumentException e) { e.printStackTrace(); }
                break;
        }
    }
}
