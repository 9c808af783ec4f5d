/*
 * Holds UTM campaign parameters plus a campaign id, a referral URL and a stag value as plain
 * strings, each null until its setter runs.
 */
package com.wd.games.model;

public class UtmData {
    private String utm_source;
    private String utm_term;
    private String utm_campaign;
    private String campaign_id;
    private String refferal_url;
    private String utm_medium;
    private String utm_content;
    private String stag;

    public String getCampaign_id() {
        return campaign_id;
    }

    /**
     * Reads utm_campaign, though the accessor is named Campaignsignup.
     */
    public String getCampaignsignup() {
        return utm_campaign;
    }

    public String getRefferal_url() {
        return refferal_url;
    }

    public String getStag() {
        return stag;
    }

    public String getUtm_content() {
        return utm_content;
    }

    public String getUtm_medium() {
        return utm_medium;
    }

    public String getUtm_source() {
        return utm_source;
    }

    public String getUtm_term() {
        return utm_term;
    }

    public void setCampaign_id(String mCampaign_id) {
        this.campaign_id = mCampaign_id;
    }

    /**
     * Writes utm_campaign; no setter is named after that field, so this is the only way to set it.
     */
    public void setCampaignsignup(String campaignsignup) {
        this.utm_campaign = campaignsignup;
    }

    /**
     * Stores the URL string as given, with no parsing or validation.
     */
    public void setRefferal_url(String mReffral_Url) {
        this.refferal_url = mReffral_Url;
    }

    public void setStag(String mStag) {
        this.stag = mStag;
    }

    public void setUtm_content(String mUtm_Content) {
        this.utm_content = mUtm_Content;
    }

    public void setUtm_medium(String mUtm_Medium) {
        this.utm_medium = mUtm_Medium;
    }

    public void setUtm_source(String mUtm_Source) {
        this.utm_source = mUtm_Source;
    }

    public void setUtm_term(String mUtm_Term) {
        this.utm_term = mUtm_Term;
    }
}
