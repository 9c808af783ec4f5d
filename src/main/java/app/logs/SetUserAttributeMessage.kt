/*
 * Supplies a fixed log prefix for the user-attribute helpers: variant 0 gives the setUserAttribute
 * text, and any other variant gives the ISO date text, which ISO_DATE_MESSAGE returns.
 */
package app.logs

class SetUserAttributeMessage(val variant: Int) : Function0<String> {
    override fun invoke(): String {
        return when (variant) {
            0 -> "Core_MoEAnalyticsHelper setUserAttribute() : "
            else -> "Core_MoEAnalyticsHelper setUserAttributeISODate() : "
        }
    }

    companion object {
        init {
            SetUserAttributeMessage(0)
        }

        @JvmField
        val ISO_DATE_MESSAGE = SetUserAttributeMessage(1)

        init {
            SetUserAttributeMessage(2)
        }
    }
}
