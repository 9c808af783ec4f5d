/*
 * Gson model for one game entry. It holds ids for the game, its provider, its info record and its
 * content provider; strings for name, code, type, description, category, image, content provider
 * name, content provider image URL and orientation; and a boolean status. There is no constructor
 * and getters only, so values come from Gson. Any key missing from the JSON leaves its field at
 * the default: 0 for ints, false for status and null for strings.
 */
package com.wd.games.model;

import com.google.gson.annotations.SerializedName;

public class GameDeatailsObject {
    @SerializedName("gameId")
    private int gameId;
    @SerializedName("gameName")
    private String gameName;
    @SerializedName("gameCode")
    private String gameCode;
    @SerializedName("gameType")
    private String gameType;
    @SerializedName("gameDescription")
    private String gameDescription;
    /**
     * The game provider and the content provider are separate pairs, each filled from its own JSON
     * keys, so one entry can carry two different providers.
     */
    @SerializedName("gameProviderName")
    private String gameProviderName;
    @SerializedName("gameProviderId")
    private int gameProviderId;
    @SerializedName("gameCategory")
    private String gameCategory;
    @SerializedName("gameInfoId")
    private int gameInfoId;
    @SerializedName("gameImage")
    private String gameImage;
    @SerializedName("status")
    private boolean status;
    @SerializedName("contentProviderId")
    private int contentProviderId;
    @SerializedName("contentProviderName")
    private String contentProviderName;
    @SerializedName("contentProviderImageUrl")
    private String contentProviderImageUrl;
    @SerializedName("orientation")
    private String orientation;

    public int getGameId() {
        return gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public String getGameCode() {
        return gameCode;
    }

    public String getGameType() {
        return gameType;
    }

    public String getGameDescription() {
        return gameDescription;
    }

    public String getGameProviderName() {
        return gameProviderName;
    }

    public int getGameProviderId() {
        return gameProviderId;
    }

    public String getGameCategory() {
        return gameCategory;
    }

    public int getGameInfoId() {
        return gameInfoId;
    }

    public String getGameImage() {
        return gameImage;
    }

    /**
     * Returns the boolean read from "status", or false when that key was absent.
     */
    public boolean isStatus() {
        return status;
    }

    public int getContentProviderId() {
        return contentProviderId;
    }

    public String getContentProviderName() {
        return contentProviderName;
    }

    public String getContentProviderImageUrl() {
        return contentProviderImageUrl;
    }

    public String getOrientation() {
        return orientation;
    }

}
