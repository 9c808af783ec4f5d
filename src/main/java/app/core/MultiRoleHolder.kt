/*
 * A holder with four untyped slots whose meaning depends on the constructor that built it. Each
 * method casts the slots to the types it expects. One setup wraps an ActionMode.Callback and
 * caches mode and menu wrappers in the tertiary list and the quaternary map. Another owns a
 * connection and its channel manager for subscribe, unsubscribe, getChannel and
 * bindConnectionListener. Another writes a Bundle to SharedPreferences as a JSON array and reads
 * it back lazily. Calling a method on an instance built for another role throws at the first cast.
 */
package app.core

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.support.v4.media.session.i_2
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import app.callbacks.PusherConnectionListener
import app.constants.PushHelper
import app.network2.CountdownSetter
import app.signals.EntryFormatter
import app.signals.SignalTask
import app.signals.VersionInfo
import app.ui.ComponentDelegate
import ca.u_2
import ca.x_2
import com.google.android.gms.common.api.Status
import com.google.android.gms.internal.ads.fr
import com.google.android.gms.internal.ads.or
import com.google.android.gms.internal.firebase_auth_api.fb_2
import com.google.android.gms.internal.firebase_auth_api.k8_2
import com.google.android.gms.internal.firebase_auth_api.m9_2
import com.google.android.gms.internal.firebase_auth_api.ta_2
import com.google.android.gms.internal.firebase_auth_api.v8_2
import com.google.android.gms.internal.firebase_auth_api.v9_2
import com.google.android.gms.internal.measurement.ab_2
import com.google.android.gms.internal.measurement.fa_2
import com.google.android.gms.internal.measurement.m4_2
import com.google.android.gms.internal.measurement.n_2
import com.google.android.gms.internal.measurement.o1_2
import com.google.android.gms.internal.measurement.o_2
import com.google.android.gms.internal.measurement.s4_2
import app.cynenex.v0_2
import m1.a0_2
import n.e0_2
import n.p_2
import n.w_2
import o6.j_2
import o6.k_2
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import release.Stability
import yf.b0_2
import yf.d0_2
import z9.f0_2
import z9.m0_2
import z9.r0_2
import java.io.IOException
import java.net.URISyntaxException
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.cert.CertificateException
import java.util.Arrays
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.channels.ClosedSendChannelException

class MultiRoleHolder : m.b_2, l6.b_2, v9_2, x_2 {

    /**
     * First slot. Its type varies by role: the ActionMode.Callback for a, c, d and f, the options
     * for the connection role, the preference key for restoreBundle and persistBundle, and the
     * value l places in d.
     */
    @JvmField
    var primary: Any? = null
    @JvmField
    var secondary: Any? = null
    @JvmField
    var tertiary: Any? = null
    @JvmField
    var quaternary: Any? = null

    /**
     * Stores the four values in slot order, as create does with the four objects it builds.
     */
    constructor(primary: Any?, secondary: Any?, tertiary: Any?, quaternary: Any?) {
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
        this.quaternary = quaternary
    }

    /**
     * Stores the same four values as the constructor above but takes quaternary first. variant
     * only tells the overloads apart and is never read.
     */
    constructor(quaternary: Any?, primary: Any?, secondary: Any?, tertiary: Any?, variant: Int) {
        this.quaternary = quaternary
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
    }

