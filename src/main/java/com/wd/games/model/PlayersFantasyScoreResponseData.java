/*
 * Empty model with no fields or methods, so it carries no data.
 */
package com.wd.games.model;

public class PlayersFantasyScoreResponseData {
}
