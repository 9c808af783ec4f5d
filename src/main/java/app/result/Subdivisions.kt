package app.result

/** @property isoCode ISO code of the subdivision. */
/** @property name Name of the subdivision. */
data class Subdivisions(val isoCode: String, val name: String)
