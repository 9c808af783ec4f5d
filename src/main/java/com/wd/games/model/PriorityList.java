/*
 * Gson model for one priority option in a list. It holds a code, name and description, a maximum
 * amount kept as a string, an int id, a float percentage and an int rank. The setters store values
 * without checks, so any ordering by rank or use of the percentage is left to the caller.
 */
package com.wd.games.model;

import com.google.gson.annotations.SerializedName;

public class PriorityList {
    @SerializedName("code")
    private String code;
    @SerializedName("description")
    private String description;
    @SerializedName("name")
    private String name;
    /**
     * Starts as an empty string rather than null. It becomes null only if a setter or the parsed
     * JSON assigns null.
     */
    @SerializedName("maxAmount")
    private String maxAmount = "";

    @SerializedName("priorityId")
    private int priorityId;
    /**
     * Kept as a float. The scale of the percentage is not set here.
     */
    @SerializedName("priorityPct")
    private float priorityPct;
    @SerializedName("rank")
    private int rank;

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public String getMaxAmount() {
        return maxAmount;
    }

    public String getName() {
        return name;
    }

    public int getPriorityId() {
        return priorityId;
    }

    public float getPriorityPct() {
        return priorityPct;
    }

    public int getRank() {
        return rank;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setMaxAmount(String maxAmount) {
        this.maxAmount = maxAmount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPriorityId(int priorityId) {
        this.priorityId = priorityId;
    }

    public void setPriorityPct(float priorityPct) {
        this.priorityPct = priorityPct;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }
}
