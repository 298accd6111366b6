/*
 * Preference click handler that opens the URL in the my_homepage_terms string with a view intent.
 * If no activity can handle it, the exception is printed and the click still counts as handled.
 */
package kr.teltevex.gps;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;

final class TermsLinkClickListener implements Preference.OnPreferenceClickListener {

    final PrefActivity activity;

    TermsLinkClickListener(PrefActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        try{
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(activity.getString(R.string.my_homepage_terms))));
        } catch(ActivityNotFoundException e) { e.printStackTrace(); }
        return true;
    }
}