    // The variant selects which set of fields is prepared
    @Throws(IOException::class, KeyStoreException::class, NoSuchAlgorithmException::class, CertificateException::class)
    constructor(variant: Int) {
        // Which slots get filled depends only on variant. Variants 8, 14 and 12 have their own
        // branches, and every other value takes the last branch.
        when (variant) {
            // Variant 8 leaves primary and tertiary null, puts an empty list in secondary and a
            // string in quaternary.
            8 -> {
                primary = null
                secondary = ArrayList<Any?>()
                tertiary = null
                quaternary = ""
            }
            // Variant 14 keeps a plain lock object in primary and a main-looper Handler in
            // secondary. Tertiary and quaternary stay null.
            14 -> {
                primary = Any()
                secondary =
                    Handler(Looper.getMainLooper(), t4.f_2(this, 3))
            }
            // Variant 12 wraps the runtime in a scope kept in tertiary, with the scope's m in
            // secondary and a registry in quaternary. It exposes the registry under "require",
            // puts a platform object into it under "internal.platform", and seeds
            // "runtime.counter" with 0.0. evaluateEvents relies on primary and tertiary from this
            // branch.
            12 -> {
                val runtime = rg.g_2(28)
                primary = runtime
                val scope = com.google.firebase.messaging.u_2(null, runtime)
                tertiary = scope
                secondary = scope.m()
                val registry = k8_2()
                quaternary = registry
                scope.p("require", ab_2(registry))
                val platform = o1_2()
                (registry.b as MutableMap<Any?, Any?>).put("internal.platform", platform)
                scope.p("runtime.counter", com.google.android.gms.internal.measurement.g_2(0.0))
            }
            else -> {
                // Any other variant fills the first three slots with x.e_2(256, 0) and quaternary
                // with an array of 32 nulls.
                primary = x.e_2(256, 0)
                secondary = x.e_2(256, 0)
                tertiary = x.e_2(256, 0)
                quaternary = arrayOfNulls<x.i_2>(32)
            }
        }
    }

    /**
     * Builds a table from a metadata list. Quaternary keeps the typeface, secondary holds two
     * chars per entry, and tertiary is an a0_2 into which every entry is inserted.
     */
    constructor(typeface: Typeface, metadataList: n1.b_2) {
        quaternary = typeface
        primary = metadataList
        tertiary = a0_2(1024)

        val list: n1.c_2 = primary as n1.b_2
        // Field 6 is read as an offset, and zero means absent, giving length 0. Otherwise the int
        // at the position is added to that position to reach a vector whose first int is its
        // length.
        val offset: Int = list.a(6)
        val length: Int = if (offset != 0) {
            val position = offset + list.a
            val vector = list.b.getInt(position) + position
            list.b.getInt(vector)
        } else {
            0
        }

        // Each entry gets two chars at index*2, so a codepoint that needs a surrogate pair still
        // fits in its own slot without shifting the next one.
        secondary = CharArray(length * 2)

        // The count is read the same way as length, so the loop below never writes past the char
        // array.
        val list2: n1.c_2 = primary as n1.b_2
        val offset2: Int = list2.a(6)
        val count: Int = if (offset2 != 0) {
            val position = offset2 + list2.a
            val vector = list2.b.getInt(position) + position
            list2.b.getInt(vector)
        } else {
            0
        }

        for (index in 0 until count) {
            val metadata = m1.d0_2(this, index)
            val table: n1.c_2 = metadata.c()
            // Field 4 of each entry's table holds its codepoint. When the field is absent,
            // codepoint 0 is written.
            val codepointOffset: Int = table.a(4)
            Character.toChars(
                if (codepointOffset != 0) table.b.getInt(codepointOffset + table.a) else 0,
                secondary as CharArray,
                index * 2
            )
            // Checked before the insert because the insert's end index is b() - 1; for example,
            // b() of 3 covers indexes 0 to 2.
            r0_2.f("invalid metadata codepoint length", metadata.b() > 0)
            (tertiary as a0_2).a(metadata, 0, metadata.b() - 1)
        }
    }

    /**
     * Connection role: creates a connection for the key and stores it in secondary, keeps the
     * factory's channel manager in tertiary, and registers that manager for CONNECTED events on
     * the connection.
     */
    constructor(apiKey: String, options: ee.a_2) {
        val factory = ke.a_2()
        // An empty key throws IllegalArgumentException before any slot is set.
        require(apiKey.isNotEmpty()) { "API Key cannot be null or empty" }
        primary = options
        quaternary = factory

        // Creation happens under the factory's lock and only while factory.a is null. A later
        // construction sharing this factory would reuse that connection and ignore its own key and
        // options.
        val connection = synchronized(factory) {
            if (factory.a == null) {
                factory.a = try {
                    je.g_2(options.a(apiKey), options.d, options.e, options.c, factory)
                } catch (e1: URISyntaxException) {
                    // A malformed URI from options.a(apiKey) is rethrown as
                    // IllegalArgumentException with the original as its cause.
                    throw IllegalArgumentException("Failed to initialise connection", e1)
                }
            }
            factory.a
        }
        secondary = connection
        val channelManager: ge.c_2 = factory.a()
        tertiary = channelManager

        val newConnection = secondary as ie.a_2?
        if (newConnection == null) {
            throw IllegalArgumentException("Cannot construct ChannelManager with a null connection")
        }
        // A manager already listening on another connection is removed from that connection's
        // CONNECTED set first. That way it stays registered on exactly one connection.
        val previous: ie.a_2? = channelManager.c
        val state = he.b_2.CONNECTED
        if (previous != null) {
            ((previous as je.g_2).c[state] as MutableSet<Any?>).remove(channelManager)
        }
        channelManager.c = newConnection
        ((newConnection as je.g_2).c[state] as MutableSet<Any?>).add(channelManager)
    }

