/*
 * Declares an empty marker interface with no methods for types to implement.
 */
package app.ui2;

public interface ContestMarker { }
