/*
 * Cancellation callback that ignores its cause and cancels the target with the token held in
 * state.
 */
package app.coroutines2

class CancelHandler(
    private val target: LeaderboardClickListener,
    private val state: CancelState,
    private val kind: Int,
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        when (kind) {
            0 -> target.cancel(state.token)
            else -> {
                // Kinds other than 0 first store the token through stateUpdater, then cancel.
                LeaderboardClickListener.stateUpdater.set(target, state.token)
                target.cancel(state.token)
            }
        }
    }
}