    /**
     * Preference role: primary is the key, quaternary the service, and secondary an empty Bundle
     * that restoreBundle falls back to when nothing usable is stored.
     */
    constructor(service: v0_2, key: String) {
        quaternary = service
        b5.m_2.h(key)
        primary = key
        secondary = if (service.t().K(null, i8.w_2.k1)) {
            Bundle()
        } else {
            Bundle()
        }
    }

    /**
     * Leaves every slot null. getInstance fills them right after construction.
     */
    constructor()

    /**
     * Forwards prepare to the callback in primary. getMenuWrapper and getMenu translate mode and
     * menu, so repeated calls for the same objects pass the same wrappers.
     */
    override fun a(mode: m.c_2, menu: p_2): Boolean {
        return (primary as ActionMode.Callback).onPrepareActionMode(
            getMenuWrapper(mode),
            getMenu(menu)
        )
    }

    /**
     * Delivers the status to the v8_2 in tertiary, the same callback l passes on.
     */
    override fun b(text: String) {
        val status: Status = d0_2.q0(text) // Convert string into Status
        (tertiary as v8_2).b(status)
    }

    /**
     * The wrapper used here stays in the tertiary list after the mode is destroyed.
     */
    override fun c(mode: m.c_2) {
        (primary as ActionMode.Callback).onDestroyActionMode(getMenuWrapper(mode))
    }

    /**
     * A new w_2 is made for every click from the Context in secondary, and the item must be a
     * q0.b_2 or the cast throws.
     */
    override fun d(mode: m.c_2, item: MenuItem): Boolean {
        return (primary as ActionMode.Callback).onActionItemClicked(
            getMenuWrapper(mode),
            w_2(
                secondary as Context,
                item as q0.b_2
            )
        )
    }

    /**
     * Resolves primary and tertiary immediately, passes secondary through ca.w_2.b, and builds an
     * m0_2 from the three results.
     */
    override fun e(): Any? {
        val primaryValue: Any? = (primary as x_2).e()
        val lazySecondary: u_2 = ca.w_2.b(secondary as x_2)
        val tertiaryValue: Any? = (tertiary as x_2).e()

        ca.w_2.b(quaternary as x_2)

        return m0_2(primaryValue as z9.p_2, tertiaryValue as f0_2, lazySecondary)
    }

    /**
     * Create shares the wrapper cache with a, c and d, so every callback for one mode sees the
     * same wrapper.
     */
    override fun f(mode: m.c_2, menu: p_2): Boolean {
        return (primary as ActionMode.Callback).onCreateActionMode(getMenuWrapper(mode), getMenu(menu))
    }

    /**
     * Builds an i3.d_2 from the ha.h_2 in quaternary, the ha.a_2 in primary, the constant 6 and i,
     * and posts it on that object's g instead of running it directly.
     */
    fun postCallback(i: Int) {
        (quaternary as ha.h_2).run {
            val target: ha.a_2 = primary as ha.a_2
            g.post(i3.d_2(this, target, 6, i))
        }
    }

    /**
     * Asks each of the four providers again on every call and builds a new j_2 from their results
     * in slot order.
     */
    override fun get(): Any? {
        return j_2(
            (primary as ff.a_2).get() as Executor,
            (secondary as ff.a_2).get() as p6.d_2,
            (tertiary as ff.a_2).get() as k_2,
            (quaternary as ff.a_2).get() as q6.b_2
        )
    }

