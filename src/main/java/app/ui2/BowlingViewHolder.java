/*
 * Holds the avatar and the six stat text views of a bowler row; BowlingAdapter assigns these
 * public fields right after inflation, and they stay null until then.
 */
package app.ui2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class BowlingViewHolder extends RecyclerView.ViewHolder
{
    public ImageView avatarImage;
    public TextView nameText;
    public TextView maidenText;
    public TextView economyText;
    public TextView runsText;
    public TextView oversText;
    public TextView wicketsText;

    public BowlingViewHolder(View itemView)
    {
        super(itemView);
    }
}
