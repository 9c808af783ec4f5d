/*
 * Row of a user's contest history: serial number, match, date, team joined and match points, set
 * only through the constructor.
 */
package com.wd.games.model;

public class ContestJoinedUserHistoryData {

	private int s_no;
	private String matches;
	private String date;
	private String team_joined;
	private String match_points;

	public ContestJoinedUserHistoryData(int s_no, String matches, String date, String team_joined, String match_points) {
		this.s_no = s_no;
		this.matches = matches;
		this.date = date;
		this.team_joined = team_joined;
		this.match_points = match_points;
	}
}
