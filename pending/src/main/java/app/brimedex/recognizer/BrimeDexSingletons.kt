/*
 * Keeps composable lambdas as object properties so callers reuse one instance each; most render
 * decoded strings.
 */
package app.brimedex.recognizer

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import layout.LayoutScope
import util.StringDecoder
import util.StringDecoder2

// Shared composable lambdas used by the user recognizer screen.
object BrimeDexSingletons {

    val title: @Composable () -> Unit = {
        Text(StringDecoder2.decode("", 265))
    }

    /**
     * Its receiver is LayoutScope, so it can only be invoked inside that scope.
     */
    val buttonLabel: @Composable LayoutScope.() -> Unit = {
        Text(StringDecoder.decode(6, ""))
    }

    val centeredMessage: @Composable () -> Unit = {
        Text(StringDecoder.decode(4, ""), textAlign = TextAlign.Center)
    }

    /**
     * The empty trailing lambda means the screen's callback does nothing here.
     */
    val recognizerScreen: @Composable () -> Unit = {
        UserRecognizerScreen {}
    }
}
