package app.brimedex.experiments

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import graphics.VectorIcon
import icons.styles.IconStyle
import icons.styles.IconStyles

import util.RandomUtils
import vectors.StyledIcons

object ExperimentsLambda2 : @Composable () -> Unit {

    @Composable
    fun renderLambda2() {
        val iconStyle: IconStyle = IconStyles.getDefault()
        val icon: VectorIcon = StyledIcons.forStyle(iconStyle)
        Icon(icon, RandomUtils.xorChars(31 * 45, ""))
    }

    @Composable
    override fun invoke() {
        renderLambda2()
    }
}
