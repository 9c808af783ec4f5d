/*
 * Holds public references to a player row's layout and its role, name, team and title text views
 * for an adapter to fill.
 */
package app.ui2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class PlayerRowViewHolder extends RecyclerView.ViewHolder {
    public ConstraintLayout rowLayout;
    public TextView roleView;
    public TextView nameView;


    public TextView teamView;
    public TextView titleView;

    public PlayerRowViewHolder(View view) {


        super(view);
    }
}
