/*
 * Orders fantasy players by credit value, highest first; as a raw Comparator it throws
 * ClassCastException for objects that are not FantasyPlayer.
 */
package app.callbacks;

import com.wd.games.model.FantasyGetMatchDetailsResponseData;

import java.util.Comparator;

/**
 * 玩家积分比较器
 * 用于按照玩家的积分从高到低排序
 */
public final class PlayerCreditComparator implements Comparator {
    /**
     * 比较两个玩家的积分
     * @param objectOne 第一个玩家对象
     * @param objectTwo 第二个玩家对象
     * @return 比较结果
     */
    @Override
    public final int compare(Object objectOne, Object objectTwo) {
        FantasyGetMatchDetailsResponseData.FantasyPlayer FantasyPlayerOne = (FantasyGetMatchDetailsResponseData.FantasyPlayer) objectOne;
        FantasyGetMatchDetailsResponseData.FantasyPlayer FantasyPlayerTwo = (FantasyGetMatchDetailsResponseData.FantasyPlayer) objectTwo;
        // Returns 1 when the first player has less credit, so credits of 9.0 and 8.5 give -1 and
        // 9.0 sorts first; equal credits give 0.
        if (FantasyPlayerOne.getmCreditValue() < FantasyPlayerTwo.getmCreditValue()) {
            return 1;
        }
        return FantasyPlayerOne.getmCreditValue() > FantasyPlayerTwo.getmCreditValue() ? -1 : 0;
    }
}
