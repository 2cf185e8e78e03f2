package text

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** Texts that a screen's state names by resource. */
object StringResources {
    /** The label of a call-to-action button. */
    @Composable
    fun ctaButtonText(@StringRes label: Int): String = stringResource(label)
}
