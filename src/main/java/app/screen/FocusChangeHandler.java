package app.screen;

import android.view.View;
import android.widget.EditText;

/**
 * Focus listener of the coordinate dialog's fraction fields: a field that gains focus has its whole
 * text selected, so typing replaces the pre-filled value.
 */
public final class FocusChangeHandler implements View.OnFocusChangeListener {
    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus && view instanceof EditText) {
            ((EditText) view).selectAll();
        }
    }
}
