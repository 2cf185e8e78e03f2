/*
 * Shows one privacy data item in a modal dialog: name, description, retention duration, an
 * optional privacy policy link and a close button, stacked and centred. The dialog holds no state
 * of its own. Both ways of closing it go through onDismiss, so the caller decides when to stop
 * showing it. Tapping the link only reports the URL through onPrivacyPolicyClick and leaves the
 * dialog open.
 */
package app.categories

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.privacy.settings.PrivacyDataItem
import legal.StringResources
import privacy.ui.internal.PrivacyButton as DialogButton
import util.StringDecoder
import buttons.ButtonStyle

/**
 * Each text style is copied with centred alignment before use, so any alignment the caller set is
 * overridden.
 */
@Composable
internal fun TrackerDescriptionDialog(
    item: PrivacyDataItem,
    color: Color,
    titleStyle: TextStyle,
    nameStyle: TextStyle,
    descriptionStyle: TextStyle,
    categoryStyle: TextStyle,
    retentionStyle: TextStyle,
    buttonStyle: ButtonStyle,
    modifier: Modifier = Modifier,
    onPrivacyPolicyClick: (String) -> Unit,
    onDismiss: () -> Unit
) {
    // The dialog stays shown while this composable is in composition; a back press or an outside
    // tap only calls onDismiss.
    Dialog(onDismissRequest = onDismiss) {
        // The caller's modifier comes first, so any size it sets covers the rounded background
        // together with the padding.
        Column(
            modifier = modifier
                .background(color, RoundedCornerShape(15.dp))
                .padding(start = 25.dp, top = 23.dp, end = 25.dp, bottom = 13.dp),
            verticalArrangement = Arrangement.spacedBy(25.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Name and description
            Text(
                text = item.name,
                style = titleStyle.copy(textAlign = TextAlign.Center)
            )
            Text(
                text = item.description,
                style = nameStyle.copy(textAlign = TextAlign.Center)
            )

            // Retention duration
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The inner column keeps the title and its value together, because the 25 dp
                // spacing only separates the outer column's direct children.
                Text(
                    text = stringResource(StringResources.retention_title),
                    style = descriptionStyle.copy(textAlign = TextAlign.Center)
                )
                Text(
                    text = item.retentionDuration.formatLabel(),
                    style = nameStyle.copy(textAlign = TextAlign.Center)
                )
            }

            // Privacy policy link
            if (item.privacyPolicyUrl != null) {
                // The whole label is one clickable area, and a tap on any character passes the URL
                // on without dismissing the dialog.
                ClickableText(
                    text = AnnotatedString(stringResource(StringResources.privacy_policy_link)),
                    style = categoryStyle.copy(textAlign = TextAlign.Center),
                    onClick = {
                        onPrivacyPolicyClick(item.privacyPolicyUrl)
                    }
                )
            }

            // Close button
            DialogButton(
                StringDecoder.decode(-9, ""),
                buttonStyle,
                retentionStyle,
                Modifier.fillMaxWidth().height(IntrinsicSize.Min),
                onDismiss
            )
        }
    }
}
