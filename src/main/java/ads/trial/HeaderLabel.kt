/*
 * A singleton that decodes its text once, when the object is initialized. If
 * LayerParentingException is thrown, it keeps null instead.
 */
package ads.trial

import ads.trial.BelbevexHook
import com.prinovo.belbevex.LayerParentingException
import text.StringTable

object HeaderLabel : BelbevexHook {
    // Stays unset when decoding is interrupted.
    private val decoded: String? = try {
        val seed = StringTable.seed()
        StringTable.decode(
            if (seed * 4 % seed == 0) "" else StringTable.decode("", 12), 315
        )
    } catch (e: LayerParentingException) {
        null
    }

    /**
     * Reading value while decoded is null throws NullPointerException.
     */
    override val value: String
        get() = decoded!!
}
