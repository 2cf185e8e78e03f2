package app.creator.optin

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.ui.button.AlightButton
import compose.typography.ThemeAccess
import colors.Palette
import components.CardTitle
import theme.AppTheme
import app.canvas.BackgroundKt
import app.canvas.ImageKt
import app.callbacks.ConstrainScope
import app.callbacks.ConstraintLayoutScope
import typography.AppTypography
import widgets.TextLink

class OptInCardContent(
    private val scope: ConstraintLayoutScope,
    private val onClick: () -> Unit,
    private val isOptedIn: Boolean,
    private val onLinkClick: () -> Unit
) : @Composable () -> Unit {

    @Suppress("UNCHECKED_CAST")
    @Composable
    fun composeContent() {
        with(scope) {
            // Header: title, image and subtitle
            val (image, title, subtitle) = createRefs()
            CardTitle.render(
                stringResource(2132017570),
                Modifier.constrainAs(title, TitleConstraints.INSTANCE as ConstrainScope.() -> Unit),
            )

            val painter = painterResource(2131231391)
            val companion: Modifier.Companion = Modifier
            val imageModifier = companion.height(60f.dp)
            val imageConstraints = remember(title) { ImageConstraints(title) }
            Image(
                painter,
                null,
                imageModifier.constrainAs(image, imageConstraints as ConstrainScope.() -> Unit),
            )

            val subtitleText = stringResource(2132017630)
            val subtitleConstraints = remember(image) { SubtitleConstraints(image) }
            val subtitleModifier = companion.constrainAs(subtitle, subtitleConstraints as ConstrainScope.() -> Unit)
            val subtitleTypography: AppTypography = AppTheme.typography
            val subtitleStyle: TextStyle = subtitleTypography.subtitleStyle()
            val subtitleColor = Palette.textColor()
            Text(subtitleText, subtitleModifier, subtitleColor, style = subtitleStyle)

            // Three steps, each with a numbered marker; markers are joined by divider lines
            val (firstMarker, secondMarker, thirdMarker, firstStep, secondStep, thirdStep, firstDivider, secondDivider) =
                createRefs()

            val firstMarkerConstraints = remember(firstStep) { FirstMarkerConstraints(firstStep) }
            OptInCard.stepNumber(
                "",
                companion.constrainAs(firstMarker, firstMarkerConstraints as ConstrainScope.() -> Unit),
            )

            val firstDividerBackground = companion.background(Palette.dividerColor())
            val dividerSize = 4f
            val firstDividerModifier = firstDividerBackground.width(dividerSize.dp)
            val firstDividerConstraints = remember(firstMarker, secondMarker) { FirstDividerConstraints(firstMarker, secondMarker) }
            Spacer(firstDividerModifier.constrainAs(firstDivider, firstDividerConstraints as ConstrainScope.() -> Unit))

            val secondMarkerConstraints = remember(secondStep) { SecondMarkerConstraints(secondStep) }
            OptInCard.stepNumber(
                "",
                companion.constrainAs(secondMarker, secondMarkerConstraints as ConstrainScope.() -> Unit),
            )

            val secondDividerModifier = companion.background(Palette.dividerColor()).width(dividerSize.dp)
            val secondDividerConstraints = remember(secondMarker, thirdMarker) { SecondDividerConstraints(secondMarker, thirdMarker) }
            Spacer(secondDividerModifier.constrainAs(secondDivider, secondDividerConstraints as ConstrainScope.() -> Unit))

            val thirdMarkerConstraints = remember(thirdStep) { ThirdMarkerConstraints(thirdStep) }
            OptInCard.stepNumber(
                "",
                companion.constrainAs(thirdMarker, thirdMarkerConstraints as ConstrainScope.() -> Unit),
            )

            val firstStepText = stringResource(2132017576)
            val firstStepConstraints = remember(subtitle, firstMarker) { FirstStepConstraints(subtitle, firstMarker) }
            val firstStepModifier = companion.constrainAs(firstStep, firstStepConstraints as ConstrainScope.() -> Unit)
            val firstStepTypography: AppTypography = AppTheme.typography
            val firstStepStyle: TextStyle = firstStepTypography.stepStyle()
            val firstStepColor = Palette.textColor()
            Text(firstStepText, firstStepModifier, firstStepColor, style = firstStepStyle)

            val secondStepText = stringResource(2132017577)
            val secondStepConstraints = remember(firstStep, secondMarker) { SecondStepConstraints(firstStep, secondMarker) }
            val secondStepModifier = companion.constrainAs(secondStep, secondStepConstraints as ConstrainScope.() -> Unit)
            val secondStepTypography: AppTypography = AppTheme.typography
            val secondStepStyle: TextStyle = secondStepTypography.stepStyle()
            val secondStepColor = Palette.textColor()
            Text(secondStepText, secondStepModifier, secondStepColor, style = secondStepStyle)

            val thirdStepText = stringResource(2132017578)
            val thirdStepConstraints = remember(secondStep, thirdMarker) { ThirdStepConstraints(secondStep, thirdMarker) }
            val thirdStepModifier = companion.constrainAs(thirdStep, thirdStepConstraints as ConstrainScope.() -> Unit)
            val thirdStepTypography: AppTypography = AppTheme.typography
            val thirdStepStyle: TextStyle = thirdStepTypography.stepStyle()
            val thirdStepColor = Palette.textColor()
            Text(thirdStepText, thirdStepModifier, thirdStepColor, style = thirdStepStyle)

            // Action button and link
            val (button, link) = createRefs()
            val buttonLabel = if (isOptedIn) {
                stringResource(2132017622)
            } else {
                stringResource(2132017621)
            }
            val buttonConstraints = remember(thirdMarker) { OptInCardBackground(thirdMarker) }
            AlightButton(
                onClick,
                buttonLabel,
                companion.constrainAs(button, buttonConstraints as ConstrainScope.() -> Unit),
            )

            val linkText = stringResource(2132017575)
            val linkConstraints = remember(button) { LinkConstraints(button) }
            TextLink.render(
                linkText,
                onLinkClick,
                companion.constrainAs(link, linkConstraints as ConstrainScope.() -> Unit),
            )
        }
    }

    @Composable
    override fun invoke() {
        composeContent()
    }
}
