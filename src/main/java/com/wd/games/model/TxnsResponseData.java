/*
 * Declares a model type that has no fields, constructors or methods.
 */
package com.wd.games.model;

public class TxnsResponseData {
}
