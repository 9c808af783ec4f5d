package app.exception

import app.platform.SuppressionStrategy

open class SuppressedExceptionAdder() : SuppressionStrategy() {

    /**
     * The argument is ignored, so this behaves exactly like the no-argument constructor.
     */
    constructor(@Suppress("UNUSED_PARAMETER") marker: Int) : this()

    // Below SDK level 19 the base implementation is used instead of Throwable.addSuppressed.
    final override fun addSuppressed(cause: Throwable, exception: Throwable) {
        val sdkInt = ApiLevel.sdkInt
        // An unknown (null) level counts as new enough and uses Throwable.addSuppressed.
        if (sdkInt != null && sdkInt < 19) {
            super.addSuppressed(cause, exception)
        } else {
            cause.addSuppressed(exception)
        }
    }
}
