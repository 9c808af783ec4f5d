/*
 * Keeps a game card's labels, icons and selection checkbox for RecyclerView reuse. Nothing here
 * looks the views up, so each field is null until the adapter that creates the holder assigns it
 * after construction.
 */
package app.ui2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class GameCardViewHolder2 extends RecyclerView.ViewHolder {
    public TextView actionText;
    public ImageView arrowIcon;
    public ImageView bonusIcon;
    public TextView bonusText;
    public TextView dealsText;
    public TextView playersText;
    public TextView pointsText;
    public TextView prizeText;
    public CheckBox selectCheckBox;
    public TextView tagText;
    public TextView titleText;

    public GameCardViewHolder2(View view) {
        super(view);
    }
}
