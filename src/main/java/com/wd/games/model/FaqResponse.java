package com.wd.games.model;

import com.google.gson.annotations.SerializedName;

/**
 * One FAQ entry of getFaqsByPageName (read through FaqResponseListToken): the question and its
 * answer, which may hold HTML.
 */
public class FaqResponse {

	@SerializedName("question")
	private String question;

	@SerializedName("answer")
	private String answer;

	public String getQuestion() {
		return question;
	}

	public String getAnswer() {
		return answer;
	}
}
