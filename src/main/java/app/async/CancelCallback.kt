/*
 * Relays how a deferred task finished into a future, or forwards a click. In case 0 it marks the
 * completer as attempted, then cancels, fails or fulfils the completer's future according to the
 * throwable it receives. It drops the completer's tag and future references once the future
 * accepts that outcome. Any other case passes the source to a click listener's handle.
 */
package app.async

import app.coroutines2.LeaderboardClickListener
import java.util.concurrent.CancellationException

import futures.CompletionFuture
import futures.FutureCompleter

import tasks.DeferredResult

class CancelCallback(val caseId: Int, val context: Any, val source: Any?) : Function1<Throwable?, Unit> {
  override operator fun invoke(e: Throwable?) {
    when (caseId) {
      0 -> {
        if (e != null) {
          if (e is CancellationException) {
            (context as FutureCompleter).attempted = true

            val j: CompletionFuture? = (context as FutureCompleter).future

            if (j != null) {
              // The fields are cleared only when the delegate accepts the cancel, so a future that
              // was already completed leaves the completer's references in place.
              if (j.delegate.cancel(true)) {
                context.tag = null
                context.future = null
                context.cancellationFuture = null
              }
            }
          } else {
            (context as FutureCompleter).attempted = true

            val j: CompletionFuture? = (context as FutureCompleter).future

            if (j != null) {
              if (j.delegate.setException(e)) {
                context.tag = null
                context.future = null
                context.cancellationFuture = null
              }
            }
          }
        } else {
          // A null throwable means the source finished normally, so the source must be a
          // DeferredResult here and its completed value is read.
          val k: DeferredResult = (source as DeferredResult)
          val result: Any? = k.getCompleted()

          (context as FutureCompleter).attempted = true

          val j: CompletionFuture? = (context as FutureCompleter).future

          if (j != null) {
            // As in the failure branches, the references are released only if set succeeds.
            if (j.delegate.set(result)) {
              context.tag = null
              context.future = null
              context.cancellationFuture = null
            }
          }
        }
      }

      else -> (context as LeaderboardClickListener).handle(source)
    }
  }
}
