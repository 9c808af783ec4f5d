package com.wd.games.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One lobby category with its games. "id" maps to catId and "imageUrl" to catImage, as in
 * GamesProviderList.
 */
public class GamePagesCategoriesList {
    @SerializedName("id")
    private int catId;
    @SerializedName("name")
    private String catName;
    @SerializedName("imageUrl")
    private String catImage;
    @SerializedName("games")
    private ArrayList<GameDeatailsObject> gameDeatailsList = new ArrayList<>();

    public int getCatId() {
        return catId;
    }

    public String getCatName() {
        return catName;
    }

    public String getCatImage() {
        return catImage;
    }

    public ArrayList<GameDeatailsObject> getGameDeatailsList() {
        return gameDeatailsList;
    }
}
