/*
 * Empty class with no fields or methods, so an instance carries no data.
 */
package com.wd.games.model;

public class GameHistoryResponse {
}
