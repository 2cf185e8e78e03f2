package app.creator.optin


import compose.typography.ThemeAccess
import N.PainterResources_androidKt
import N.StringResources_androidKt
import Z3.Dp
import colors.Palette
import com.prinovo.app.motion.activities.creatorprogram.optin.`CreatorOptInCardKt$CreatorOptInCard$1$invoke$$inlined$ConstraintLayout$2$Exception`
import components.CardTitle
import components.PrimaryButton
import e.TextKt
import app.canvas.BackgroundKt
import app.canvas.ImageKt
import h.SizeKt
import h.SpacerKt
import compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import oT.TextStyle
import compose.ui.Modifier
import app.callbacks.ConstrainScope
import app.callbacks.ConstraintLayoutScope
import typography.AppTypography
import widgets.TextLink

class OptInCardContent(
    private val scope: ConstraintLayoutScope,
    private val layoutHelpersHashCode: Int,
    private val onHelpersChanged: Function0<Unit>,
    private val onClick: Function0<Unit>,
    private val isOptedIn: Boolean,
    private val changedFlags: Int,
    private val onLinkClick: Function0<Unit>
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    fun composeContent(composer: Composer, changed: Int) {
        if (((changed and 11) xor 2) == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val previousHelpersHashCode = scope.helpersHashCode
            scope.reset()

            // Header: title, image and subtitle
            val (image, title, subtitle) = scope.createRefs()
            CardTitle.render(
                StringResources_androidKt.stringResource(2132017570, composer, 0),
                scope.constrainAs(Modifier, title, TitleConstraints.INSTANCE),
                composer,
                0,
                0
            )

            val painter = PainterResources_androidKt.painterResource(2131231391, composer, 0)
            val companion: Modifier.Companion = Modifier
            val imageModifier = SizeKt.JrO(companion, Dp.f(60f))
            composer.startReplaceableGroup(1157296644)
            val titleChanged = composer.changed(title)
            var imageConstraints = composer.rememberedValue()
            if (titleChanged || imageConstraints === Composer.Empty) {
                imageConstraints = ImageConstraints(title)
                composer.updateRememberedValue(imageConstraints)
            }
            composer.endReplaceableGroup()
            ImageKt.Image(
                painter,
                null,
                scope.constrainAs(imageModifier, image, imageConstraints as (ConstrainScope) -> Unit),
                null,
                null,
                0.0f,
                null,
                composer,
                56,
                120
            )

            val subtitleText = StringResources_androidKt.stringResource(2132017630, composer, 0)
            composer.startReplaceableGroup(1157296644)
            val imageChanged = composer.changed(image)
            var subtitleConstraints = composer.rememberedValue()
            if (imageChanged || subtitleConstraints === Composer.Empty) {
                subtitleConstraints = SubtitleConstraints(image)
                composer.updateRememberedValue(subtitleConstraints)
            }
            composer.endReplaceableGroup()
            val subtitleModifier = scope.constrainAs(companion, subtitle, subtitleConstraints as (ConstrainScope) -> Unit)
            val subtitleTypography: AppTypography = ThemeAccess.typography(composer, 6)
            val subtitleStyle: TextStyle = subtitleTypography.subtitleStyle()
            val subtitleColor = Palette.textColor()
            TextKt.h(
                subtitleText, subtitleModifier, subtitleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, subtitleStyle, composer, 384, 0, 65528
            )

            // Three steps, each with a numbered marker; markers are joined by divider lines
            val (firstMarker, secondMarker, thirdMarker, firstStep, secondStep, thirdStep, firstDivider, secondDivider) =
                scope.createRefs()

            composer.startReplaceableGroup(1157296644)
            val firstStepChanged = composer.changed(firstStep)
            var firstMarkerConstraints = composer.rememberedValue()
            if (firstStepChanged || firstMarkerConstraints === Composer.Empty) {
                firstMarkerConstraints = FirstMarkerConstraints(firstStep)
                composer.updateRememberedValue(firstMarkerConstraints)
            }
            composer.endReplaceableGroup()
            OptInCard.stepNumber(
                "",
                scope.constrainAs(companion, firstMarker, firstMarkerConstraints as (ConstrainScope) -> Unit),
                composer,
                6,
                0
            )

            val firstDividerBackground = BackgroundKt.qu(companion, Palette.dividerColor(), null, 2, null)
            val dividerSize = 4f
            val firstDividerModifier = SizeKt.P(firstDividerBackground, Dp.f(dividerSize))
            composer.startReplaceableGroup(511388516)
            val firstMarkersChanged = composer.changed(firstMarker) or composer.changed(secondMarker)
            var firstDividerConstraints = composer.rememberedValue()
            if (firstMarkersChanged || firstDividerConstraints === Composer.Empty) {
                firstDividerConstraints = FirstDividerConstraints(firstMarker, secondMarker)
                composer.updateRememberedValue(firstDividerConstraints)
            }
            composer.endReplaceableGroup()
            SpacerKt.Spacer(
                scope.constrainAs(firstDividerModifier, firstDivider, firstDividerConstraints as (ConstrainScope) -> Unit),
                composer,
                0
            )

            composer.startReplaceableGroup(1157296644)
            val secondStepChanged = composer.changed(secondStep)
            var secondMarkerConstraints = composer.rememberedValue()
            if (secondStepChanged || secondMarkerConstraints === Composer.Empty) {
                secondMarkerConstraints = SecondMarkerConstraints(secondStep)
                composer.updateRememberedValue(secondMarkerConstraints)
            }
            composer.endReplaceableGroup()
            OptInCard.stepNumber(
                "",
                scope.constrainAs(companion, secondMarker, secondMarkerConstraints as (ConstrainScope) -> Unit),
                composer,
                6,
                0
            )

            val secondDividerModifier =
                SizeKt.P(BackgroundKt.qu(companion, Palette.dividerColor(), null, 2, null), Dp.f(dividerSize))
            composer.startReplaceableGroup(511388516)
            val lastMarkersChanged = composer.changed(secondMarker) or composer.changed(thirdMarker)
            var secondDividerConstraints = composer.rememberedValue()
            if (lastMarkersChanged || secondDividerConstraints === Composer.Empty) {
                secondDividerConstraints = SecondDividerConstraints(secondMarker, thirdMarker)
                composer.updateRememberedValue(secondDividerConstraints)
            }
            composer.endReplaceableGroup()
            SpacerKt.Spacer(
                scope.constrainAs(secondDividerModifier, secondDivider, secondDividerConstraints as (ConstrainScope) -> Unit),
                composer,
                0
            )

            composer.startReplaceableGroup(1157296644)
            val thirdStepChanged = composer.changed(thirdStep)
            var thirdMarkerConstraints = composer.rememberedValue()
            if (thirdStepChanged || thirdMarkerConstraints === Composer.Empty) {
                thirdMarkerConstraints = ThirdMarkerConstraints(thirdStep)
                composer.updateRememberedValue(thirdMarkerConstraints)
            }
            composer.endReplaceableGroup()
            OptInCard.stepNumber(
                "",
                scope.constrainAs(companion, thirdMarker, thirdMarkerConstraints as (ConstrainScope) -> Unit),
                composer,
                6,
                0
            )

            val firstStepText = StringResources_androidKt.stringResource(2132017576, composer, 0)
            composer.startReplaceableGroup(511388516)
            val firstStepAnchorsChanged = composer.changed(subtitle) or composer.changed(firstMarker)
            var firstStepConstraints = composer.rememberedValue()
            if (firstStepAnchorsChanged || firstStepConstraints === Composer.Empty) {
                firstStepConstraints = FirstStepConstraints(subtitle, firstMarker)
                composer.updateRememberedValue(firstStepConstraints)
            }
            composer.endReplaceableGroup()
            val firstStepModifier = scope.constrainAs(companion, firstStep, firstStepConstraints as (ConstrainScope) -> Unit)
            val firstStepTypography: AppTypography = ThemeAccess.typography(composer, 6)
            val firstStepStyle: TextStyle = firstStepTypography.stepStyle()
            val firstStepColor = Palette.textColor()
            TextKt.h(
                firstStepText, firstStepModifier, firstStepColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, firstStepStyle, composer, 384, 0, 65528
            )

            val secondStepText = StringResources_androidKt.stringResource(2132017577, composer, 0)
            composer.startReplaceableGroup(511388516)
            val secondStepAnchorsChanged = composer.changed(firstStep) or composer.changed(secondMarker)
            var secondStepConstraints = composer.rememberedValue()
            if (secondStepAnchorsChanged || secondStepConstraints === Composer.Empty) {
                secondStepConstraints = SecondStepConstraints(firstStep, secondMarker)
                composer.updateRememberedValue(secondStepConstraints)
            }
            composer.endReplaceableGroup()
            val secondStepModifier = scope.constrainAs(companion, secondStep, secondStepConstraints as (ConstrainScope) -> Unit)
            val secondStepTypography: AppTypography = ThemeAccess.typography(composer, 6)
            val secondStepStyle: TextStyle = secondStepTypography.stepStyle()
            val secondStepColor = Palette.textColor()
            TextKt.h(
                secondStepText, secondStepModifier, secondStepColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                0, null, secondStepStyle, composer, 384, 0, 65528
            )

            val thirdStepText = StringResources_androidKt.stringResource(2132017578, composer, 0)
            composer.startReplaceableGroup(511388516)
            val thirdStepAnchorsChanged = composer.changed(secondStep) or composer.changed(thirdMarker)
            var thirdStepConstraints = composer.rememberedValue()
            if (thirdStepAnchorsChanged || thirdStepConstraints === Composer.Empty) {
                thirdStepConstraints = ThirdStepConstraints(secondStep, thirdMarker)
                composer.updateRememberedValue(thirdStepConstraints)
            }
            composer.endReplaceableGroup()
            val thirdStepModifier = scope.constrainAs(companion, thirdStep, thirdStepConstraints as (ConstrainScope) -> Unit)
            val thirdStepTypography: AppTypography = ThemeAccess.typography(composer, 6)
            val thirdStepStyle: TextStyle = thirdStepTypography.stepStyle()
            val thirdStepColor = Palette.textColor()
            TextKt.h(
                thirdStepText, thirdStepModifier, thirdStepColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, thirdStepStyle, composer, 384, 0, 65528
            )

            // Action button and link
            val (button, link) = scope.createRefs()
            val buttonLabel = if (isOptedIn) {
                StringResources_androidKt.stringResource(2132017622, composer, 0)
            } else {
                StringResources_androidKt.stringResource(2132017621, composer, 0)
            }
            composer.startReplaceableGroup(1157296644)
            val thirdMarkerChanged = composer.changed(thirdMarker)
            var buttonConstraints = composer.rememberedValue()
            if (thirdMarkerChanged || buttonConstraints === Composer.Empty) {
                buttonConstraints = OptInCardBackground(thirdMarker)
                composer.updateRememberedValue(buttonConstraints)
            }
            composer.endReplaceableGroup()
            PrimaryButton.render(
                onClick,
                buttonLabel,
                scope.constrainAs(companion, button, buttonConstraints as (ConstrainScope) -> Unit),
                null,
                null,
                null,
                0,
                0,
                0.0f,
                null,
                null,
                null,
                false,
                composer,
                (changedFlags shr 3) and 14,
                0,
                8184
            )

            val linkText = StringResources_androidKt.stringResource(2132017575, composer, 0)
            composer.startReplaceableGroup(1157296644)
            val buttonChanged = composer.changed(button)
            var linkConstraints = composer.rememberedValue()
            if (buttonChanged || linkConstraints === Composer.Empty) {
                linkConstraints = LinkConstraints(button)
                composer.updateRememberedValue(linkConstraints)
            }
            composer.endReplaceableGroup()
            TextLink.render(
                linkText,
                onLinkClick,
                scope.constrainAs(companion, link, linkConstraints as (ConstrainScope) -> Unit),
                composer,
                (changedFlags shr 3) and 112,
                0
            )

            // Tells the layout to measure again when its helpers changed during composition
            if (scope.helpersHashCode != previousHelpersHashCode) {
                onHelpersChanged.invoke()
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return try {
            composeContent(p1 as Composer, (p2 as Number).toInt())
            Unit
        } catch (e: `CreatorOptInCardKt$CreatorOptInCard$1$invoke$$inlined$ConstraintLayout$2$Exception`) {
            null
        }
    }
}
