/*
 * Gson wrapper for a priority-list response, pairing the "data" array of PriorityList entries with
 * two feature flags, wdPriorityEnabled and wdInstantFeeEnabled.
 */
package com.wd.games.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PriorityListResponseData {
    /**
     * Starts as an empty list, so the getter does not return null unless JSON or setPriorityData
     * puts null here. The getter returns this same list object, so changes made through it change
     * the stored data.
     */
    @SerializedName("data")
    private ArrayList<PriorityList> priorityData = new ArrayList<>();
    @SerializedName("wdPriorityEnabled")
    private boolean wdPriorityEnabled;
    @SerializedName("wdInstantFeeEnabled")
    private boolean wdInstantFeeEnabled;

    public List<PriorityList> getPriorityData() {
        return priorityData;
    }

    /**
     * Named with "get" rather than "is", unlike the other flag's getter. Callers must use this
     * exact name.
     */
    public boolean getWdPriorityEnabled() {
        return wdPriorityEnabled;
    }

    public boolean isWdInstantFeeEnabled() {
        return wdInstantFeeEnabled;
    }

    public void setPriorityData(ArrayList<PriorityList> priorityData) {
        this.priorityData = priorityData;
    }

    public void setWdInstantFeeEnabled(boolean wdInstantFeeEnabled) {
        this.wdInstantFeeEnabled = wdInstantFeeEnabled;
    }

    public void setWdPriorityEnabled(boolean wdPriorityEnabled) {
        this.wdPriorityEnabled = wdPriorityEnabled;
    }
}
