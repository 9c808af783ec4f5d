/*
 * Runs one of three jobs chosen by kind, casting the five untyped constructor values to the types
 * that job expects. Kind 0 computes a signal hash for a version and a stability level. It picks
 * version-specific lists of spec-and-supplier pairs and filters them through a local collect
 * function, then hashes the surviving items with MultiRoleHolder.buildHash and hands the final
 * string to a callback. Kind 1 reports two of its values to ErrorLogger and then throws. Any other
 * kind starts a job through a JobHandler when AnalyticsRegistry has no entries; otherwise it
 * reports the first entry and throws.
 */
package app.signals

import android.app.job.JobParameters
import android.content.Context
import app.constants.PushHelper
import app.core.MultiRoleHolder
import app.modules.AnalyticsRegistry
import app.trigger.TriggerConfig
import campaign.Campaign
import com.google.android.gms.internal.measurement.x5_2
import jobs.JobHandler
import legacy.workItemB
import legacy.workItemC
import legacy.workItemD
import payload.CampaignPayload
import preconditions.AdsPreconditions
import providers.AppUser
import providers.BankAccountViewHolder
import providers.BankSwitchListener
import providers.CategoryClickListener
import providers.CategoryViewHolder
import providers.ContestActions
import providers.ContestCountdownTimer
import providers.ContestTimerHolder
import providers.DebugFlags
import providers.Failure
import providers.GameListAdapter
import providers.InningsFragmentAdapter
import providers.LobbyCardClickListener
import providers.LobbyTimerListener
import providers.LoyaltyFragment
import providers.OfferViewHolder
import providers.OffersAdapter
import providers.SignalItem
import providers.SignalProvider1
import providers.SignalProvider10
import providers.SignalProvider11
import providers.SignalProvider12
import providers.SignalProvider13
import providers.SignalProvider14
import providers.SignalProvider15
import providers.SignalProvider16
import providers.SignalProvider17
import providers.SignalProvider18
import providers.SignalProvider19
import providers.SignalProvider2
import providers.SignalProvider20
import providers.SignalProvider21
import providers.SignalProvider22
import providers.SignalProvider23
import providers.SignalProvider24
import providers.SignalProvider25
import providers.SignalProvider26
import providers.SignalProvider27
import providers.SignalProvider28
import providers.SignalProvider29
import providers.SignalProvider3
import providers.SignalProvider30
import providers.SignalProvider31
import providers.SignalProvider32
import providers.SignalProvider4
import providers.SignalProvider5
import providers.SignalProvider6
import providers.SignalProvider7
import providers.SignalProvider8
import providers.SignalProvider9
import providers.SignalRegistry
import providers.SignalSpec
import providers.WorkItem
import providers.WorkItemSource
import providers.workItemA
import providers.workItemX
import release.Stability
import scheduling.JobParametersDelegate
import triggers.CampaignModule
import triggers.EvaluationTriggerPoint

/**
 * A Runnable whose behaviour depends entirely on kind: 0, 1, or anything else. The same five slots
 * carry different types per kind. For kind 0, first is the version, second the hasher, third the
 * holder of the registry, fourth the stability level and fifth a (String) -> Unit callback. No
 * value is returned, so kind 0 delivers its output only through that callback.
 */
