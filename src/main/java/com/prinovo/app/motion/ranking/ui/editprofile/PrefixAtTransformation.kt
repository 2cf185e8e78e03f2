/*
 * Displays the field's text after a one-character "@" prefix without changing the stored value.
 * The offset mapping shifts cursor and selection positions by that one character in each
 * direction.
 */
package com.prinovo.app.motion.ranking.ui.editprofile

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/** Shows the text with a leading "@". */
class PrefixAtTransformation : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val prefix = "@"
        return TransformedText(
            AnnotatedString.Builder().let { b -> b.append(prefix); b.append(text); b.toAnnotatedString() },
            PrefixAtOffsetMapping()
        )
    }

    class PrefixAtOffsetMapping : OffsetMapping {
        override fun originalToTransformed(offset: Int) = offset + 1
        /**
         * Removes the prefix length but clamps at 0, so a cursor placed before the "@" maps to the
         * start of the original text.
         */
        override fun transformedToOriginal(offset: Int) = maxOf(offset - 1, 0)
    }
}
