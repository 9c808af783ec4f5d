/*
 * Declares an empty model type with no fields, accessors or behaviour.
 */
package com.wd.games.model;

public class MatchesForHostContestResponseData {}