class SignalTask(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    fourth: Enum<*>?,
    val fifth: Any?,
    val kind: Int
) : Runnable {
    /**
     * The fourth constructor parameter is typed Enum<*>? but stored as Any?, so each branch casts
     * it to its own type (Stability, CampaignPayload or EvaluationTriggerPoint). A value of any
     * other type throws ClassCastException at that cast.
     */
    val fourth: Any? = fourth

    override fun run() {
        // kind itself is not validated, so every value other than 0 and 1 falls into the last
        // branch.
        when (kind) {
            0 -> {
                // The version drives this whole branch: it selects which lists are built, collect
                // compares it against each spec's min and max, and values below V_5 take the
                // four-group path.
                val version = first as LeaderboardClickListener
                val hasher = second as PushHelper
                // Only holder.provider is used from the holder; each version path casts it to
                // SignalRegistry.
                val holder = third as MultiRoleHolder
                val stability = fourth as Stability
                // This cast checks only that fifth is a one-argument function. A function
                // expecting something other than String fails only when listener is called at the
                // end.
                @Suppress("UNCHECKED_CAST")
                val listener = fifth as (String) -> Unit

                // Invokes only the suppliers whose spec matches the stability level and version
                fun collect(signals: List<Pair<SignalSpec, () -> Any?>>, level: Stability): List<SignalItem> {
                    // Items are appended in list order, so the order of entries in a group is the
                    // order handed to buildHash. Example: take three entries where the first spec
                    // is incompatible, the second is in range but its supplier returns null, and
                    // the third matches and returns an item; the result holds one item.
                    val items = ArrayList<SignalItem>()
                    for ((spec, supplier) in signals) {
                        // Both conditions must hold before the supplier runs, so suppliers of
                        // filtered-out entries are never invoked. spec() was already called for
                        // every entry when the list was built.
                        val item = if (spec.stability.isCompatibleWith(level) && AdsPreconditions.isInRange(version, spec.min, spec.max)) {
                            // A supplier that returns a non-null value which is not a SignalItem
                            // throws ClassCastException here, which aborts the whole run and skips
                            // the callback.
                            supplier() as SignalItem?
                        } else {
                            null
                        }
                        // Null results are skipped rather than stored. A group where nothing
                        // matches yields an empty list, and that empty list is still passed to
                        // buildHash.
                        if (item != null) {
                            items.add(item)
                        }
                    }
                    return items
                }

                // result is assigned exactly once in each branch, which Kotlin's
                // definite-assignment check requires before listener is called.
                val result: String
                // Versions below V_5 produce a hash of four group hashes; V_5 and later hash one
                // combined list.
                if (version < LeaderboardClickListener.V_5) {
                    // Older versions hash four groups separately and hash the joined result
                    val registry = holder.provider as SignalRegistry

                    // require throws IllegalArgumentException when its condition is false. The
                    // enclosing if already guarantees the condition here, and the same guard
                    // precedes each later group.
                    require(version < LeaderboardClickListener.V_5)
                    // Three cases: V_1 gets seven entries, versions from V_2 through V_3 get
                    // thirteen, and any other version below V_5 gets fifteen.
                    val firstGroup = when (version) {
                        LeaderboardClickListener.V_1 -> {
                            listOf<Pair<SignalSpec, () -> Any?>>(
                                SignalProvider1.instance.spec() to workItemC(registry, 2),
                                LobbyCardClickListener.instance.spec() to workItemC(registry, 13),
                                SignalProvider2.instance.spec() to workItemC(registry, 20),
                                BankAccountViewHolder.instance.spec() to workItemC(registry, 21),
                                Failure.instance.spec() to workItemC(registry, 22),
                                SignalProvider3.instance.spec() to workItemC(registry, 23),
                                InningsFragmentAdapter.instance.spec() to workItemC(registry, 24)
                            )
                        }

                        else -> {
                            // Both bounds are inclusive, so V_2 and V_3 both take this
                            // thirteen-entry list.
                            if (version <= LeaderboardClickListener.V_3 && version >= LeaderboardClickListener.V_2) {
                                listOf<Pair<SignalSpec, () -> Any?>>(
                                    SignalProvider1.instance.spec() to workItemC(registry, 25),
                                    LobbyCardClickListener.instance.spec() to workItemC(registry, 26),
                                    SignalProvider2.instance.spec() to workItemB(registry, 22),
                                    BankAccountViewHolder.instance.spec() to workItemB(registry, 23),
                                    Failure.instance.spec() to workItemB(registry, 24),
                                    SignalProvider3.instance.spec() to workItemB(registry, 25),
                                    InningsFragmentAdapter.instance.spec() to workItemB(registry, 26),
                                    SignalProvider6.instance.spec() to workItemB(registry, 27),
                                    SignalProvider5.instance.spec() to workItemB(registry, 28),
                                    OfferViewHolder.instance.spec() to workItemB(registry, 29),
                                    SignalProvider7.instance.spec() to workItemC(registry, 0),
                                    SignalProvider8.instance.spec() to workItemC(registry, 1),
                                    SignalProvider9.instance.spec() to workItemC(registry, 3)
                                )
                            } else {
                                // Reached by every version below V_5 that is neither V_1 nor
                                // between V_2 and V_3. It is the only first-group list that
                                // includes LobbyTimerListener and SignalProvider4.
                                listOf<Pair<SignalSpec, () -> Any?>>(
                                    SignalProvider1.instance.spec() to workItemC(registry, 4),
                                    LobbyCardClickListener.instance.spec() to workItemC(registry, 5),
                                    SignalProvider2.instance.spec() to workItemC(registry, 6),
                                    BankAccountViewHolder.instance.spec() to workItemC(registry, 7),
                                    Failure.instance.spec() to workItemC(registry, 8),
                                    LobbyTimerListener.instance.spec() to workItemC(registry, 9),
                                    SignalProvider3.instance.spec() to workItemC(registry, 10),
                                    InningsFragmentAdapter.instance.spec() to workItemC(registry, 11),
                                    SignalProvider4.instance.spec() to workItemC(registry, 12),
                                    SignalProvider5.instance.spec() to workItemC(registry, 14),
                                    SignalProvider6.instance.spec() to workItemC(registry, 15),
                                    SignalProvider9.instance.spec() to workItemC(registry, 16),
                                    OfferViewHolder.instance.spec() to workItemC(registry, 17),
                                    SignalProvider7.instance.spec() to workItemC(registry, 18),
                                    SignalProvider8.instance.spec() to workItemC(registry, 19)
                                )
                            }
                        }
                    }
                    // The first group is filtered with the caller's stability level for every
                    // version.
                    val firstHash = MultiRoleHolder.buildHash(hasher, collect(firstGroup, stability))

                    require(version < LeaderboardClickListener.V_5)
                    val secondGroup = when (version) {
                        LeaderboardClickListener.V_1 -> {
                            // V_1 contributes a single SignalProvider25 entry to the second group.
                            listOf<Pair<SignalSpec, () -> Any?>>(
                                SignalProvider25.instance.spec() to workItemD(registry, 0)
                            )
                        }

                        else -> {
                            // Every version below V_5 other than V_1 contributes six entries, and
                            // none of them is SignalProvider25.
                            listOf<Pair<SignalSpec, () -> Any?>>(
                                SignalProvider26.instance.spec() to workItemD(registry, 1),
                                SignalProvider27.instance.spec() to workItemD(registry, 2),
                                SignalProvider28.instance.spec() to workItemD(registry, 3),
                                LoyaltyFragment.instance.spec() to workItemD(registry, 4),
                                SignalProvider29.instance.spec() to workItemD(registry, 5),
                                SignalProvider30.instance.spec() to workItemD(registry, 6)
                            )
                        }
                    }
                    // Like the first group, the second always uses the caller's stability level;
                    // only the third and fourth groups switch level for V_1.
                    val secondHash = MultiRoleHolder.buildHash(hasher, collect(secondGroup, stability))

                    require(version < LeaderboardClickListener.V_5)
                    // The oldest version always uses the unique stability level for the last two groups
                    val groupLevel = when (version) {
                        // Example: with version V_1 and a caller level other than UNIQUE, groups
                        // one and two are filtered by the caller's level, while groups three and
                        // four are filtered by UNIQUE.
                        LeaderboardClickListener.V_1 -> Stability.UNIQUE
                        else -> stability
                    }
                    // Both cases hold twenty-two entries, but the providers differ. V_1 includes
                    // SignalProvider16, SignalProvider19 and SignalProvider20, while the other
                    // versions include CategoryClickListener, BankSwitchListener and
                    // SignalProvider24 instead.
                    val thirdGroup = when (version) {
                        LeaderboardClickListener.V_1 -> {
                            listOf<Pair<SignalSpec, () -> Any?>>(
                                SignalProvider10.instance.spec() to workItemA(registry, 18),
                                WorkItem.instance.spec() to workItemA(registry, 29),
                                SignalProvider11.instance.spec() to workItemB(registry, 10),
                                ContestTimerHolder.instance.spec() to workItemB(registry, 16),
                                SignalProvider12.instance.spec() to workItemB(registry, 17),
                                SignalProvider13.instance.spec() to workItemB(registry, 18),
                                SignalProvider14.instance.spec() to workItemB(registry, 19),
                                SignalProvider15.instance.spec() to workItemB(registry, 20),
                                SignalProvider16.instance.spec() to workItemB(registry, 21),
                                ContestCountdownTimer.instance.spec() to workItemA(registry, 8),
                                SignalProvider17.instance.spec() to workItemA(registry, 9),
                                SignalProvider18.instance.spec() to workItemA(registry, 10),
                                WorkItemSource.instance.spec() to workItemA(registry, 11),
                                OffersAdapter.instance.spec() to workItemA(registry, 12),
                                GameListAdapter.instance.spec() to workItemA(registry, 13),
                                SignalProvider19.instance.spec() to workItemA(registry, 14),
                                SignalProvider20.instance.spec() to workItemA(registry, 15),
                                SignalProvider21.instance.spec() to workItemA(registry, 16),
                                SignalProvider22.instance.spec() to workItemA(registry, 17),
                                DebugFlags.instance.spec() to workItemA(registry, 19),
                                CategoryViewHolder.instance.spec() to workItemA(registry, 20),
                                SignalProvider23.instance.spec() to workItemA(registry, 21)
                            )
                        }

                        else -> {
                            // Shared by every version below V_5 except V_1, whatever the first
                            // group's version split chose.
                            listOf<Pair<SignalSpec, () -> Any?>>(
                                SignalProvider10.instance.spec() to workItemA(registry, 22),
                                WorkItem.instance.spec() to workItemA(registry, 23),
                                SignalProvider11.instance.spec() to workItemA(registry, 24),
                                ContestTimerHolder.instance.spec() to workItemA(registry, 25),
                                SignalProvider12.instance.spec() to workItemA(registry, 26),
                                SignalProvider13.instance.spec() to workItemA(registry, 27),
                                SignalProvider14.instance.spec() to workItemA(registry, 28),
                                SignalProvider15.instance.spec() to workItemB(registry, 0),
                                ContestCountdownTimer.instance.spec() to workItemB(registry, 1),
                                SignalProvider17.instance.spec() to workItemB(registry, 2),
                                SignalProvider18.instance.spec() to workItemB(registry, 3),
                                WorkItemSource.instance.spec() to workItemB(registry, 4),
                                OffersAdapter.instance.spec() to workItemB(registry, 5),
                                GameListAdapter.instance.spec() to workItemB(registry, 6),
                                SignalProvider21.instance.spec() to workItemB(registry, 7),
                                SignalProvider22.instance.spec() to workItemB(registry, 8),
                                DebugFlags.instance.spec() to workItemB(registry, 9),
                                CategoryViewHolder.instance.spec() to workItemB(registry, 11),
                                SignalProvider23.instance.spec() to workItemB(registry, 12),
                                CategoryClickListener.instance.spec() to workItemB(registry, 13),
                                BankSwitchListener.instance.spec() to workItemB(registry, 14),
                                SignalProvider24.instance.spec() to workItemB(registry, 15)
                            )
                        }
                    }
                    // Filtered with groupLevel rather than stability, so for V_1 the caller's
                    // level has no effect on this group.
                    val thirdHash = MultiRoleHolder.buildHash(hasher, collect(thirdGroup, groupLevel))

                    require(version < LeaderboardClickListener.V_5)
                    // V_1 uses one entry; every other version below V_5 adds SignalProvider32 as a
                    // second.
                    val fourthGroup = when (version) {
                        LeaderboardClickListener.V_1 -> {
                            listOf<Pair<SignalSpec, () -> Any?>>(
                                SignalProvider31.instance.spec() to workItemC(registry, 27)
                            )
                        }

                        else -> {
                            listOf<Pair<SignalSpec, () -> Any?>>(
                                SignalProvider31.instance.spec() to workItemC(registry, 28),
                                SignalProvider32.instance.spec() to workItemC(registry, 29)
                            )
                        }
                    }
                    // Also filtered with groupLevel, matching the third group.
                    val fourthHash = MultiRoleHolder.buildHash(hasher, collect(fourthGroup, groupLevel))

                    // The four hashes are concatenated in fixed order, first to fourth, with no
                    // separator, and then hashed again with PushHelper.hashString. Swapping the
                    // order or adding a separator changes the final string.
                    result = PushHelper.hashString(listOf(firstHash, secondHash, thirdHash, fourthHash).joinToString(""))
                } else {
                    // As in the older path, the provider must be a SignalRegistry; any other type
                    // throws ClassCastException before any supplier runs.
                    val registry = holder.provider as SignalRegistry
                    // All forty-nine entries form one list, filtered once with the caller's
                    // stability level. A single buildHash call therefore produces the result
                    // directly, without the outer hashString step.
                    val signals = listOf<Pair<SignalSpec, () -> Any?>>(
                        SignalProvider1.instance.spec() to ContestActions(registry, 2),
                        LobbyCardClickListener.instance.spec() to ContestActions(registry, 13),
                        SignalProvider2.instance.spec() to ContestActions(registry, 24),
                        BankAccountViewHolder.instance.spec() to AppUser(registry, 5),
                        Failure.instance.spec() to AppUser(registry, 6),
                        LobbyTimerListener.instance.spec() to AppUser(registry, 7),
                        SignalProvider3.instance.spec() to AppUser(registry, 8),
                        InningsFragmentAdapter.instance.spec() to AppUser(registry, 9),
                        SignalProvider4.instance.spec() to AppUser(registry, 10),
                        SignalProvider5.instance.spec() to workItemX(registry, 22),
                        SignalProvider6.instance.spec() to workItemX(registry, 23),
                        SignalProvider9.instance.spec() to workItemX(registry, 24),
                        OfferViewHolder.instance.spec() to workItemX(registry, 25),
                        SignalProvider7.instance.spec() to workItemX(registry, 26),
                        SignalProvider8.instance.spec() to workItemX(registry, 27),
                        SignalProvider25.instance.spec() to workItemX(registry, 28),
                        SignalProvider26.instance.spec() to workItemX(registry, 29),
                        SignalProvider27.instance.spec() to ContestActions(registry, 0),
                        SignalProvider28.instance.spec() to ContestActions(registry, 1),
                        LoyaltyFragment.instance.spec() to ContestActions(registry, 3),
                        SignalProvider30.instance.spec() to ContestActions(registry, 4),
                        SignalProvider29.instance.spec() to ContestActions(registry, 5),
                        SignalProvider31.instance.spec() to ContestActions(registry, 6),
                        SignalProvider32.instance.spec() to ContestActions(registry, 7),
                        SignalProvider10.instance.spec() to ContestActions(registry, 8),
                        WorkItem.instance.spec() to ContestActions(registry, 9),
                        SignalProvider11.instance.spec() to ContestActions(registry, 10),
                        ContestTimerHolder.instance.spec() to ContestActions(registry, 11),
                        SignalProvider12.instance.spec() to ContestActions(registry, 12),
                        SignalProvider13.instance.spec() to ContestActions(registry, 14),
                        SignalProvider14.instance.spec() to ContestActions(registry, 15),
                        SignalProvider15.instance.spec() to ContestActions(registry, 16),
                        SignalProvider16.instance.spec() to ContestActions(registry, 17),
                        ContestCountdownTimer.instance.spec() to ContestActions(registry, 18),
                        SignalProvider17.instance.spec() to ContestActions(registry, 19),
                        SignalProvider18.instance.spec() to ContestActions(registry, 20),
                        WorkItemSource.instance.spec() to ContestActions(registry, 21),
                        OffersAdapter.instance.spec() to ContestActions(registry, 22),
                        GameListAdapter.instance.spec() to ContestActions(registry, 23),
                        SignalProvider19.instance.spec() to ContestActions(registry, 25),
                        SignalProvider20.instance.spec() to ContestActions(registry, 26),
                        SignalProvider21.instance.spec() to ContestActions(registry, 27),
                        SignalProvider22.instance.spec() to ContestActions(registry, 28),
                        DebugFlags.instance.spec() to ContestActions(registry, 29),
                        CategoryViewHolder.instance.spec() to AppUser(registry, 0),
                        SignalProvider23.instance.spec() to AppUser(registry, 1),
                        CategoryClickListener.instance.spec() to AppUser(registry, 2),
                        SignalProvider24.instance.spec() to AppUser(registry, 3),
                        BankSwitchListener.instance.spec() to AppUser(registry, 4)
                    )
                    // Even when no entry matches, buildHash still runs, on an empty list.
                    result = MultiRoleHolder.buildHash(hasher, collect(signals, stability))
                }
                // The callback runs on whatever thread runs this Runnable, and only after all
                // hashing has finished; any exception above means it is never called.
                listener(result)
                return
            }
            1 -> {
                // Steps run in order: cast first, report second, cast third and fourth, report
                // fifth, then throw. A failed cast stops the sequence at that point, so later
                // reports do not happen.
                val context = first as Context
                ErrorLogger.report(second)
                val campaign = third as Campaign
                val payload = fourth as CampaignPayload
                ErrorLogger.report(fifth)
                // No SDK instance is available at this point
                throw NullPointerException("sdkInstance")
            }
            else -> {
                // Every slot is cast up front, so a wrongly typed value, or null in a non-null
                // slot, fails here before the registry is consulted.
                val context = first as Context
                val moduleName = second as String
                val campaignId = third as String
                val evaluationTriggerPoint = fourth as EvaluationTriggerPoint
                // taskInfo is the only nullable slot in this branch; when it is null, the
                // empty-registry path starts no job.
                val taskInfo = fifth as x5_2?
                val iterator = AnalyticsRegistry.registry.entries.iterator()
                // An empty AnalyticsRegistry is the only path in this branch that returns
                // normally. The JobHandler taken from taskInfo is started with its JobParameters
                // wrapped in a JobParametersDelegate.
                if (!iterator.hasNext()) {
                    if (taskInfo != null) {
                        (taskInfo.d as JobHandler).onStartJob(JobParametersDelegate(taskInfo.b as JobParameters))
                    }
                    return
                }
                // Only the first registry entry's value is reported; any further entries are never
                // visited.
                ErrorLogger.report(iterator.next().value)
                // The value is read and discarded, so only side effects of reading it can matter.
                TriggerConfig.value
                // The lookup result is discarded. An exception thrown by the lookup takes the
                // place of the NullPointerException below.
                CampaignModule.valueOf(moduleName)
                // No SDK instance is available for the registered module
                throw NullPointerException("sdkInstance")
            }
        }
    }
}
