/*
 * Builds a full-screen privacy banner in Compose. A scrollable column holding an optional header
 * image, a title and body text fills the space above two full-width buttons, and a close button
 * and an optional loading overlay are stacked over it in a Box. PrivacyBannerStyle supplies the
 * colors, text styles, shapes and button order, and each callback passed to PrivacyBannerContent
 * is handed on unchanged to its button, link or close icon. Buttons and ScrollingContent are
 * internal wrappers around private pieces.
 */
package privacy.banner2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import privacy.ui.internal.PrivacyButton
import privacy.ui.internal.LoadingOverlay

import privacy.banner.BodyText
import privacy.banner.CloseButton
import privacy.banner.HeaderImage
import privacy.banner.TitleText

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding

import legal.StringResources

@Composable
internal fun PrivacyBannerContent(
    modifier: Modifier = Modifier,
    privacyBannerStyle: PrivacyBannerStyle = PrivacyBannerStyle(),
    isLoading: Boolean,
    acceptCallback: () -> Unit,
    customizeCallback: () -> Unit,
    cornerButtonCallback: () -> Unit,
    linkCallback: () -> Unit
) {
    // Box draws its children in declaration order, so the close button paints over the column and
    // the loading overlay paints over both.
    Box(modifier.fillMaxSize().background(privacyBannerStyle.backgroundColor)) {
        Column(Modifier.padding(bottom = 20.dp)) {
            // weight(1f) gives the scrolling body only the height left after the spacer and
            // buttons are measured, so long text scrolls instead of pushing the buttons off
            // screen.
            ScrollingContentBody(privacyBannerStyle, linkCallback, Modifier.weight(1f))
            Spacer(Modifier.height(20.dp))
            BannerLayout(privacyBannerStyle, acceptCallback, customizeCallback)
        }
        // Button pinned to the top-start corner, above the scrolling content
        CloseButton(
            cornerButtonCallback,
            privacyBannerStyle.closeIconTint,
            Modifier.align(Alignment.TopStart).statusBarsPadding().navigationBarsPadding().padding(10.dp)
        )
        // While isLoading is true the overlay is drawn last, on top of everything else.
        if (isLoading) {
            LoadingOverlay(privacyBannerStyle.loadingIndicatorColor)
        }
    }
}

@Composable
internal fun Buttons(
    privacyBannerStyle: PrivacyBannerStyle,
    acceptCallback: () -> Unit,
    customizeCallback: () -> Unit
) {
    // BannerLayout emits both buttons straight into the caller's layout scope, so the caller
    // decides whether they stack or sit side by side.
    BannerLayout(privacyBannerStyle, acceptCallback, customizeCallback)
}

@Composable
private fun BannerLayout(
    privacyBannerStyle: PrivacyBannerStyle,
    acceptCallback: () -> Unit,
    customizeCallback: () -> Unit
) {
    // When isCustomizeButtonOnTop is true, customize comes first and accept-all second; when it is
    // false the order is reversed.
    if (privacyBannerStyle.isCustomizeButtonOnTop) {
        ActionButton(privacyBannerStyle, customizeCallback)
        TextButton(privacyBannerStyle, acceptCallback)
    } else {
        TextButton(privacyBannerStyle, acceptCallback)
        ActionButton(privacyBannerStyle, customizeCallback)
    }
}

@Composable
internal fun ScrollingContent(
    privacyBannerStyle: PrivacyBannerStyle,
    linkCallback: () -> Unit,
    modifier: Modifier = Modifier
) {
    ScrollingContentBody(privacyBannerStyle, linkCallback, modifier)
}

@Composable
private fun ScrollingContentBody(
    style: PrivacyBannerStyle,
    linkCallback: () -> Unit,
    modifier: Modifier
) {
    // The caller's modifier comes before verticalScroll, so a weight constraint bounds the
    // viewport. The remembered scroll state keeps the position across recompositions.
    Column(
        modifier = modifier.verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // With a null headerImageId no image is emitted, and the title becomes the first item.
        style.headerImageId?.let {
            HeaderImage(
                it,
                style.headerImageShape,
                Modifier.fillMaxWidth().padding(style.headerImagePadding)
            )
        }
        TitleText(
            style.titleTextStyle,
            Modifier.padding(horizontal = 20.dp)
        )
        Spacer(Modifier.height(20.dp))
        BodyText(
            linkCallback,
            style.bodyTextStyle,
            style.linkTextStyle,
            Modifier.padding(horizontal = 20.dp)
        )
    }
}

@Composable
private fun TextButton(
    style: PrivacyBannerStyle,
    acceptCallback: () -> Unit
) {
    val textId = StringResources.accept_all
    val text = stringResource(textId)
    // fillMaxWidth comes before padding, so the 20dp horizontal inset falls inside the full width.
    // IntrinsicSize.Min sizes the height to the content's minimum intrinsic height.
    PrivacyButton(
        text,
        style.acceptAllButtonStyle,
        style.acceptAllButtonTextStyle,
        Modifier.fillMaxWidth().height(IntrinsicSize.Min).padding(horizontal = 20.dp),
        acceptCallback
    )
}

@Composable
private fun ActionButton(
    style: PrivacyBannerStyle,
    customizeCallback: () -> Unit
) {
    val textId = StringResources.customize
    val text = stringResource(textId)
    // This uses the same sizing chain as the accept-all button, so the two buttons line up at
    // equal width.
    PrivacyButton(
        text,
        style.customizeButtonStyle,
        style.customizeButtonTextStyle,
        Modifier.fillMaxWidth().height(IntrinsicSize.Min).padding(horizontal = 20.dp),
        customizeCallback
    )
}
