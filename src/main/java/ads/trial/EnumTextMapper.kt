/*
 * Maps each Benefit constant to a text from StringTable.decode, returning null for NONE.
 */
package ads.trial

import app.wellafen.Benefit
import text.StringTable

/**
 * Because this when is an expression, it must cover every Benefit case, so a new constant stops
 * compilation until it gets a branch here.
 */
fun Benefit.textFor(): String? = when (this) {
    Benefit.FIRST -> StringTable.decode("", 4)
    Benefit.SECOND -> StringTable.decode("", 5)
    Benefit.THIRD -> StringTable.decode("", 35)
    Benefit.FOURTH -> StringTable.decode("", 192)
    Benefit.FIFTH -> StringTable.decode("", -55)
    Benefit.SIXTH -> StringTable.decode("", -74)
    Benefit.SEVENTH -> StringTable.decode("", 245)
    Benefit.EIGHTH -> StringTable.decode("", 124)
    Benefit.NINTH -> StringTable.decode("", 107)
    Benefit.TENTH -> StringTable.decode("", 1269)
    // NONE is the only case that gives null, so callers must handle a missing text.
    Benefit.NONE -> null
}
