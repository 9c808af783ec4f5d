/*
 * Empty model class with no state; only Object's members are available.
 */
package com.wd.games.model;

public class MyTeamsForContestSelectionResponseData {}
