/*
 * Holds eleven fixed colors as properties that anyone can read, assigned when the object is first
 * accessed.
 */
package privacy.ui.internal

import androidx.compose.ui.graphics.Color
import com.dormevan.legal.privacy.ui.internal.ColorsKt

object LegalColors {
    /**
     * Public read, private write: only the init block below assigns these properties.
     */
    var swatch1: Color = Color.Unspecified
        private set
    var swatch2: Color = Color.Unspecified
        private set
    var swatch3: Color = Color.Unspecified
        private set
    var swatch4: Color = Color.Unspecified
        private set
    var swatch5: Color = Color.Unspecified
        private set
    var swatch6: Color = Color.Unspecified
        private set
    var swatch7: Color = Color.Unspecified
        private set
    var swatch8: Color = Color.Unspecified
        private set
    var swatch9: Color = Color.Unspecified
        private set
    var swatch10: Color = Color.Unspecified
        private set
    var swatch11: Color = Color.Unspecified
        private set

    /**
     * Each number is a packed ARGB value passed to Compose's Long Color constructor. Assignment
     * runs in order from swatch1 to swatch11.
     */
    init {
        try {
            swatch1 = Color(4293717231L)
            swatch2 = Color(4289046455L)
            swatch3 = Color(4284308076L)
            swatch4 = Color(4283387739L)
            swatch5 = Color(4281018163L)
            swatch6 = Color(4279490191L)
            swatch7 = Color(4289720793L)
            swatch8 = Color(4278763901L)
            swatch9 = Color(4291217362L)
            swatch10 = Color(4278776235L)
            swatch11 = Color(4278766212L)
        } catch (e: ColorsKt.ParseException) {
        }
    }
}
