/*
 * Plain mutable holder for one game-history row. It keeps game name, date title, status and player
 * URL as strings, sets all four in the constructor, and lets each be changed through a setter. It
 * has no Gson annotations.
 */
package com.wd.games.model;

public class GameHistroyDetails {
    private String gameName,DateTitle;

    public String getDateTitle() {
        return DateTitle;
    }

    public void setDateTitle(String dateTitle) {
        this.DateTitle = dateTitle;
    }

    private String gameStatus;
    private String playerURL;

    /**
     * The parameter order is name, URL, status, date title, which differs from the field order.
     * All four are strings, so passing two of them in swapped order still compiles.
     */
    public GameHistroyDetails(String gameName, String playerURL, String gameStatus,String DateTitle) {
        this.gameName = gameName;
        this.playerURL = playerURL;
        this.gameStatus = gameStatus;
        this.DateTitle = DateTitle;

    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getGameStatus() {
        return gameStatus;
    }

    public void setGameStatus(String gameStatus) {
        this.gameStatus = gameStatus;
    }

    public String getPlayerURL() {
        return playerURL;
    }

    public void setPlayerURL(String playerURL) {
        this.playerURL = playerURL;
    }
}
