/*
 * Request body for a document validation call: a task id, a group id and one document with its
 * type.
 */
package com.wd.games.model;

public class AIOIDFYValidateDocumentRequestData {

	public final String task_id;
	public final String group_id;
	public final DocumentData data;

	public AIOIDFYValidateDocumentRequestData(String taskId, String groupId, DocumentData data) {
		this.task_id = taskId;
		this.group_id = groupId;
		this.data = data;
	}

	public static class DocumentData {
		public final String document1;
		public final String doc_type;

		public DocumentData(String document1, String doc_type) {
			this.document1 = document1;
			this.doc_type = doc_type;
		}
	}
}
