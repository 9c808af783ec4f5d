/*
 * Carries one game entry from a search result, mapping each JSON key through @SerializedName to a
 * field with a plain getter and setter. Ids and the status flag use boxed types, so a key missing
 * from the JSON yields null instead of 0 or false, and callers must null-check before unboxing.
 * Timestamps stay as strings.
 */
package com.wd.games.model;

import com.google.gson.annotations.SerializedName;

public class SearchGameListDetails {
    @SerializedName("contentProviderId")
    private Long mContentProviderId;
    /**
     * Typed Object, so Gson fills it with whatever JSON type arrives, such as a string, a Double,
     * a map or a list; callers must check the runtime type before casting.
     */
    @SerializedName("contentProviderImageUrl")
    private Object mContentProviderImageUrl;
    @SerializedName("contentProviderName")
    private String mContentProviderName;
    /**
     * createdAt and updatedAt are kept as raw JSON strings, with no date parsing here.
     */
    @SerializedName("createdAt")
    private String mCreatedAt;
    @SerializedName("gameCategory")
    private String mGameCategory;
    @SerializedName("gameDescription")
    private String mGameDescription;
    @SerializedName("gameId")
    private Long mGameId;
    @SerializedName("gameImage")
    private String mGameImage;
    @SerializedName("gameInfoId")
    private Long mGameInfoId;
    @SerializedName("gameName")
    private String mGameName;
    /**
     * gameProvider, gameProviderId and gameProviderName are three independent keys, and nothing
     * here keeps them consistent with each other.
     */
    @SerializedName("gameProvider")
    private String mGameProvider;
    @SerializedName("gameProviderId")
    private Long mGameProviderId;
    @SerializedName("gameProviderName")
    private String mGameProviderName;
    @SerializedName("gameType")
    private String mGameType;
    /**
     * Object for the same reason as the content provider image URL, so its runtime type depends on
     * the payload.
     */
    @SerializedName("orientation")
    private Object mOrientation;
    /**
     * Boxed Boolean that is null when absent, so using getStatus() directly as a condition throws
     * on a missing key.
     */
    @SerializedName("status")
    private Boolean mStatus;
    @SerializedName("updatedAt")
    private String mUpdatedAt;

    public Long getContentProviderId() {
        return mContentProviderId;
    }

    /**
     * Setters store any value, null included, without checks.
     */
    public void setContentProviderId(Long contentProviderId) {
        mContentProviderId = contentProviderId;
    }

    public Object getContentProviderImageUrl() {
        return mContentProviderImageUrl;
    }

    public void setContentProviderImageUrl(Object contentProviderImageUrl) {
        mContentProviderImageUrl = contentProviderImageUrl;
    }

    public String getContentProviderName() {
        return mContentProviderName;
    }

    public void setContentProviderName(String contentProviderName) {
        mContentProviderName = contentProviderName;
    }

    public String getCreatedAt() {
        return mCreatedAt;
    }

    public void setCreatedAt(String createdAt) {
        mCreatedAt = createdAt;
    }

    public String getGameCategory() {
        return mGameCategory;
    }

    public void setGameCategory(String gameCategory) {
        mGameCategory = gameCategory;
    }

    public String getGameDescription() {
        return mGameDescription;
    }

    public void setGameDescription(String gameDescription) {
        mGameDescription = gameDescription;
    }

    public Long getGameId() {
        return mGameId;
    }

    public void setGameId(Long gameId) {
        mGameId = gameId;
    }

    public String getGameImage() {
        return mGameImage;
    }

    public void setGameImage(String gameImage) {
        mGameImage = gameImage;
    }

    public Long getGameInfoId() {
        return mGameInfoId;
    }

    public void setGameInfoId(Long gameInfoId) {
        mGameInfoId = gameInfoId;
    }

    public String getGameName() {
        return mGameName;
    }

    public void setGameName(String gameName) {
        mGameName = gameName;
    }

    public String getGameProvider() {
        return mGameProvider;
    }

    public void setGameProvider(String gameProvider) {
        mGameProvider = gameProvider;
    }

    public Long getGameProviderId() {
        return mGameProviderId;
    }

    public void setGameProviderId(Long gameProviderId) {
        mGameProviderId = gameProviderId;
    }

    public String getGameProviderName() {
        return mGameProviderName;
    }

    public void setGameProviderName(String gameProviderName) {
        mGameProviderName = gameProviderName;
    }

    public String getGameType() {
        return mGameType;
    }

    public void setGameType(String gameType) {
        mGameType = gameType;
    }

    public Object getOrientation() {
        return mOrientation;
    }

    public void setOrientation(Object orientation) {
        mOrientation = orientation;
    }

    public Boolean getStatus() {
        return mStatus;
    }

    public void setStatus(Boolean status) {
        mStatus = status;
    }

    public String getUpdatedAt() {
        return mUpdatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        mUpdatedAt = updatedAt;
    }
}
