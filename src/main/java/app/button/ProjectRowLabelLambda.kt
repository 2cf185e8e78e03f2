package app.button

import com.prinovo.app.motion.R
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import compose.typography.ThemeAccess
import app.ui.button.StyledText

// Button content: the label followed by a dropdown arrow
internal fun ProjectRowLabelLambda(
    label: String
): @Composable RowScope.() -> Unit = {
    val typo = ThemeAccess.typography
    StyledText(
        text = label,
        style = typo.headlineMediumish,
    )

    Spacer(modifier = Modifier.width(4.dp))

    Icon(
        painter = painterResource(R.drawable.ic_arrow_down_18),
        contentDescription = null,
    )
}
