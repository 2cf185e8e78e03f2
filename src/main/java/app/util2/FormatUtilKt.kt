/*
 * Formats Float and Double values with table-supplied patterns under Locale.ROOT, so the output
 * does not depend on the device locale.
 */
package app.util2

import java.util.Locale

fun Float.formatFloat(): String =
	String.format(Locale.ROOT, TextLookup.StringTable.decode(156, ""), this)

fun Double.formatDouble(): String =
	String.format(Locale.ROOT, TextLookup.StringTable.decode(110, ""), this)

fun Float.formatFloatAlt(): String =
	String.format(Locale.ROOT, TextLookup.StringTable.decode(233, ""), this)
