/*
 * RecyclerView holder whose container, logo, four text views and divider are public and left null
 * until the creating adapter assigns them.
 */
package app.ui2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public final class GameViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public FrameLayout container;
    public ImageView logoImage;
    public TextView priceText, titleText, subtitleText, pointsText;
    public View divider;

    public GameViewHolder(View itemView) {
        super(itemView);
    }
}
