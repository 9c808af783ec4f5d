/*
 * Gson model of a provider entry: JSON "id" fills catId, "name" fills providerName and "imageUrl"
 * fills catImage. The setters let code build or change entries after parsing. Renaming a field
 * leaves the JSON mapping unchanged, because the annotation fixes the key.
 */
package com.wd.games.model;

import com.google.gson.annotations.SerializedName;

public class GamesProviderList {
    @SerializedName("id")
    private int catId;
    @SerializedName("name")
    private String providerName;
    @SerializedName("imageUrl")
    private String catImage;

    public int getCatId() {
        return catId;
    }

    public String getProviderName() {
        return providerName;
    }

    public String getCatImage() {
        return catImage;
    }

    public void setCatId(int catId) {
        this.catId = catId;
    }

    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    public void setCatImage(String catImage) {
        this.catImage = catImage;
    }

}
