/*
 * Buy-in request for one table. The game type is copied from the static AIOApplication.currentGame
 * when the object is constructed, so later changes to that static do not affect an existing
 * request.
 */
package com.wd.games.model;

import com.wd.games.util.AIOApplication;

public class JoshBuyinRequestData {

    public final String tableId;
    public String providerCode;
    public final float buyIn;
    private final String gameType;

    /**
     * The bigBlind argument is stored as the buy-in amount; providerCode stays null with this
     * constructor.
     */
    public JoshBuyinRequestData(String tableId, float bigBlind) {
        this.tableId = tableId;
        buyIn = bigBlind;
        gameType = AIOApplication.currentGame;
    }

    public JoshBuyinRequestData(String tableId, float bigBlind, String providerCode) {
        this.tableId = tableId;
        buyIn = bigBlind;
        gameType = AIOApplication.currentGame;
        this.providerCode = providerCode;
    }

    public float getBuyIn() { return buyIn; }

    public String getGameType() { return gameType; }

    public String getTableId() { return tableId; }
}
