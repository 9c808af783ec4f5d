/*
 * Gson model for a response envelope holding a code, a message, a boolean status and a nested data
 * object of string identifiers. @SerializedName ties each field to its JSON key. Keys missing from
 * the JSON leave the strings null and the boolean false. Every value is kept exactly as received,
 * with no parsing or checks.
 */
package com.wd.games.model;

import com.google.gson.annotations.SerializedName;

public class PlayerPublicKey {
    @SerializedName("code")
    private String code;
    @SerializedName("data")
    private RequestId2Data data;
    @SerializedName("message")
    private String message;

    /**
     * A boolean that reads false when the key is absent. It is separate from the string status
     * inside the nested data object.
     */
    @SerializedName("status")
    private boolean status;

    public String getCode() {
        return code;
    }

    public RequestId2Data getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean isStatus() {
        return status;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(RequestId2Data data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    /**
     * Declared static, so an instance does not need an outer PlayerPublicKey.
     */
    public static class RequestId2Data {
        /**
         * Kept as the raw JSON string. No date parsing is done here.
         */
        @SerializedName("createdAt")
        private String createdAt;

        @SerializedName("fingerprint")
        private String fingerprint;

        @SerializedName("linkedId")
        private String linkedId;

        @SerializedName("requestId")
        private String requestId;

        @SerializedName("status")
        private String status;

        @SerializedName("visitorId")
        private String visitorId;

        public String getCreatedAt() {
            return createdAt;
        }

        public String getFingerprint() {
            return fingerprint;
        }

        public String getLinkedId() {
            return linkedId;
        }

        public String getRequestId() {
            return requestId;
        }

        public String getStatus() {
            return status;
        }

        public String getVisitorId() {
            return visitorId;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public void setFingerprint(String fingerprint) {
            this.fingerprint = fingerprint;
        }

        public void setLinkedId(String linkedId) {
            this.linkedId = linkedId;
        }

        public void setRequestId(String requestId) {
            this.requestId = requestId;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setVisitorId(String visitorId) {
            this.visitorId = visitorId;
        }
    }
}