    fun bindConnectionListener(listener: PusherConnectionListener, vararg states: he.b_2) {
        // If the array is empty, default to ALL
        val selected: Array<out he.b_2> = states.ifEmpty { arrayOf(he.b_2.ALL) }
        // Add the callback to connection state set
        for (state: he.b_2 in selected) {
            // Each state's set is a Set, so passing the same state twice, or binding the same
            // listener again, stores it once per state.
            val listeners: MutableSet<Any?> =
                ((secondary as ie.a_2) as je.g_2).c[state] as MutableSet<Any?>
            listeners.add(listener)
        }
        ((secondary as ie.a_2) as je.g_2).run {
            // The task is queued only after the listener sits in every requested set.
            val task = je.b_2(this, 0)
            a.d(task)
        }
    }

    /**
     * Binds value at index 1, or a null at index 1 when value is null. It then runs the statement
     * taken from tertiary with primary called in the order b, c, i, h.
     */
    fun executeStatementWithArgument(value: String?) {
        (primary as j2.q_2).b()
        val statement: p2.g_2 = (tertiary as j2.u_2).a()

        if (value != null) {
            statement.f(1, value)
        } else {
            statement.e(1)
        }

        (primary as j2.q_2).c()
        // The finally block runs f and hands the statement back to tertiary through c even when i
        // or h throws, so the statement is returned on every path.
        try {
            statement.i()
            (primary as j2.q_2).h()
        } finally {
            (primary as j2.q_2).f()
            ((tertiary as j2.u_2).c(statement))
        }
    }

    /**
     * Same call order as executeStatementWithArgument, but the statement comes from quaternary and
     * nothing is bound.
     */
    fun executeStatement() {
        (primary as j2.q_2).b()
        val statement: p2.g_2 = (quaternary as j2.u_2).a()
        (primary as j2.q_2).c()
        try {
            statement.i()
            (primary as j2.q_2).h()
        } finally {
            (primary as j2.q_2).f()
            (quaternary as j2.u_2).c(statement)
        }
    }

    /**
     * Compares each cached wrapper's b to mode by identity and skips null entries. A miss creates
     * a wrapper with the Context in secondary and appends it, so the list grows by one per
     * distinct mode.
     */
    fun getMenuWrapper(mode: m.c_2): m.g_2 {
        val size: Int = (tertiary as ArrayList<Any?>).size
        repeat(size) {
            val wrapper: m.g_2? = (tertiary as ArrayList<Any?>)[it] as m.g_2?
            if (wrapper != null && wrapper.b === mode) {
                return wrapper
            }
        }
        val created = m.g_2(
            secondary as Context,
            mode
        )
        (tertiary as ArrayList<Any?>).add(created)
        return created
    }


    /**
     * Fills a b3.m_2 from the response's b, then copies primary into d and secondary into e. When
     * either is null it adds "EMAIL" or "PASSWORD" to the list in w instead. The response must be
     * a ta_2, and this holder is passed to k3.f_2.O as the callback.
     */
    override fun l(response: m9_2) {
        val parsed: ta_2 = response as ta_2
        val ray: b3.m_2 = b3.m_2(5)
        ray.g(parsed.b)
        val email: String? = primary as String?
        if (email == null) {
            val description: fb_2 = ray.w as fb_2
            description.b.add("EMAIL")
        } else {
            ray.d = email
        }
        val password: String? = secondary as String?
        if (password == null) {
            val description: fb_2 = ray.w as fb_2
            description.b.add("PASSWORD")
        } else {
            ray.e = password
        }

        k3.f_2.O(
            quaternary as k3.f_2,
            tertiary as v8_2,
            parsed,
            ray,
            this
        )
    }

    /**
     * Names starting with "private-" or "presence-" throw, and the check is case-sensitive. Any
     * other name is looked up in the manager's map, giving null when it was never subscribed.
     */
    fun getChannel(channelName: String): ge.d_2? {
        return (tertiary as ge.c_2).run {
            if (channelName.startsWith("private-")) {
                throw IllegalArgumentException("Please use the getPrivateChannel method")
            }
            if (channelName.startsWith("presence-")) {
                throw IllegalArgumentException("Please use the getPresenceChannel method")
            }
            a[channelName] as ge.d_2?
        }
    }

