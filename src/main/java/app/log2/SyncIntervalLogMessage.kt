/*
 * Builds a sync-interval log line, reading the shared long reference's current element when
 * invoked.
 */
package app.log2

import kotlin.jvm.internal.Ref

class SyncIntervalLogMessage(val syncInterval: Ref.LongRef) : Function0<String> {

  override fun invoke(): String {
    return "Core_DataUtils getBackgroundSyncInterval() : Sync Interval: ${syncInterval.element}"
  }

}
