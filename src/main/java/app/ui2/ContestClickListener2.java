/*
 * Click listener for a contest row in GameListAdapter. For action 0 and for any other action value
 * it calls GameListAdapter.launchContestDetail with the owner and the contest's match id, contest
 * id and running-contest id.
 */
package app.ui2;

import android.view.View;

import com.wd.games.model.FantasyContestsForMatchResponseData;

public final class ContestClickListener2 implements View.OnClickListener {
    public final FantasyContestsForMatchResponseData contest;
    public final GameListAdapter owner;
    public final int action;

    public ContestClickListener2(GameListAdapter owner, FantasyContestsForMatchResponseData contest, int action) {
        this.action = action;
        this.owner = owner;
        this.contest = contest;
    }

    @Override
    public final void onClick(View view) {
        // Both branches make the same call, so the action value does not change what a click does.
        switch (action) {
            case 0:
                GameListAdapter.launchContestDetail(owner, contest.getmMatchid(), contest.getmContestId(), contest.getmRunningContestId());
                break;

            default:
                GameListAdapter.launchContestDetail(owner,
                        contest.getmMatchid(),
                        contest.getmContestId(),
                        contest.getmRunningContestId());
        }

    }
}
