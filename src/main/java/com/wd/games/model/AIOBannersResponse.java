/*
 * Describes a banner: title, image URL, notes or description, and a call to action naming a page
 * to open with up to two keys. Gson fills it from the JSON names. The two constructors build
 * banners in code; the four-argument one stores the URL as the page to open and the action text as
 * pageTitle.
 */
package com.wd.games.model;

import com.google.gson.annotations.SerializedName;

public class AIOBannersResponse {

    @SerializedName("title")
    private String title;

    public String getTitle() {
        return title;
    }

    /**
     * Static nested, so it can be created without a banner instance. The three-argument
     * constructor leaves mPageId null.
     */
    public static class AIOCallTOAction {
        @SerializedName("pageId")
        private String mPageId;

        @SerializedName("page")
        private String mPageToOpen;

        @SerializedName("key")
        private String mKey;

        @SerializedName("key2")
        private String mParentKey;

        public AIOCallTOAction(String mPageToOpen, String mKey, String mParentKey) {
            this.mPageToOpen = mPageToOpen;
            this.mKey = mKey;
            this.mParentKey = mParentKey;
        }

        public String getmKey() {
            return mKey;
        }

        public String getmPageId() {
            return mPageId;
        }

        public String getmPageToOpen() {
            return mPageToOpen;
        }

        public String getmParentKey() {
            return mParentKey;
        }

        public void setmPageToOpen(String mPageToOpen) {
            this.mPageToOpen = mPageToOpen;
        }
    }

    @SerializedName("imageUrl")
    private String mImageUrl;

    @SerializedName("cta")
    private AIOCallTOAction mCallToAction;

    @SerializedName("notes")
    private String notes;

    @SerializedName("desc")
    private String desc;

    private String pageTitle;

    public AIOBannersResponse(String mImageUrl, AIOCallTOAction mCallToAction) {
        this.mImageUrl = mImageUrl;
        this.mCallToAction = mCallToAction;
    }

    public AIOBannersResponse(String title, String img, String action, String url) {
        this.title = title;
        this.mImageUrl = img;
        // A banner built this way has null key and parent key, and a null page id.
        this.mCallToAction = new AIOCallTOAction(url, null, null );
        this.pageTitle = action;
    }

    public AIOCallTOAction getmCallToAction() {
        return mCallToAction;
    }

    public String getmImageUrl() {
        return mImageUrl;
    }

    public String getNotes() {
        // Returns notes when it is set, otherwise desc, and otherwise an empty string, so callers
        // never get null. For example, notes null and desc "Offer" gives "Offer".
        if (notes == null && desc != null) {
            return desc;
        } else if (notes != null){
            return notes;
        } else {
            return "";
        }
    }

    public String getDesc() {
        return desc;
    }

    public String getPageTitle() {
        return pageTitle;
    }
}
