package app.result

/**
 * @property accuracyRadius Accuracy radius of the user's approximate location
 * @property latitude Estimated latitude of user's location
 * @property longitude Estimated longitude of user's location
 * @property postalCode The postal code associated with the users IP address
 * @property timezone User's time zone name
 * @property city Estimated city of user's location
 * @property country Estimated country of user's location
 * @property continent Continent of user's location
 * @property subdivisions List of subdivisions of user's location
 */
data class IpLocation(
    val accuracyRadius: Int,
    val latitude: Double,
    val longitude: Double,
    val postalCode: String,
    val timezone: String,
    val city: City,
    val country: Country,
    val continent: Continent,
    val subdivisions: List<Subdivisions>
)
