/*
 * Caches the two action links, the title, the description and the banner image of a promotion
 * card; PromotionsAdapter assigns them at creation and fills them on each bind.
 */
package app.ui2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class PromotionViewHolder extends RecyclerView.ViewHolder {
    public TextView playNowText;
    public TextView knowMoreText;
    public TextView titleText;
    public TextView descText;
    public ImageView bannerImage;

    public PromotionViewHolder(View itemView) {
        super(itemView);
    }
}
