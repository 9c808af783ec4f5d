/*
 * Empty type that declares no fields, constructors or methods of its own.
 */
package com.wd.games.model;

public class MyContestsForMatchesResponseData {}
