/*
 * Holds one leaderboard row with every field kept as a string, so score, rank and country reach
 * the list as the server's text. Nothing is checked or converted, and any field stays null until
 * its setter is called.
 */
package com.alrario.game;

/**
 * One leaderboard row as Getscoreinfo parses it and GlobalLeaderBoardAdapter shows it.
 */
public class GlobalLeaderboardBean {
    private String name;
    private String score;
    private String country;
    private String difficultyLevel;
    /**
     * The row's serial number on the board, where the first row reads "1".
     */
    private String sn;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setDifficultyLevel(String difficultyLevel) {
        this.difficultyLevel = difficultyLevel;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }
}
