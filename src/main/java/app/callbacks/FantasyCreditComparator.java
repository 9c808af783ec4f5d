/*
 * Comparator that orders fantasy players by credit value, highest first, because it compares the
 * second player's credits against the first's.
 */
package app.callbacks;

import com.wd.games.model.FantasyGetMatchDetailsResponseData;

import java.util.Comparator;

public final class FantasyCreditComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {

        // Both arguments must be FantasyPlayer, or this cast throws ClassCastException. For
        // example, with credits 8.5 and 9.0 the result is positive, so the 9.0 player sorts first.
        FantasyGetMatchDetailsResponseData.FantasyPlayer p1 = (FantasyGetMatchDetailsResponseData.FantasyPlayer) o1;
        FantasyGetMatchDetailsResponseData.FantasyPlayer p2 = (FantasyGetMatchDetailsResponseData.FantasyPlayer) o2;

        // Equal credits compare as 0.
        return Double.compare(p2.getmCreditValue(), p1.getmCreditValue());


    }
}
