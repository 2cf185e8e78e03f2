/*
 * Shows a full-screen blocking dialog with a spinner, a rounded percentage, a title and one
 * button. LoadingScreen hosts the dialog window, and LoadingScreenContent lays out the column
 * inside it. The caller passes progress as a fraction and a LoadingState, which picks both
 * strings. The spinner is indeterminate, so only the percentage text tracks progress.
 */
package app.storage2


import app.paywall2.colorCanvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import app.paywall2.colorIce
import app.paywall2.colorOnSurface
import app.ui.button.AlightButton
import app.ui.button.Category
import app.ui.button.ButtonDefaults
import compose.typography.ThemeAccess
import kotlin.math.roundToInt

/**
 * The opt-in is required because BasicAlertDialog is an experimental Material3 API.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LoadingScreen(
    state: LoadingState,
    progress: Float,
    onCancel: () -> Unit,
) {
    // Turning off the platform default width lets fillMaxSize span the whole window, and
    // decorFitsSystemWindows = false lets the canvas background extend behind the system bars.
    BasicAlertDialog(
        // Dismiss requests are ignored; the screen is left only through onCancel.
        onDismissRequest = {},
        modifier = Modifier.fillMaxSize(),
        properties = DialogProperties(usePlatformDefaultWidth = false, decorFitsSystemWindows = false),
    ) {
        LoadingScreenContent(state, progress, onCancel)
    }
}

@Composable
private fun LoadingScreenContent(
    state: LoadingState,
    progress: Float,
    onCancel: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorCanvas)
            .padding(horizontal = 16.dp, vertical = 20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // This spacer and the one below share the free height equally, so the indicator and texts
        // sit centred and the button is pushed to the bottom.
        Spacer(Modifier.weight(1f))

        CircularProgressIndicator(
            modifier = Modifier
                .padding(top = 52.dp, bottom = 32.dp)
                .size(48.dp),
            color = colorOnSurface,
            strokeWidth = 8.dp,
            trackColor = colorIce,
            strokeCap = StrokeCap.Round,
        )

        // For example, 0.456 becomes 45.6 and rounds to 46, while 1.2 gives 120 and is clamped to
        // 100.
        val percent: Int = (progress * 100).roundToInt().coerceIn(0, 100)
        Text(
            text = "$percent%",
            modifier = Modifier.padding(bottom = 20.dp),
            color = colorOnSurface,
            style = ThemeAccess.typography.displayLarge,
        )

        // Both string choices are exhaustive `when` expressions, so a new LoadingState needs a
        // branch here and in the button lookup.
        val titleResId: Int = when (state) {
            LoadingState.Backup -> 2132020280
            LoadingState.Restore -> 2132017766
        }
        Text(
            text = stringResource(titleResId),
            modifier = Modifier,
            color = colorOnSurface,
            textAlign = TextAlign.Center,
            style = ThemeAccess.typography.headlineMediumish,
        )

        Spacer(Modifier.weight(1f))

        val buttonModifier = Modifier.fillMaxWidth()
        val buttonResId: Int = when (state) {
            LoadingState.Backup -> 2132020279
            LoadingState.Restore -> 2132017765
        }
        val buttonText = stringResource(buttonResId)
        // The button is the only exit, because the dialog ignores dismiss requests.
        AlightButton(
            onClick = onCancel,
            text = buttonText,
            modifier = buttonModifier,
            type = Category.Secondary,
            textStyle = ButtonDefaults.textStyle(Category.Secondary).copy(color = colorOnSurface),
        )
    }
}
