/*
 * Defines a closed set of two configuration keys, each computing its label once in its object's
 * init block by running a decoder over an embedded string, with a seed-dependent condition
 * choosing which string is used.
 */
package app.config

import util.StringDecoder
import text.TextDecoder

sealed class ConfigKey {
    
    /**
     * Each object assigns this during initialization, so it is fixed from first access on.
     */
    abstract val label: String
    
    object PrimaryKey : ConfigKey() {
        override val label: String

        init {
            val seed = StringDecoder.seed()
            label = StringDecoder.decode(147,
                if (seed * 5 % seed != 0) StringDecoder.decode(18, "w%,#psy.7+-y(24123)<30j\$=i;?9?#u 'w ")
                else "{`afd\"65hltzzrrgmw`(emgnbbj}\u007f\u007f~|`:vyz")
        }
    }
    
    object SecondaryKey : ConfigKey() {
        override val label: String

        init {
            val seed = TextDecoder.seed()
            label = TextDecoder.decode(
                if (seed * 3 % seed == 0) "3().,:.-ppdanfn\$x|djjbbw}gp8u}w~rrzmoonlp*fij"
                else TextDecoder.decode("?;ps r rk%x+.fx,vy}hek0x36lmn>9i8kd8", 94), 1403)
        }
    }
}
