/*
 * Caches one avatar row's views, two of them circular images, plus an indicator and a divider, for
 * a RecyclerView adapter to fill in.
 */
package app.ui2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AvatarViewHolder extends RecyclerView.ViewHolder {

    public CircleImageView avatar;
    public TextView nameText;
    public CircleImageView badge;
    public ImageView image;
    public ConstraintLayout container;
    public View indicator;
    public View divider;

    /**
     * Only the row view is stored here; each field is null until set by whoever creates the
     * holder.
     */
    public AvatarViewHolder(View itemView) {
        super(itemView);
    }
}