    /**
     * Caches one Menu per menuBuilder in quaternary and creates an e0_2 with the Context in
     * secondary only on the first request.
     */
    fun getMenu(menuBuilder: p_2): Menu {
        var menu: Menu? =
            (quaternary as v.k_2).getOrDefault(menuBuilder, null) as Menu?

        if (menu == null) {
            menu = e0_2(secondary as Context, menuBuilder)
            (quaternary as v.k_2).put(menuBuilder, menu)
        }

        return menu
    }

    /**
     * An f_2 result rethrows its cause, or a ClosedSendChannelException when it has none, and a
     * g_2 result throws IllegalStateException. Both happen before the counter is touched.
     */
    fun sendMessage(message: f1.p_2) {
        val result: Any? = (tertiary as ag.e_2).a(message)

        if (result is ag.f_2) {
            val cause: Throwable? = result.a
            throw cause ?: ClosedSendChannelException("Channel was closed normally")
        }
        if (result is ag.g_2) {
            throw IllegalStateException("Check failed.")
        }

        // Only a send that finds the counter at 0 launches the f1.m_2 job in primary's scope. For
        // example, three sends while nothing resets the counter take it to 3 and start one job.
        if ((quaternary as AtomicInteger).getAndIncrement() == 0) {
            m9.f_2.D(primary as b0_2, f1.m_2(this, null))
        }
    }

    /**
     * Holds primary's monitor while calling a0.g_2.u on tertiary. A null primary throws at the !!.
     */
    fun releaseLock() {
        synchronized(primary!!) {
            a0.g_2.u(tertiary)
        }
    }

    /**
     * Builds a channel from the name and factory and registers it under its own name b. A ge.b_2
     * task with 0 is then queued on the manager's b. A duplicate name throws before the map
     * changes.
     */
    fun subscribe(channelName: String): ge.a_2 {
        val factory: ke.a_2 = quaternary as ke.a_2
        val channel = ge.a_2(channelName, factory)
        val channelManager: ge.c_2 = tertiary as ge.c_2
        val channels = channelManager.a
        val name: String = channel.b
        if (channels.containsKey(name)) {
            throw IllegalArgumentException("Already subscribed to a channel with name $name")
        }
        channels.put(name, channel)
        channelManager.b.d(ge.b_2(channelManager, channel, 0))

        return channel
    }

    /**
     * A null name throws. Otherwise the channel is removed from the map, and a ge.b_2 task with 1
     * is queued only when a channel was removed and the connection state h is CONNECTED.
     */
    fun unsubscribe(channelName: String?) {
        val channelManager: ge.c_2 = tertiary as ge.c_2
        if (channelName == null) {
            throw IllegalArgumentException("Cannot unsubscribe from null channel")
        }
        val removed: ge.d_2? = channelManager.a.remove(channelName) as ge.d_2?
        if (removed != null && (channelManager.c as je.g_2).h == he.b_2.CONNECTED) {
            channelManager.b.d(ge.b_2(channelManager, removed, 1))
        }
    }

