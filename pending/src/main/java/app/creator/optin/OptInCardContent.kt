/*
 * Lays out an opt-in card inside a ConstraintLayout scope that the caller supplies: a title, image
 * and subtitle, then three numbered steps with divider lines between their markers, then an action
 * button and a link. Each element gets a reference from createRefs and a constraint block built
 * from the references it depends on. Each block that takes references is wrapped in remember keyed
 * on those references, so it is reused across recompositions and rebuilt when a key changes. The
 * class is itself a composable function type, so an instance can be passed wherever a composable
 * lambda is expected, and invoke simply runs composeContent.
 */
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
import app.style.TextStyleSet
import widgets.TextLink

/**
 * The scope must belong to the ConstraintLayout whose content this is, because createRefs and
 * constrainAs attach every element to it. isOptedIn is a constructor value, so the button label
 * changes only with a new instance.
 */
class OptInCardContent(
    private val scope: ConstraintLayoutScope,
    private val onClick: () -> Unit,
    private val isOptedIn: Boolean,
    private val onLinkClick: () -> Unit
) : @Composable () -> Unit {

    @Suppress("UNCHECKED_CAST")
    @Composable
    fun composeContent() {
        // Inside with(scope), createRefs and constrainAs resolve against the caller's layout
        // scope.
        with(scope) {
            // Header: title, image and subtitle
            val (image, title, subtitle) = createRefs()
            // OptInCardInitializer is passed as is, without remember, because it takes no
            // reference.
            CardTitle.render(
                stringResource(2132017570),
                Modifier.constrainAs(title, OptInCardInitializer),
            )

            val painter = painterResource(2131231391)
            // Each modifier chain starts again from this bare Modifier, so one element's size or
            // background never carries over to another.
            val companion: Modifier.Companion = Modifier
            val imageModifier = companion.height(60f.dp)
            // Keyed on title: the block is rebuilt only if the title reference changes, which
            // gives the chain title, then image, then subtitle.
            val imageConstraints = remember(title) { CardHeaderLambda(title) }
            Image(
                painter,
                null,
                imageModifier.constrainAs(image, imageConstraints),
            )

            val subtitleText = stringResource(2132017630)
            val subtitleConstraints = remember(image) { OptInCardThirdStyler(image) }
            val subtitleModifier = companion.constrainAs(subtitle, subtitleConstraints)
            val subtitleTypography: TextStyleSet = ThemeAccess.typography
            val subtitleStyle: TextStyle = subtitleTypography.headlineMedium
            val subtitleColor = Palette.textColor()
            Text(subtitleText, subtitleModifier, subtitleColor, style = subtitleStyle)

            // Three steps, each with a numbered marker; markers are joined by divider lines
            val (firstMarker, secondMarker, thirdMarker, firstStep, secondStep, thirdStep, firstDivider, secondDivider) =
                createRefs()

            // Markers refer to step texts that are composed further down; ConstraintLayout
            // resolves references across the whole scope, so declaration order does not matter.
            val firstMarkerConstraints = remember(firstStep) { OptInCardSecondStyler(firstStep) }
            OptInCard.stepNumber(
                "",
                companion.constrainAs(firstMarker, firstMarkerConstraints),
            )

            val firstDividerBackground = companion.background(Palette.dividerColor())
            // Both dividers share this 4 dp width; their length comes from the constraints between
            // the two markers each one joins.
            val dividerSize = 4f
            val firstDividerModifier = firstDividerBackground.width(dividerSize.dp)
            // The same constraint type serves both dividers, first with the first and second
            // markers and then with the second and third.
            val firstDividerConstraints = remember(firstMarker, secondMarker) { LayerFillAndStrokeFunction(firstMarker, secondMarker) }
            Spacer(firstDividerModifier.constrainAs(firstDivider, firstDividerConstraints))

            val secondMarkerConstraints = remember(secondStep) { CardPaddingLambda(secondStep) }
            OptInCard.stepNumber(
                "",
                companion.constrainAs(secondMarker, secondMarkerConstraints),
            )

            val secondDividerModifier = companion.background(Palette.dividerColor()).width(dividerSize.dp)
            val secondDividerConstraints = remember(secondMarker, thirdMarker) { LayerFillAndStrokeFunction(secondMarker, thirdMarker) }
            Spacer(secondDividerModifier.constrainAs(secondDivider, secondDividerConstraints))

            val thirdMarkerConstraints = remember(thirdStep) { CardBorderLambda(thirdStep) }
            OptInCard.stepNumber(
                "",
                companion.constrainAs(thirdMarker, thirdMarkerConstraints),
            )

            val firstStepText = stringResource(2132017576)
            // Each step text is tied to the element above it and to its own marker: the subtitle
            // and first marker here, then the first step and second marker, then the second step
            // and third marker.
            val firstStepConstraints = remember(subtitle, firstMarker) { OptInCardFirstStyler(subtitle, firstMarker) }
            val firstStepModifier = companion.constrainAs(firstStep, firstStepConstraints)
            val firstStepTypography: TextStyleSet = ThemeAccess.typography
            val firstStepStyle: TextStyle = firstStepTypography.headlineMediumish
            val firstStepColor = Palette.textColor()
            Text(firstStepText, firstStepModifier, firstStepColor, style = firstStepStyle)

            val secondStepText = stringResource(2132017577)
            val secondStepConstraints = remember(firstStep, secondMarker) { OptInCardFourthStyler(firstStep, secondMarker) }
            val secondStepModifier = companion.constrainAs(secondStep, secondStepConstraints)
            val secondStepTypography: TextStyleSet = ThemeAccess.typography
            val secondStepStyle: TextStyle = secondStepTypography.headlineMediumish
            val secondStepColor = Palette.textColor()
            Text(secondStepText, secondStepModifier, secondStepColor, style = secondStepStyle)

            val thirdStepText = stringResource(2132017578)
            val thirdStepConstraints = remember(secondStep, thirdMarker) { CardFooterLambda(secondStep, thirdMarker) }
            val thirdStepModifier = companion.constrainAs(thirdStep, thirdStepConstraints)
            val thirdStepTypography: TextStyleSet = ThemeAccess.typography
            val thirdStepStyle: TextStyle = thirdStepTypography.headlineMediumish
            val thirdStepColor = Palette.textColor()
            Text(thirdStepText, thirdStepModifier, thirdStepColor, style = thirdStepStyle)

            // Action button and link
            val (button, link) = createRefs()
            // A true isOptedIn picks one label resource and false picks the other; the click
            // handler is the same in both cases.
            val buttonLabel = if (isOptedIn) {
                stringResource(2132017622)
            } else {
                stringResource(2132017621)
            }
            // Puts the button's top 24 dp below the third marker's bottom and stretches its width
            // from the parent's start to its end.
            val buttonConstraints = remember(thirdMarker) { OptInCardBackground(thirdMarker) }
            AlightButton(
                onClick,
                buttonLabel,
                companion.constrainAs(button, buttonConstraints),
            )

            val linkText = stringResource(2132017575)
            // The link is positioned only relative to the button, so moving the button moves the
            // link with it.
            val linkConstraints = remember(button) { LayerStrokeFunction(button) }
            TextLink.render(
                linkText,
                onLinkClick,
                companion.constrainAs(link, linkConstraints),
            )
        }
    }

    @Composable
    override fun invoke() {
        composeContent()
    }
}
