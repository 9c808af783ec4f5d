/*
 * Holder for a single int with a getter and setter. It has no SerializedName, so any Gson mapping
 * uses the field name itself as the JSON key.
 */
package com.wd.games.model;

public class HaptikStatusResponse {
    private int haptikIsEnabled;

    public int getHaptikIsEnabled() {
        return haptikIsEnabled;
    }

    public void setHaptikIsEnabled(int haptikIsEnabled) {
        this.haptikIsEnabled = haptikIsEnabled;
    }
}
