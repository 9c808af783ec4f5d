/*
 * Request body for a password change, holding the old, new and confirmation passwords and the
 * access token. The values are set only in the constructor.
 */
package com.wd.games.model;

public class ChangePwdRequestData {

	public ChangePwdRequestData(String old_password, String new_password, String confirm_password, String accessToken) {

		this.old_password = old_password;
		this.new_password = new_password;
		this.confirm_password = confirm_password;
		this.accessToken = accessToken;
	}

	private String old_password;

	private String new_password;

	private String confirm_password;

	private String accessToken;

}
