/*
 * Holds one key and value pair of strings, with data-class equality, hashing and copy.
 */
package app.logging2

data class LogData(val key: String, val value: String)
