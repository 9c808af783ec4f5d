/*
 * Empty class; instances carry no data and define no methods.
 */
package com.wd.games.model;

public class MatchesResponseData {}
