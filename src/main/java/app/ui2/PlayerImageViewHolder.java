/*
 * Holds a player row's role, credit, name, team, points and photo views. CaptainClickListener
 * reads roleText and ViceCaptainClickListener reads creditText to decide what a tap does.
 */
package app.ui2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class PlayerImageViewHolder extends RecyclerView.ViewHolder {
    public TextView roleText;
    public TextView creditText;
    public TextView nameText;
    public TextView teamText;
    public TextView pointsText;
    public ImageView photo;

    public PlayerImageViewHolder(View itemView) {
        super(itemView);
    }
}
