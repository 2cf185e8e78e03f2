package app.motion.keypad

import h.xy
import compose.runtime.Composer
import compose.runtime.peO
import util.StringDecoder

internal object KeypadContentComposable : (xy, Composer?, Int) -> Unit {
    override fun invoke(scope: xy, composer: Composer?, i: Int) = render(scope, composer, i)

    // Skips when nothing changed; otherwise only emits the trace events.
    fun render(scope: xy, composer: Composer?, i: Int) {
        if ((i and 0x51) == 16 && composer!!.J()) {
            composer.qr()
        } else {
            if (peO.BB()) {
                peO.I9A(-1741434819, i, -1, StringDecoder.decode("", 153))
            }
            if (peO.BB()) {
                peO.kf()
            }
        }
    }
}
