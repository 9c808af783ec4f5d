/*
 * Gson model of a page entry, with an int id, a code and a name read from the JSON keys id, code
 * and name. It has getters only.
 */
package com.wd.games.model;

import com.google.gson.annotations.SerializedName;

public class GamePagesList {
    @SerializedName("id")
    private int pageId;

    @SerializedName("code")
    private String pageCode;

    @SerializedName("name")
    private String pageName;

    public int getPageId() {
        return pageId;
    }

    public String getPageCode() {
        return pageCode;
    }

    public String getPageName() {
        return pageName;
    }

}
