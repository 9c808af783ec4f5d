/*
 * Registration request holding an access token, a credential, an install key, an auto-login flag,
 * a promo code and a username, all set by the constructor. An optional stag value and a UtmData
 * record are added afterwards from a loosely keyed map through setDataFromMap, which setUtm_data
 * also calls. Several alternative key names are mapped onto each UtmData field in a fixed priority
 * order. username and stag have no getters, so they can only be read back through the serialized
 * form.
 */
package com.wd.games.model;

import java.util.Map;

public class JoshRegisterRequestData {
    private String accessToken;
    private String credential;
    private String promo_code;
    private String install_key;
    private boolean auto_login;
    private String  username;

    private String stag;
    private UtmData utm_data;

    public JoshRegisterRequestData(String accessToken, String credential, String install_key, boolean auto_login, String promoCode,String username) {
        this.accessToken = accessToken;
        this.credential = credential;
        this.install_key = install_key;
        this.auto_login = auto_login;
        this.promo_code = promoCode;
        this.username = username;
    }

    // Fills stag and attribution data from the first matching key of each group
    public void setDataFromMap(Map<String, Object> data_map) {
        // A null map returns early and leaves both stag and utm_data as they were.
        if (data_map == null) {
            return;
        }

        // The stag field changes only when the key is present with a non-null value; any
        // non-String value fails the cast with ClassCastException.
        if (data_map.containsKey("stag")) {
            if (data_map.get("stag") != null) {
                stag = (String) data_map.get("stag");
            }
        }

        // Each non-null call builds a fresh UtmData, so a second call replaces earlier attribution
        // data rather than merging with it.
        utm_data = new UtmData();
        // Within each chain the first key present wins, even when its value is null, because only
        // containsKey is checked. For example, a map holding both "ref_url" and "af_r" sets the
        // referral URL from "ref_url".
        if (data_map.containsKey("refferal_url")) {
            utm_data.setRefferal_url((String) data_map.get("refferal_url"));
        } else if (data_map.containsKey("ref_url")) {
            utm_data.setRefferal_url((String) data_map.get("ref_url"));
        } else if (data_map.containsKey("http_referrer")) {
            utm_data.setRefferal_url((String) data_map.get("http_referrer"));
        } else if (data_map.containsKey("oos_url")) {
            utm_data.setRefferal_url((String) data_map.get("oos_url"));
        } else if (data_map.containsKey("af_r")) {
            utm_data.setRefferal_url((String) data_map.get("af_r"));
        }

        if (data_map.containsKey("utm_source")) {
            utm_data.setUtm_source((String) data_map.get("utm_source"));
        } else if (data_map.containsKey("media_source")) {
            utm_data.setUtm_source((String) data_map.get("media_source"));
        } else if (data_map.containsKey("pid")) {
            utm_data.setUtm_source((String) data_map.get("pid"));
        }

        if (data_map.containsKey("utm_medium")) {
            utm_data.setUtm_medium((String) data_map.get("utm_medium"));
        } else if (data_map.containsKey("adset")) {
            utm_data.setUtm_medium((String) data_map.get("adset"));
        } else if (data_map.containsKey("af_adset")) {
            utm_data.setUtm_medium((String) data_map.get("af_adset"));
        }

        if (data_map.containsKey("utm_content")) {
            utm_data.setUtm_content((String) data_map.get("utm_content"));
        } else if (data_map.containsKey("adgroup")) {
            utm_data.setUtm_content((String) data_map.get("adgroup"));
        } else if (data_map.containsKey("af_ad")) {
            utm_data.setUtm_content((String) data_map.get("af_ad"));
        }

        if (data_map.containsKey("utm_campaign")) {
            utm_data.setCampaignsignup((String) data_map.get("utm_campaign"));
        } else if (data_map.containsKey("campaign")) {
            utm_data.setCampaignsignup((String) data_map.get("campaign"));
        } else if (data_map.containsKey("c")) {
            utm_data.setCampaignsignup((String) data_map.get("c"));
        }

        if (data_map.containsKey("campaign_id")) {
            utm_data.setCampaign_id((String) data_map.get("campaign_id"));
        } else if (data_map.containsKey("pid")) {
            utm_data.setCampaign_id((String) data_map.get("pid"));
        }

        // Unlike the stag field above, this copies the value even when it is null, as long as the
        // key is present.
        if (data_map.containsKey("stag")) {
            utm_data.setStag((String) data_map.get("stag"));
        }

        if (data_map.containsKey("utm_term")) {
            utm_data.setUtm_term((String) data_map.get("utm_term"));
        }
    }

    /**
     * Takes the raw map rather than a UtmData, and runs the whole of setDataFromMap, so it also
     * updates the stag field.
     */
    public void setUtm_data(Map<String, Object> data_map) {
        setDataFromMap(data_map);
    }

    public String getAccessToken() { return accessToken ; }

    public String getCredential() { return credential; }

    public String getInstall_key() { return install_key; }

    public String getPromo_code() {
        return promo_code;
    }

    public boolean isAuto_login() { return auto_login; }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setCredential(String credential) {
        this.credential = credential;
    }

    public void setInstall_key(String install_key) {
        this.install_key = install_key;
    }

    public void setStag(String stag) {
        this.stag = stag;
    }
}
