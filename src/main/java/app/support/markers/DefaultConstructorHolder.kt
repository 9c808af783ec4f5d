/*
 * Declares an empty class whose one constructor accepts a nullable DefaultConstructorMarker.
 */
package app.support.markers

import kotlin.jvm.internal.DefaultConstructorMarker

internal class DefaultConstructorHolder(marker: DefaultConstructorMarker?)
