package app.result

/**
 * @property global The global timestamp of when the event took place.
 * @property subscription The timestamp relative to the subscription.
 */
data class Timestamp(val global: String, val subscription: String)
