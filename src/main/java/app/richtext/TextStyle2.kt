/*
 * Describes how a run of text is styled and whether it reacts to clicks.
 */
package app.richtext

import androidx.compose.ui.graphics.Color

data class TextStyle2 (
    val underline : Boolean = false,
    val bold : Boolean = false,
    val semiBold : Boolean = false,
    val italic : Boolean = false,
    val color: Color? = null,
    val onClick : (() -> Unit)? = null, //click event on the text
){
    companion object{
        /**
         * Default is not the same as TextStyle2() with no arguments: it sets bold.
         */
        val Default = TextStyle2(bold = true)
    }
}
