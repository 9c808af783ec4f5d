/*
 * Declares an empty public class with no members or constructor parameters.
 */
package app.ranges

public class IntProgressionCompanion
