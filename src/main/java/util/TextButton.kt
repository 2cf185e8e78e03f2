/*
 * Draws a white text label with a one-dp white line beneath it, clickable as a single underlined
 * button.
 */
package util

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun TextButton(
    text:String,
    onClick:()->Unit,
    modifier: Modifier=Modifier
){

    // IntrinsicSize.Max sizes the column to the label's width, so the divider's fillMaxWidth spans
    // exactly the text, not the parent. The wrapping click lambda is remembered per onClick, so it
    // is rebuilt only when onClick changes.
    Column(modifier = modifier.width(IntrinsicSize.Max).clickable(onClick = remember(onClick) { { onClick() } })){
        // Vertical padding keeps the label off the top edge and away from the underline.
        Text(
            text,
            modifier = Modifier.padding(top = 4.dp, bottom = 3.dp),
            color = Color.White,
            style = MaterialTheme.typography.button
        )
        // Underline beneath the label
        Divider(modifier = Modifier.fillMaxWidth().height(1.dp), color = Color.White)
    }
}
