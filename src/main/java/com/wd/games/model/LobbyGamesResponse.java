/*
 * Gson-mapped lobby entry for one game, holding its name, orientation, provider, rank, type and
 * table type, each with a getter and a setter. Only getGameName guards against a missing value.
 * The other getters return whatever was stored, including null, and gameRank stays 0 when its key
 * is absent.
 */
package com.wd.games.model;

import com.google.gson.annotations.SerializedName;

public class LobbyGamesResponse {

    @SerializedName("gameName")
    private String gameName;
    @SerializedName("orientation")
    private String gameOrientation;
    @SerializedName("provider")
    private String gameProvider;
    @SerializedName("gameRank")
    private int gameRank;
    @SerializedName("gameType")
    private String gameType;
    @SerializedName("tableType")
    private String tableType;

    public String getGameName() {
        // Replaces a null name with "N/A", so display code never receives null here even after
        // setGameName(null).
        return gameName != null ? gameName : "N/A";
    }

    public String getGameOrientation() {
        return gameOrientation;
    }

    /**
     * Read from the "provider" key rather than "gameProvider".
     */
    public String getGameProvider() {
        return gameProvider;
    }

    public int getGameRank() {
        return gameRank;
    }

    public String getGameType() {
        return gameType;
    }

    public String getTableType() {
        return tableType;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setGameOrientation(String gameOrientation) {
        this.gameOrientation = gameOrientation;
    }

    public void setGameProvider(String gameProvider) {
        this.gameProvider = gameProvider;
    }

    public void setGameRank(int gameRank) {
        this.gameRank = gameRank;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public void setTableType(String tableType) {
        this.tableType = tableType;
    }
}
