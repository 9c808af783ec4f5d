/*
 * Holds nothing: an empty class with only the default constructor.
 */
package com.wd.games.model;

public class MyMatchesContestsResponseData {}
