/*
 * Recolours a Toolbar and every view nested in it with one colour: image drawables get an SRC_IN
 * colour filter, text views take the colour as their text colour, and menu item icons are filtered
 * too. tintToolbar walks the toolbar's direct children and hands each one to tintView, which
 * recurses through view groups; tintToolbar then sets the title and subtitle colours. The subclass
 * reruns all of this after every layout pass with its tintColor field, so children added or
 * rebuilt later, such as menu items, are recoloured.
 */
package kr.teltevex.gps;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

public class CustomToolbar extends Toolbar {
	/**
	 * Colour passed to tintToolbar on every onLayout call.
	 */
	int tintColor;

	public CustomToolbar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CustomToolbar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public static void tintToolbar(Toolbar toolBar, int tintColor)
	{
		// SRC_IN keeps each drawable's shape (its alpha) and replaces its colours with tintColor;
		// one filter instance is shared by all drawables in the tree.
		final PorterDuffColorFilter filter = new PorterDuffColorFilter(tintColor, PorterDuff.Mode.SRC_IN);
		for (int i = 0; i < toolBar.getChildCount(); i++)
		{
			tintView(toolBar.getChildAt(i), filter, tintColor);
		}
		toolBar.setTitleTextColor(tintColor);
		toolBar.setSubtitleTextColor(tintColor);
	}

	public static void tintView(View view, PorterDuffColorFilter filter, int tintColor)
	{
		if(view instanceof ImageButton)
		{
			final ImageButton imageButton = (ImageButton) view;
			// Alpha is reset to fully opaque before filtering, so an icon that was faded earlier
			// shows at full strength in the tint colour.
			imageButton.getDrawable().setAlpha(255);
			imageButton.getDrawable().setColorFilter(filter);
		}

		if(view instanceof ImageView)
		{
			final ImageView imageView = (ImageView) view;
			imageView.getDrawable().setAlpha(255);
			imageView.getDrawable().setColorFilter(filter);
		}
		if(view instanceof AutoCompleteTextView)
		{
			final AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) view;
			autoCompleteTextView.setTextColor(tintColor);
		}
		if (view instanceof TextView)
		{
			final TextView textView = (TextView) view;
			textView.setTextColor(tintColor);
		}
		if (view instanceof EditText)
		{
			final EditText editText = (EditText) view;
			editText.setTextColor(tintColor);
		}

		// Descends into every child, so nested icons and labels at any depth get the same filter
		// and colour.
		if(view instanceof ViewGroup)
		{
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
			{
				tintView(((ViewGroup) view).getChildAt(i), filter, tintColor);
			}
		}
		if(view instanceof ActionMenuView)
		{
			for(int i = 0; i < ((ActionMenuView) view).getChildCount(); i++)
			{
				final View innerView = ((ActionMenuView) view).getChildAt(i);
				if(innerView instanceof ActionMenuItemView)
				{
					// Menu item icons are held as compound drawables of the item view; empty slots
					// are null and are skipped.
					int drawablesCount = ((ActionMenuItemView) innerView).getCompoundDrawables().length;
					for(int j = 0; j < drawablesCount; j++)
					{
						if(((ActionMenuItemView) innerView).getCompoundDrawables()[j] != null)
						{
							((ActionMenuItemView) innerView).getCompoundDrawables()[j].setColorFilter(filter);
						}
					}
				}
			}
		}
	}

	/**
	 * Runs after the superclass has placed the children, so it tints the views as they exist after
	 * this layout, including freshly inflated menu items.
	 */
	@Override protected final void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		tintToolbar(this, tintColor);
	}
}
