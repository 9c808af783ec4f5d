/*
 * A RecyclerView holder for a game card row that only wraps the item view. Its public text and
 * image fields are left null by the constructor, so code outside this class must assign them
 * before binding.
 */
package app.ui2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class GameCardViewHolder extends RecyclerView.ViewHolder {
    public TextView detailText;
    public TextView priceText;
    public TextView statusText;
    public ImageView gameIcon;
    public TextView subtitleText;
    public TextView nameText;
    public ImageView badgeIcon;
    public ImageView arrowIcon;
    public GameCardViewHolder(View itemView) {
        super(itemView);
    }
}
