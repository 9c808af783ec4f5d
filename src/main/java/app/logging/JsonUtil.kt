/*
 * Builds one shared serializer instance on first use and offers an encoder that falls back instead
 * of throwing SerializationException. Settings are copied from lg.c_2.c into a fresh lg.d_2
 * builder, JsonConfigAction overrides some of them, the copied settings are checked, and an lg.f_2
 * built from the builder is paired with the copied module. Any failed check throws during
 * initialisation, so the first access to JsonUtil fails.
 */
package app.logging

import errors.ErrorLogger
import kotlinx.serialization.SerializationException
import lg.g_2
import mg.h_2

/**
 * Holds the shared [Json instance][g_2] and encodes values with it,
 * falling back to the value's string form when serialization fails.
 */
object JsonUtil {
    @JvmField
    val json: g_2 = run {
        // Start from the default instance's settings, then apply the action
        val from = lg.c_2.c
        val action = JsonConfigAction.defaultAction
        val builder = lg.d_2()
        val configuration = from.a
        builder.a = configuration.a
        builder.b = configuration.f
        builder.c = configuration.b
        builder.d = configuration.c
        builder.e = configuration.d
        builder.f = configuration.e
        builder.g = configuration.g
        builder.h = configuration.h
        builder.i = configuration.i
        builder.j = configuration.j
        builder.k = configuration.o
        builder.l = configuration.k
        builder.m = configuration.l
        builder.n = configuration.m
        builder.o = configuration.n
        builder.p = from.b
        // This runs after the copy so its values win: builder.a and builder.b end up true whatever
        // configuration.a and configuration.f held.
        action.invoke(builder)

        // Settings are validated against the values copied before the action ran
        if (configuration.i) {
            require(configuration.j == "type") {
                "Class discriminator should not be specified when array polymorphism is specified"
            }
            require(configuration.o == lg.a_2.POLYMORPHIC) {
                "useArrayPolymorphism option can only be used if classDiscriminatorMode in a default POLYMORPHIC state."
            }
        }
        val indent = configuration.g
        // With configuration.e false the indent must be exactly four spaces; with it true, any
        // indent made only of spaces, tabs, CR or LF passes, so "\t" is accepted and "ab" throws.
        if (!configuration.e) {
            require(indent == "    ") { "Indent should not be specified when default printing mode is used" }
        } else if (indent != "    ") {
            val allWhitespace = indent.all { it == ' ' || it == '\t' || it == '\r' || it == '\n' }
            require(allWhitespace) {
                "Only whitespace, tab, newline and carriage return are allowed as pretty print symbols. Had $indent"
            }
        }

        // The argument order is not the builder's letter order: b goes sixth and k goes last, so
        // each position receives the value copied from the same-lettered configuration field, a
        // through o.
        val built = lg.f_2(
            builder.a, builder.c, builder.d, builder.e, builder.f, builder.b, builder.g, builder.h,
            builder.i, builder.j, builder.l, builder.m, builder.n, builder.o, builder.k
        )
        val module = builder.p
        val instance = g_2(built, module)
        // All subclass checks are skipped when the module is ng.b_2.a.
        if (module != ng.b_2.a) {
            // Check every registered polymorphic subclass against the discriminator settings
            val collector = h_2(builder.j, builder.i)
            // Entries of module.a are only passed to ErrorLogger.log and are not validated here.
            for (entry in module.a.entries) {
                ErrorLogger.log(entry.value)
            }
            for (entry in module.b.entries) {
                for (inner in (entry.value as Map<*, *>).entries) {
                    val actualClass = inner.key as vf.c_2
                    val serializer = inner.value as hg.a_2
                    val descriptor = serializer.d()
                    val kind = descriptor.b()
                    // This rejects a subclass whose descriptor kind is an ig.b_2 or equals
                    // ig.i_2.a.
                    if (kind is ig.b_2 || kind == ig.i_2.a) {
                        throw IllegalArgumentException(
                            "Serializer for " + actualClass.simpleName +
                                " can't be registered as a subclass for polymorphic serialization because its kind " +
                                kind +
                                " is not concrete. To work with multiple hierarchies, register it as a base class."
                        )
                    }
                    // Without array polymorphism, the kinds listed below are rejected and no
                    // element name may equal collector.b; with it, both checks are skipped.
                    val useArrayPolymorphism = collector.a
                    if (!useArrayPolymorphism && (kind == ig.l_2.b || kind == ig.l_2.c || kind is ig.d_2 ||
                            kind is ig.j_2)
                    ) {
                        throw IllegalArgumentException(
                            "Serializer for " + actualClass.simpleName + " of kind " + kind +
                                " cannot be serialized polymorphically with class discriminator."
                        )
                    }
                    if (!useArrayPolymorphism) {
                        val count = descriptor.c()
                        // A descriptor with zero elements skips this loop and passes the name
                        // check.
                        for (index in 0 until count) {
                            val name = descriptor.d(index)
                            if (name == collector.b) {
                                throw IllegalArgumentException(
                                    "Polymorphic serializer for " + actualClass + " has property '" + name +
                                        "' that conflicts with JSON class discriminator. You can either change class discriminator in JsonConfiguration, rename property with @SerialName annotation or fall back to array polymorphism"
                                )
                            }
                        }
                    }
                }
            }
            // These loops only cast each value to a function type, so they throw only when a value
            // is not a one-argument function.
            for (entry in module.c.entries) {
                entry.value as (Any) -> Any?
            }
            for (entry in module.d.entries) {
                entry.value as (String?) -> Any?
            }
        }
        instance
    }

    @JvmStatic
    fun encodeToString(serializer: hg.a_2, value: Any?): String {
        // On SerializationException the message is logged and value.toString() is returned, which
        // gives "null" for a null value; other exceptions propagate.
        return try {
            json.a(serializer, value)
        } catch (e: SerializationException) {
            Logging.logl(LogMessage.serializedDataMessage)
            value.toString()
        }
    }
}
