/*
 * Supplies fixed log message prefixes as a no-argument function, so a label can be passed wherever
 * a () -> String is expected. The text is chosen only when the label is invoked.
 */
package app.constants

// Each index selects one fixed log message.
class LogLabels(@JvmField val index: Int) : () -> String {
    /**
     * Some indexes share a text: 4 repeats the prefix of 2, 11 and 12 share one, and 19 and 20
     * share one. Any index not listed, including negatives, gives the scaleLandscapeBitmap text.
     */
    override fun invoke(): String = when (index) {
        0 -> "PushBase_8.3.0_StatsTracker addAttributesToProperties() : "
        1 -> "PushBase_8.3.0_StatsTracker addTemplateMetaToProperties() : "
        2 -> "PushBase_8.3.0_StatsTracker logNotificationClick() : "
        3 -> "PushBase_8.3.0_StatsTracker logNotificationClick() : Campaign id not present"
        4 -> "PushBase_8.3.0_StatsTracker logNotificationClick() : "
        5 -> "PushBase_8.3.0_StatsTracker logNotificationDismissed() : "
        6 -> "PushBase_8.3.0_StatsTracker logNotificationImpression() : Campaign Id empty"
        7 -> "PushBase_8.3.0_StatsTracker logNotificationImpression() : "
        8 -> "PushBase_8.3.0_Utils addNotificationToInboxIfRequired() : Will not add notification to inbox. Skip enabled."
        9 -> "PushBase_8.3.0_Utils addNotificationToInboxIfRequired() : "
        10 -> "PushBase_8.3.0_Utils addPayloadToUri() : "
        11, 12 -> "PushBase_8.3.0_Utils clearData() : "
        13 -> "PushBase_8.3.0_Utils convertBundleToJsonString() : "
        14 -> "PushBase_8.3.0_Utils deleteCachedImages(): Cannot proceed further campaignId is empty."
        15 -> "PushBase_8.3.0_Utils deleteCachedImages(): Deletion not required for persistent push notification clicked."
        16 -> "PushBase_8.3.0_Utils deleteCachedImages() : "
        17 -> "PushBase_8.3.0_Utils deleteCachedImagesAsync() : "
        18 -> "PushBase_8.3.0_Utils getActionsFromBundle() : "
        19, 20 -> "PushBase_8.3.0_Utils notifyTokenAvailable() : "
        else -> "PushBase_8.3.0_Utils scaleLandscapeBitmap() : "
    }

    /**
     * The two shared instances hold indexes 19 and 20; both return the same notifyTokenAvailable
     * text, so they differ only by index.
     */
    companion object {
        @JvmField
        val NOTIFY_TOKEN_FIRST = LogLabels(19)

        @JvmField
        val NOTIFY_TOKEN_SECOND = LogLabels(20)
    }
}
