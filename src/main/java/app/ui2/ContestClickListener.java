/*
 * Click handler for a contest entry: it passes the owning adapter and the contest's match id,
 * contest id and running contest id to GameListAdapter.launchContestDetailFromList.
 */
package app.ui2;

import android.view.View;

import com.wd.games.model.FantasyContestsForMatchResponseData;

public final class ContestClickListener implements View.OnClickListener {
    public final FantasyContestsForMatchResponseData contest;
    public final GameListAdapter owner;


    public final int kind;

    public ContestClickListener(GameListAdapter owner, FantasyContestsForMatchResponseData contest, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.contest = contest;
    }

    @Override
    public void onClick(View view) {
        // The case 0 branch and the default branch make the same call, so every value of kind
        // opens the same contest detail.
        switch (kind) {
            case 0:
                GameListAdapter.launchContestDetailFromList(this.owner, this.contest.getmMatchid(), this.contest.getmContestId(), this.contest.getmRunningContestId());
                return;
            default:
                GameListAdapter.launchContestDetailFromList(this.owner, this.contest.getmMatchid(), this.contest.getmContestId(), this.contest.getmRunningContestId());
        }
    }
}
