/*
 * Pairs a string tag with a TextStyle2 value, with data-class equality and copy.
 */
package app.ui.button

import app.richtext.TextStyle2

data class TaggedTransformation(
    val tag: String,
    val transformation: TextStyle2
)
