/*
 * Carries the body of a PAN extraction request: task id, group id and the document data, all
 * final. Unlike the Aadhaar request, its DocumentData holds only document1 and carries no consent
 * value.
 */
package com.wd.games.model;

public class AIOIDFYExtractPanDetailsRequestData {

    public final String task_id;
    public final String group_id;
    public final DocumentData data;

    public AIOIDFYExtractPanDetailsRequestData(String task_id, String group_id, DocumentData data) {
        this.task_id = task_id;
        this.group_id = group_id;
        this.data = data;
    }

    public static class DocumentData {
        public final String document1;

        public DocumentData(String document1) {
            this.document1 = document1;
        }
    }
}
