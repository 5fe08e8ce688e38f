/*
 * Holds public, mutable static strings for a score service: save and get base URLs ending in a
 * question mark, a leaderboard ID and an SMID.
 */
package com.teldalio.templeplacerun;

public class Config {
	public static String saveScoreBaseURL = "http://scores.example/leaderboard/SaveScore?";

	public static String getScoreBaseURL = "http://scores.example/leaderboard/GetScore?";
	public static String leaderBoardID = "YOUR_LEADERBOARD_ID";
	public static String SMID = "YOUR_SMID";
}