    /**
     * Reads lazily: the first call parses the string stored under the key in primary and caches
     * the Bundle in tertiary, and later calls skip the read.
     */
    fun restoreBundle(): Bundle? {
        if ((tertiary as Bundle?) == null) {
            val string: String? = (quaternary as v0_2).G()
                .getString(
                    (primary as String), null
                )
            // Each array element is an object with name n, type t and value v as text. The types
            // d, l and s become a double, a long and a string.
            if (string != null) {
                try {
                    val bundle = Bundle()
                    val array = JSONArray(string)
                    for (i in 0 until array.length()) {
                        try {
                            val `object`: JSONObject = array.getJSONObject(i)
                            val string2: String = `object`.getString("n")
                            val string3: String = `object`.getString("t")
                            when (string3) {
                                "d" -> bundle.putDouble(
                                    string2,
                                    `object`.getString("v").toDouble()
                                )
                                "l" -> bundle.putLong(
                                    string2,
                                    `object`.getString("v").toLong()
                                )
                                "s" -> bundle.putString(string2, `object`.getString("v"))
                                "la" -> {
                                    // Long arrays are restored only while I0 is set. Otherwise the
                                    // entry is skipped without a log.
                                    fa_2.a()
                                    if ((quaternary as v0_2).t()
                                            .K(null, i8.w_2.I0)
                                    ) {
                                        val string3 = `object`.getString("v")
                                        val array1 = JSONArray(string3)
                                        val length = array1.length()
                                        // The text comes from Arrays.toString, such as "[1, 2]",
                                        // which is valid JSON. optLong gives 0 for an element that
                                        // is not a number.
                                        val jArr = LongArray(length) {
                                            array1.optLong(
                                                it
                                            )
                                        }
                                        bundle.putLongArray(string2, jArr)
                                    }
                                }
                                "ia" -> {
                                    // Int arrays follow the same I0 rule as long arrays.
                                    fa_2.a()
                                    if ((quaternary as v0_2).t()
                                            .K(null, i8.w_2.I0)
                                    ) {
                                        val string3 = `object`.getString("v")
                                        val array1 = JSONArray(string3)
                                        val length = array1.length()
                                        val jArr = IntArray(length) {
                                            array1.optInt(
                                                it
                                            )
                                        }
                                        bundle.putIntArray(string2, jArr)
                                    }
                                }
                                else -> (quaternary as v0_2).c().w.c(
                                    string3,
                                    "Unrecognized persisted bundle type. Type"
                                )
                            }
                        } catch (e2: JSONException) {
                            (quaternary as v0_2).c().w.d("Error reading value from SharedPreferences. Value dropped")
                        } catch (e2: NumberFormatException) {
                            (quaternary as v0_2).c().w.d("Error reading value from SharedPreferences. Value dropped")
                        }
                    }
                    // A bad entry or number drops only that entry. A top-level parse failure
                    // leaves tertiary null, which the check below handles.
                    tertiary = bundle
                } catch (e: JSONException) {
                    (quaternary as v0_2).c().w.d("Error loading bundle from SharedPreferences. Values will be lost")
                }
            }
            // When nothing is stored or the string fails to parse, the empty Bundle from secondary
            // is used.
            if ((tertiary as Bundle?) == null) {
                tertiary = secondary as Bundle?
            }
        }
        var bundle3: Bundle
        // With k1 set the caller gets a copy, so changing it leaves the cache alone. Without k1
        // the cached Bundle itself is returned.
        if ((quaternary as v0_2).t()
                .K(null, i8.w_2.k1)
        ) {
            bundle3 = tertiary as Bundle
            b5.m_2.m(bundle3)
            return Bundle(bundle3)
        }
        bundle3 = tertiary as Bundle
        b5.m_2.m(bundle3)
        return bundle3
    }

    /**
     * Returns only the last event's result, or n_2.j when no events are given. Results of type q_2
     * or o_2 are passed to the runtime in primary together with the scope argument.
     */
    fun evaluateEvents(
        scope: com.google.firebase.messaging.u_2,
        vararg events: m4_2
    ): n_2 {
        var result: n_2 = n_2.j
        for (event: m4_2 in events) {
            result = s4_2.n(event)
            // Runs after each event on this holder's own scope in tertiary, not on the scope
            // argument.
            s4_2.v(tertiary as com.google.firebase.messaging.u_2)
            if (result is com.google.android.gms.internal.measurement.q_2 || result is o_2) {
                result = (primary as rg.g_2).C(scope, result)
            }
        }

        return result
    }


