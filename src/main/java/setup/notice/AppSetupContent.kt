/*
 * Draws a full-height setup screen with a fixed-width illustration and, below it, an area that
 * shows either a progress spinner or an error title and description. AppSetupContent chooses what
 * to show from the Notice variant, and hands the text case to ErrorMessage.
 */
package setup.notice

import com.prinovo.app.motion.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * Setup screen: an illustration above either a progress indicator or an
 * error message, depending on [notice].
 */
@Composable
fun AppSetupContent(
    notice: Notice,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxHeight()
            .background(colorResource(2131099819)),
    ) {
        // This spacer and the inner column both have weight 1, so they split the height left over
        // by the image equally, which centers the image vertically.
        Spacer(Modifier.weight(1f))

        Image(
            painter = painterResource(R.drawable.server_error),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .width(288.dp),
        )

        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .align(Alignment.CenterHorizontally)
                .weight(1f),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Weights 0.3 and 0.7 divide the lower area's spare height, so the content sits about
            // 30% of the way down. For example, 200dp spare gives 60dp above and 140dp below.
            Spacer(Modifier.weight(0.3f))

            // Any Notice variant other than these two leaves the space between the spacers empty.
            when (notice) {
                is Notice.TitledText -> ErrorMessage(
                    title = notice.title,
                    description = notice.description,
                )

                is Notice.Empty -> {
                    // The spinner's color is also given by a raw resource id.
                    CircularProgressIndicator(
                        color = colorResource(2131099680),
                    )
                }

                else -> {}
            }

            Spacer(Modifier.weight(0.7f))
        }
    }
}

/** Renders the centered error title and description. */
@Composable
private fun ErrorMessage(title: String, description: String) {
    // ErrorMessage adds its two Texts directly to the caller's Column, so they stack vertically
    // and are centered by its horizontal alignment. The 12dp bottom padding separates the title
    // from the description.
    Text(
        text = title,
        modifier = Modifier.padding(bottom = 12.dp),
        color = Color.White,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodyLarge,
    )

    Text(
        text = description,
        color = Color.White,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodyLarge,
    )
}
