/*
 * Holds the text, button, nested list and layout views of a navigation header row as public
 * fields, which stay null until the inflating code assigns them; it adds no behaviour beyond
 * RecyclerView.ViewHolder.
 */
package app.ui2;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

public final class NavigationHeaderViewHolder extends RecyclerView.ViewHolder {
    public AppCompatTextView messageText;
    public TextView headerTitle; public Button primaryButton; public Button secondaryButton;
    public TextView collapsedIcon; public RecyclerView itemsRecycler; public LinearLayout expandContainer;public RelativeLayout rootLayout;

    public NavigationHeaderViewHolder(View itemView) {
        super(itemView);
    }
}
