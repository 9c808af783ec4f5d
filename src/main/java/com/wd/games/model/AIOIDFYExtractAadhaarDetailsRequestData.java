/*
 * Carries the body of an Aadhaar extraction request: task id, group id and the document data. All
 * fields are final. DocumentData always sets consent to "yes", so callers pass only document1.
 */
package com.wd.games.model;

public class AIOIDFYExtractAadhaarDetailsRequestData {

    public final String task_id;
    public final String group_id;
    public final DocumentData data;

    public AIOIDFYExtractAadhaarDetailsRequestData(String task_id, String group_id, DocumentData data) {
        this.task_id = task_id;
        this.group_id = group_id;
        this.data = data;
    }

    public static class DocumentData {
        public final String document1;
        public final String consent;

        public DocumentData(String document1) {
            this.consent = "yes";
            this.document1 = document1;
        }
    }
}