    /**
     * Writes the bundle under the key in primary and makes it the cached value in tertiary. A null
     * bundle becomes an empty one, which removes the key.
     */
    fun persistBundle(bundle: Bundle?) {
        val bundle2: Bundle = if (bundle == null) {
            Bundle()
        } else if ((quaternary as v0_2).t()
                .K(null, i8.w_2.k1)) {
            Bundle(bundle)
        } else {
            bundle
        }
        val edit: SharedPreferences.Editor =
            (quaternary as v0_2).G().edit()

        if (bundle2.size() == 0) {
            edit.remove((primary as String))
        } else {
            val string: String = (primary as String)
            val jSONArray = JSONArray()
            for (str in bundle2.keySet()) {
                var jSONObject: JSONObject
                val value: Any? = bundle2[str]
                // Null values are skipped and never written.
                if (value != null) {
                    try {
                        jSONObject = JSONObject()
                        jSONObject.put("n", str)
                        fa_2.a()
                        // With I0 set, long and int arrays are also written, as Arrays.toString
                        // text. Without I0, only String, Long and Double are written.
                        if ((quaternary as v0_2).t()
                                .K(null, i8.w_2.I0)
                        ) {
                            if (value is String)  {
                                jSONObject.put("v", value.toString())
                                jSONObject.put("t", "s")
                            } else if (value is Long) {
                                jSONObject.put("v", value.toString())
                                jSONObject.put("t", "l")
                            } else if (value is LongArray) {
                                jSONObject.put("v", Arrays.toString(value))
                                jSONObject.put("t", "la")
                            } else if (value is IntArray) {
                                jSONObject.put("v", Arrays.toString(value))
                                jSONObject.put("t", "ia")
                            } else if (value is Double) {
                                jSONObject.put("v", value.toString())
                                jSONObject.put("t", "d")
                            } else {
                                (quaternary as v0_2).c().w.c(
                                    value.javaClass,
                                    "Cannot serialize bundle value to SharedPreferences. Type"
                                )
                                // The continue skips the put below, so an Int value is logged and
                                // left out while the rest of the bundle is still saved.
                                continue
                            }
                        } else {
                            jSONObject.put("v", value.toString())
                            if (value is String) {
                                jSONObject.put("t", "s")
                            } else if (value is Long) {
                                jSONObject.put("t", "l")
                            } else if (value is Double) {
                                jSONObject.put("t", "d")
                            } else {
                                (quaternary as v0_2).c().w.c(
                                    value.javaClass,
                                    "Cannot serialize bundle value to SharedPreferences. Type"
                                )
                                continue
                            }
                        }
                        // A JSONException drops only the current value and logs it.
                        jSONArray.put(jSONObject)
                    } catch (e: JSONException) {
                        (quaternary as v0_2).c().w.c(
                            e,
                            "Cannot serialize bundle value to SharedPreferences"
                        )
                    }
                }
            }
            edit.putString(string, jSONArray.toString())
        }
        // apply writes in the background, but tertiary is set now, so a following restoreBundle
        // returns bundle2 without reading again.
        edit.apply()
        tertiary = bundle2
    }

    companion object {
        @JvmField
        var instance: MultiRoleHolder? = null
        @JvmField
        var cachedInstance: MultiRoleHolder? = null

        /**
         * Synchronized so concurrent first calls build one instance. Later calls return it and
         * ignore their context and options. The slots are built from the application context.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context, options: i_2): MultiRoleHolder {
            if (instance == null) {
                instance = MultiRoleHolder().apply {
                    val applicationContext: Context = context.applicationContext
                    primary =
                        h3.a_2(applicationContext, options)
                    secondary = h3.b_2(applicationContext, options)
                    tertiary = h3.f_2(applicationContext, options)
                    quaternary =
                        h3.g_2(applicationContext, options)
                }
            }
            return instance!!
        }

        /**
         * Formats each element with EntryFormatter, joins them with no separator and hashes the
         * joined string through PushHelper.hashString.
         */
        @JvmStatic
        fun buildHash(hasher: PushHelper, list: ArrayList<*>): String =
            PushHelper.hashString(list.joinToString(separator = "", transform = EntryFormatter.INSTANCE))

        /**
         * Builds a SignalTask with a new PushHelper and runs it on the holder's quaternary, which
         * must be an ExecutorService.
         */
        @JvmStatic
        fun checkVersion(holder: MultiRoleHolder, version: VersionInfo, stabilityLevel: Stability, listener: CountdownSetter) {
            val hasher = PushHelper()
            val command: SignalTask =
                SignalTask(version, hasher, holder, stabilityLevel, listener, 0)
            (holder.quaternary as ExecutorService).execute(command)
        }

        /**
         * Builds the two or instances, the fr around a third, and a ComponentDelegate, then stores
         * them in slot order.
         */
        @JvmStatic
        fun create(context: Context): MultiRoleHolder {
            val hap = or(20)
            val cnv = or()

            val alpha = fr(or(10), 10)
            val beta = ComponentDelegate(context)
            return MultiRoleHolder(hap, cnv, alpha, beta)
        }
    }
}
