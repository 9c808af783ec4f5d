/*
 * Orders lobby cards (JoshLobbyCardListResponseData) by one numeric field, ascending, or largest
 * first when descending is set. Keys 0 to 5 all compare getmBetValue in the same way, and any
 * other key compares getmMaxBuyIn. compare only ever returns -1, 0 or 1.
 */
package app.callbacks;

import com.wd.games.BingoActivity;
import com.wd.games.CallbreakActivity;
import com.wd.games.GamesLobbyActivity;
import com.wd.games.GamezopLobbyActivity;
import com.wd.games.LudoActivity;
import com.wd.games.RummyLobbyActivity;
import com.wd.games.TeenPattiActivity;
import com.wd.games.model.JoshLobbyCardListResponseData;

import java.util.Comparator;

/**
 * Implements the raw Comparator, so compare receives Object and casts it. Sorting a list that
 * holds any other type throws ClassCastException.
 */
public final class LobbyCardComparator implements Comparator {

    // 0-5: sort by bet value for the matching lobby, otherwise by max buy-in
    public final int sortKey;

    /**
     * When true, the sign of every non-zero result is flipped, so larger values sort first.
     */
    public final boolean descending;

    public LobbyCardComparator(int sortKey, boolean descending) {
        this.sortKey = sortKey;
        this.descending = descending;
    }

    /**
     * Returns a sign rather than a difference, so large values cannot overflow the result. Example
     * with descending false: bets 50 and 20 return 1, so 20 sorts first. With descending true the
     * same pair returns -1, so 50 sorts first.
     */
    @Override
    public final int compare(Object o1, Object o2) {
        switch (this.sortKey) {
            case 0:
            {
                JoshLobbyCardListResponseData t1 = (JoshLobbyCardListResponseData) o1;
                JoshLobbyCardListResponseData t2 = (JoshLobbyCardListResponseData) o2;
                int ZERO_VALUE = BingoActivity.ZERO_VALUE;
                if (t1.getmBetValue() > t2.getmBetValue()) {
                    if (descending) {
                        return -1;
                    } else {
                        return 1;
                    }
                } else if (t1.getmBetValue() < t2.getmBetValue()) {
                    if (descending) {
                        return 1;
                    } else {
                        return -1;
                    }
                }
                // Equal bets return 0. Collections.sort and List.sort are stable, so equal cards
                // keep their incoming order.
                return 0;
            }
            case 1:
            {
                JoshLobbyCardListResponseData t1 = (JoshLobbyCardListResponseData) o1;
                JoshLobbyCardListResponseData t2 = (JoshLobbyCardListResponseData) o2;
                int ZERO_VALUE = CallbreakActivity.defaultCode;
                // Same bet-value ordering as key 0.
                if (t1.getmBetValue() > t2.getmBetValue()) {
                    if (descending) {
                        return -1;
                    } else {
                        return 1;
                    }
                } else if (t1.getmBetValue() < t2.getmBetValue()) {
                    if (descending) {
                        return 1;
                    } else {
                        return -1;
                    }
                }
                return 0;
            }
            case 2:
            {
                JoshLobbyCardListResponseData t1 = (JoshLobbyCardListResponseData) o1;
                JoshLobbyCardListResponseData t2 = (JoshLobbyCardListResponseData) o2;
                int ZERO_INT = GamesLobbyActivity.DEFAULT_TAB_INDEX;
                // Same bet-value ordering as key 0.
                if (t1.getmBetValue() > t2.getmBetValue()) {
                    if (descending) {
                        return -1;
                    } else {
                        return 1;
                    }
                } else if (t1.getmBetValue() < t2.getmBetValue()) {
                    if (descending) {
                        return 1;
                    } else {
                        return -1;
                    }
                }
                return 0;
            }
            case 3:
            {
                JoshLobbyCardListResponseData t1 = (JoshLobbyCardListResponseData) o1;
                JoshLobbyCardListResponseData t2 = (JoshLobbyCardListResponseData) o2;
                int ZERO = GamezopLobbyActivity.ZERO;
                // Same bet-value ordering as key 0.
                if (t1.getmBetValue() > t2.getmBetValue()) {
                    if (descending) {
                        return -1;
                    } else {
                        return 1;
                    }
                } else if (t1.getmBetValue() < t2.getmBetValue()) {
                    if (descending) {
                        return 1;
                    } else {
                        return -1;
                    }
                }
                return 0;
            }
            case 4:
            {
                JoshLobbyCardListResponseData t1 = (JoshLobbyCardListResponseData) o1;
                JoshLobbyCardListResponseData t2 = (JoshLobbyCardListResponseData) o2;
                int defaultIndex = LudoActivity.defaultIndex;
                // Same bet-value ordering as key 0.
                if (t1.getmBetValue() > t2.getmBetValue()) {
                    if (descending) {
                        return -1;
                    } else {
                        return 1;
                    }
                } else if (t1.getmBetValue() < t2.getmBetValue()) {
                    if (descending) {
                        return 1;
                    } else {
                        return -1;
                    }
                }
                return 0;
            }
            case 5:
            {
                JoshLobbyCardListResponseData t1 = (JoshLobbyCardListResponseData) o1;
                JoshLobbyCardListResponseData t2 = (JoshLobbyCardListResponseData) o2;
                int DEFAULT_INDEX = RummyLobbyActivity.DEFAULT_INDEX;
                // Same bet-value ordering as key 0.
                if (t1.getmBetValue() > t2.getmBetValue()) {
                    if (descending) {
                        return -1;
                    } else {
                        return 1;
                    }
                } else if (t1.getmBetValue() < t2.getmBetValue()) {
                    if (descending) {
                        return 1;
                    } else {
                        return -1;
                    }
                }
                return 0;
            }
            default:
            {
                JoshLobbyCardListResponseData t1 = (JoshLobbyCardListResponseData) o1;
                JoshLobbyCardListResponseData t2 = (JoshLobbyCardListResponseData) o2;
                int DEFAULT_FILTER = TeenPattiActivity.DEFAULT_FILTER;
                // Every key outside 0 to 5, including negative keys, ends up here. Example: key 6,
                // ascending, with max buy-ins 1000 and 500 returns 1, so the 500 card comes first.
                if (t1.getmMaxBuyIn() > t2.getmMaxBuyIn()) {
                    if (descending) {
                        return -1;
                    } else {
                        return 1;
                    }
                } else if (t1.getmMaxBuyIn() < t2.getmMaxBuyIn()) {
                    if (descending) {
                        return 1;
                    } else {
                        return -1;
                    }
                }
                return 0;
            }
        }
    }
}
