/*
 * Declares an empty class with no fields or methods.
 */
package com.wd.games.model;

public class AllTeamsForContestResponseData {
}
