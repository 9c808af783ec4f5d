/*
 * Caches the two TextViews of one RecyclerView row; both stay null until the holder's creator
 * assigns them.
 */
package app.ui2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TextPairHolder extends RecyclerView.ViewHolder {
    public TextView primaryText;
    public TextView secondaryText;

    public TextPairHolder(View itemView) {
        super(itemView);
    }
}
