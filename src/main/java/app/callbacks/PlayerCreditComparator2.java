/*
 * Orders fantasy players by credit value, from highest to lowest.
 */
package app.callbacks;

import com.wd.games.model.FantasyGetMatchDetailsResponseData;

import java.util.Comparator;

public final class PlayerCreditComparator2 implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        // Both arguments are cast, so passing anything other than a FantasyPlayer throws
        // ClassCastException.
        FantasyGetMatchDetailsResponseData.FantasyPlayer player1 = (FantasyGetMatchDetailsResponseData.FantasyPlayer) obj;
        FantasyGetMatchDetailsResponseData.FantasyPlayer player2 = (FantasyGetMatchDetailsResponseData.FantasyPlayer) obj2;
        // Equal credit values return 0.
        if (player1.getmCreditValue() < player2.getmCreditValue()) {
            return 1;
        }
        // A player worth 9.5 compared with one worth 8.0 gets -1 and sorts first; only an exact
        // float match gives 0.
        return player1.getmCreditValue() == player2.getmCreditValue() ? 0 : -1;
    }
}
