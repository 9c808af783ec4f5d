package app.result

/** Represents a response returned by the Fingerprint API. */
data class FingerprintJSProResponse(

    /** Identifier of the request. */
    val requestId: String,

    /** Visitor identifier. */
    val visitorId: String,

    /** Computed [ConfidenceScore] for this [visitorId]. */
    val confidenceScore: ConfidenceScore,

    /** Indicates whether an existing visitor ID was found. */
    val visitorFound: Boolean,

    /** The IP address of the visitor. */
    val ipAddress: String,

    /** The estimated location of the visitor based on their IP address. */
    val ipLocation: IpLocation?,

    val osName: String,
    val osVersion: String,
    val firstSeenAt: Timestamp,
    val lastSeenAt: Timestamp,

    /** JSON string of the requested data. */
    val asJson: String,

    /** Optional error message. */
    val errorMessage: String? = null
)
