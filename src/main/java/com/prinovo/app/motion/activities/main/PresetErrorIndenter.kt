/*
 * Prepends a decoded constant to an error string, returning the joined String as a CharSequence,
 * for use as a per-line formatter.
 */
package com.prinovo.app.motion.activities.main

import util.StringDecoder

internal object PresetErrorIndenter : (String) -> CharSequence {
    override fun invoke(s: String): CharSequence {
                return StringBuilder().append(StringDecoder.decode(130, "")).append(s).toString()
            }

}
