/*
 * Groups bundled font resources into Compose FontFamily instances, one Font per weight, for the
 * text styles and theme to use. Font(Int) takes a font resource id. Leaving out the weight means
 * FontWeight.Normal.
 */
package app.style

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

object FontFamilies {
    /**
     * Has only Normal, Medium and Bold fonts. Compose resolves any other requested weight to the
     * nearest listed one.
     */
    val primaryFamily: FontFamily = FontFamily(
        Font(
            2131296264
        ),
        Font(
            2131296262
            , FontWeight.Medium
        ),
        Font(
            2131296261
            , FontWeight.Bold
        )
    )

    /**
     * Has Light through Bold, so it holds every weight that the TypographyStyles helpers request.
     */
    val secondaryFamily: FontFamily = FontFamily(
        Font(
            2131296269
            , FontWeight.Light
        ),
        Font(
            2131296271
        ),
        Font(
            2131296270
            , FontWeight.Medium
        ),
        Font(
            2131296272
            , FontWeight.SemiBold
        ),
        Font(
            2131296268
            , FontWeight.Bold
        )
    )

    private val tertiaryFamily: FontFamily = FontFamily(
        Font(
            2131296257
            , FontWeight.Light
        ),
        Font(
            2131296259
        ),
        Font(
            2131296258
            , FontWeight.Medium
        ),
        Font(
            2131296260
            , FontWeight.SemiBold
        ),
        Font(
            2131296256
            , FontWeight.Bold
        )
    )
}
