/*
 * Prepends a different decoded constant to an error string, returning the joined String as a
 * CharSequence for list formatting.
 */
package com.prinovo.app.motion.activities.main

import util.StringDecoder

internal object PresetErrorPrefixer : (String) -> CharSequence {
    override fun invoke(s: String): CharSequence {
                return StringBuilder().append(StringDecoder.decode(5, "")).append(s).toString()
            }

}
