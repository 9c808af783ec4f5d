package app.result

/** @property code Code of continent. */
/** @property name Name of continent. */
data class Continent(val code: String, val name: String)
