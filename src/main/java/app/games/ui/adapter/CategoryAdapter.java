package app.games.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * The contact form's category spinner. The first entry is the placeholder (placeholder text): it
 * cannot be picked from the list and is drawn grey.
 */
public final class CategoryAdapter extends ArrayAdapter<String> {
    public final String placeholder;

    public CategoryAdapter(Context context, int layoutId, String[] items, String placeholder) {
        super(context, layoutId, items);
        this.placeholder = placeholder;
    }

    @Override
    public boolean isEnabled(int position) {
        return !placeholder.equals(getItem(position));
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View view = super.getDropDownView(position, convertView, parent);
        if (view instanceof TextView && placeholder.equals(getItem(position))) {
            ((TextView) view).setTextColor(Color.GRAY);
        }
        return view;
    }
}
