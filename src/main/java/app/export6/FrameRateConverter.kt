/*
 * Reduces a frame rate by the chosen option, with a steeper cut above 1500. At or below 1500, LOW
 * keeps a third and HIGH two thirds (1200 gives 400 and 800). Above it they keep a quarter and a
 * half (3000 gives 750 and 1500). FULL is unchanged, and results truncate toward zero.
 */
package app.export6

import com.prinovo.app.motion.persist.PersistSettings

object FrameRateConverter {
    @JvmStatic
    fun convertFrameRate(frameRate: Int, option: PersistSettings.FrameRateOption): Int {
        return when {
            frameRate <= 1500 -> {
                when (option) {
                    PersistSettings.FrameRateOption.LOW -> (frameRate / 3f).toInt()
                    PersistSettings.FrameRateOption.HIGH -> (frameRate / 3f * 2).toInt()
                    PersistSettings.FrameRateOption.FULL -> frameRate
                }
            }
            else -> {

                when (option) {
                    PersistSettings.FrameRateOption.LOW -> (frameRate / 4f).toInt()
                    PersistSettings.FrameRateOption.HIGH -> (frameRate / 2f).toInt()
                    PersistSettings.FrameRateOption.FULL -> frameRate
                }
            }

        }
    }
}
