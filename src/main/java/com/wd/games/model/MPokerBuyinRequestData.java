/*
 * Request payload holding two caller-supplied strings plus fixed constant values; with no getters,
 * only tableId and skinId can be read directly and the rest only by reflection.
 */
package com.wd.games.model;

public class MPokerBuyinRequestData {

    private final String gameType;
    private final String providerCode;

    public final int tableId = 1;
    public final String skinId = "6";
    private final String type = "CHARGED";
    private final String lang = "en";
    private final String homeUrl = "https://home.example/casino";
    private final boolean lobby = false;
    private final String device = "mobile";

    public MPokerBuyinRequestData(String gameType, String providerCode) {
        this.gameType = gameType;
        this.providerCode = providerCode;
    }


}
