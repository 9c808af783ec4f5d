package listeners;

import com.wd.games.model.FantasyContestsForMatchResponseData;
import com.wd.games.model.QuizLeaderboard;

import java.util.Comparator;

/**
 * The list orders, chosen by kind: 13 fantasy contests by entry fee, 14 fantasy contests by size
 * (maximum teams), both smallest first; 15 quiz leaderboard rows by score, highest first.
 */
public final class LeaderboardClickListener implements Comparator<Object> {
    public final int kind;

    public LeaderboardClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        switch (kind) {
            case 13:
                return Integer.compare(((FantasyContestsForMatchResponseData) first).getmEntryFees(),
                        ((FantasyContestsForMatchResponseData) second).getmEntryFees());
            case 14:
                return Integer.compare(((FantasyContestsForMatchResponseData) first).getmMaxTeams(),
                        ((FantasyContestsForMatchResponseData) second).getmMaxTeams());
            default:
                return Double.compare(((QuizLeaderboard) second).getScore(), ((QuizLeaderboard) first).getScore());
        }
    }
}
