/*
 * Holds public references to the views of a match card row, such as team name labels, timer and
 * status text, a progress bar, a special contest tag card and a prize label, for an adapter to
 * fill after inflating the layout. The constructor only passes the row view to the base class.
 */
package app.ui2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class MatchCardViewHolder extends RecyclerView.ViewHolder {

    public CardView specialContestTag;

    public ProgressBar progressBar;

    public View dividerView;
    public TextView timerView;
    public TextView statusView;
    public TextView startTimeView;

    public RelativeLayout timerLayout;

    public TextView headingView;

    public TextView fullTeamOneView;
    public TextView fullTeamTwoView;
    public TextView teamOneView;
    public TextView teamTwoView;
    public TextView vsLabel;

    public TextView matchCardLayout;

    public TextView teamNameView;

    public TextView prizeView;


    public MatchCardViewHolder(View itemView) {
        super(itemView);
    }


}
