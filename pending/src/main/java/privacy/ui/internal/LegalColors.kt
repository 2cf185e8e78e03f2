package privacy.ui.internal

import app.graphics.ColorFactory
import com.dormevan.legal.privacy.ui.internal.ColorsKt

object LegalColors {
    var swatch1: Long = 0L
        private set
    var swatch2: Long = 0L
        private set
    var swatch3: Long = 0L
        private set
    var swatch4: Long = 0L
        private set
    var swatch5: Long = 0L
        private set
    var swatch6: Long = 0L
        private set
    var swatch7: Long = 0L
        private set
    var swatch8: Long = 0L
        private set
    var swatch9: Long = 0L
        private set
    var swatch10: Long = 0L
        private set
    var swatch11: Long = 0L
        private set

    init {
        try {
            swatch1 = ColorFactory.fromLong(4293717231L)
            swatch2 = ColorFactory.fromLong(4289046455L)
            swatch3 = ColorFactory.fromLong(4284308076L)
            swatch4 = ColorFactory.fromLong(4283387739L)
            swatch5 = ColorFactory.fromLong(4281018163L)
            swatch6 = ColorFactory.fromLong(4279490191L)
            swatch7 = ColorFactory.fromLong(4289720793L)
            swatch8 = ColorFactory.fromLong(4278763901L)
            swatch9 = ColorFactory.fromLong(4291217362L)
            swatch10 = ColorFactory.fromLong(4278776235L)
            swatch11 = ColorFactory.fromLong(4278766212L)
        } catch (e: ColorsKt.ParseException) {
        }
    }
}
