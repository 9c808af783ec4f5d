package inapp

abstract class InAppHelper {
    companion object {

        /**
         * Compile-time constant, so it is inlined into callers.
         */
        const val NONE: Int = 0

        /**
         * Runs once, when the companion first loads; reading NONE alone does not trigger it.
         */
        init {
            // Maps created at class load and not retained.
            LinkedHashMap<Any, Any>()
            LinkedHashMap<Any, Any>()
            LinkedHashMap<Any, Any>()
            LinkedHashMap<Any, Any>()
            LinkedHashMap<Any, Any>()
            LinkedHashMap<Any, Any>()
            LinkedHashMap<Any, Any>()
        }

        // Always fails: no SDK instance is supplied here.
        @JvmStatic
        fun checkSdkInstance() {
            throw NullPointerException("sdkInstance")
        }
    }
}
