/*
 * Builds a log line lazily: invoke picks a fixed template by kind and inserts value into it, and
 * any kind without its own branch uses the notification-tag template.
 */
package app.log2

class LogMessageSupplier(val kind: Int, val value: String) : kotlin.jvm.functions.Function0<String> {

  fun message(): String = when(kind) {
    0 -> "Core_DataUtils getDeviceId() : $value"
    1 -> "Core_ReportsManager backgroundSync() : SyncType: $value"
    2 -> "Image download failed: $value"
    3 -> "Core_Utils getSha256ForString() : Hashing with SHA-256 failed for $value"
    4 -> "Core_Utils isIsoDate() : Not an ISO Date String $value"
    5 -> "$value ------Start of bundle extras------"
    7 ->  "$value ------Start of bundle extras------"
    8 -> "$value -------End of bundle extras-------"
    9 -> "FCM_7.2.0_TokenRegistrationHandler processPushToken() : Token: $value"
    else -> "$value postNotification(): Posting Notification With Tag: $value"
  }

  /**
   * The string is rebuilt on every call, using the value given at construction.
   */
  override operator fun invoke() = message()

}
