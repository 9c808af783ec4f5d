package app.result

/** @property name The city name. */
data class City(val name: String)
