package app.result

/** @property code Country code. */
/** @property name Country name. */
data class Country(val code: String, val name: String)
