/*
 * Holds the response to an Aadhaar extraction request: ids, type, status, message and error
 * strings, plus a result that wraps the extracted card fields. Callers reach the card details
 * through getResult().getExtractionOutput(). Either step returns null when the JSON omits that
 * object. Every extracted value, is_scanned, pincode and the birth year included, is kept as a
 * String exactly as received.
 */
package com.wd.games.model;

import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

public class AIOIDFYExtractAadhaarDetailsResponse {

    @SerializedName("result")
    private Result result;

    @SerializedName("request_id")
    private String requestId;

    @SerializedName("task_id")
    private String taskId;

    @SerializedName("group_id")
    private String groupId;

    @SerializedName("type")
    private String type;

    @SerializedName("status")
    private String status;

    @SerializedName("message")
    private String message;

    @SerializedName("error")
    private String error;

    public String getError() {
        return error;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getMessage() {
        return message;
    }

    public String getRequestId() {
        return requestId;
    }

    public Result getResult() {
        return result;
    }

    public String getStatus() {
        return status;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getType() {
        return type;
    }

    /**
     * Wraps only extraction_output; a result without that key yields null from
     * getExtractionOutput.
     */
    public class Result {
        @SerializedName("extraction_output")
        private ExtractionOutput extractionOutput;

        public ExtractionOutput getExtractionOutput() {
            return extractionOutput;
        }
    }

    /**
     * Field names and getters keep the underscored JSON key spelling, so each getter matches the
     * key it reads.
     */
    public class ExtractionOutput {
        /**
         * A String rather than a boolean, so whatever text the service sends is kept unchanged.
         */
        @SerializedName("is_scanned")
        private String is_scanned;

        @SerializedName("name_on_card")
        private String name_on_card;

        @SerializedName("fathers_name")
        private String fathers_name;

        @SerializedName("date_of_birth")
        private String date_of_birth;

        @SerializedName("year_of_birth")
        private String year_of_birth;

        @SerializedName("id_number")
        private String id_number;

        @SerializedName("address")
        private String address;

        @SerializedName("pincode")
        private String pincode;

        @SerializedName("state")
        private String state;

        @SerializedName("house_number")
        private String house_number;

        @SerializedName("street_address")
        private String street_address;

        @SerializedName("gender")
        private String gender;

        public String getAddress() {
            return address;
        }

        public String getDate_of_birth() {
            return date_of_birth;
        }

        public String getFathers_name() {
            return fathers_name;
        }

        public String getGender() {
            return gender;
        }

        public String getHouse_number() {
            return house_number;
        }

        public String getId_number() {
            return id_number;
        }

        public String getIs_scanned() {
            return is_scanned;
        }

        public String getName_on_card() {
            return name_on_card;
        }

        public String getPincode() {
            return pincode;
        }

        public String getState() {
            return state;
        }

        public String getStreet_address() {
            return street_address;
        }

        public String getYear_of_birth() {
            return year_of_birth;
        }

        @Override
        public String toString() {
            return new GsonBuilder().serializeNulls().create().toJson(this);
        }
    }
}
