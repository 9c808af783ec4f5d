/*
 * Holds the response to a document validation request: request, task and group ids, action, type,
 * status, message and error strings. A nested result says whether the document was readable and
 * which document type was detected. No setters exist, so values change only through Gson
 * deserialization.
 */
package com.wd.games.model;

import com.google.gson.annotations.SerializedName;

public class AIOIDFYDocValidationResponse {

    @SerializedName("result")
    private Result result;

    @SerializedName("request_id")
    private String requestId;

    @SerializedName("action")
    private String action;

    @SerializedName("error")
    private String error;

    @SerializedName("group_id")
    private String groupId;

    @SerializedName("task_id")
    private String taskId;

    @SerializedName("type")
    private String type;

    @SerializedName("message")
    private String message;

    @SerializedName("status")
    private String status;

    public String getAction() {
        return action;
    }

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

    public class Result {
        @SerializedName("is_readable")
        private boolean isReadable;

        @SerializedName("detected_doc_type")
        private String detectedDocType;

        public String getDetectedDocType() {
            return detectedDocType;
        }

        /**
         * Returns false when the JSON has no is_readable key, since the field keeps its boolean
         * default.
         */
        public boolean isReadable() {
            return isReadable;
        }
    }
}
