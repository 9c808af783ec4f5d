/*
 * RecyclerView holder with a single public title view that the creating adapter assigns.
 */
package app.ui2;

import android.view.View;
import android.widget.TextView;

public final class TextViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public TextView title;

    public TextViewHolder(View itemView) {
        super(itemView);
    }
}
