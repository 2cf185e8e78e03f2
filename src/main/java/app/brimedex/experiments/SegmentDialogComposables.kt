/*
 * Holds two composable lambdas that take a RowScope, one for the dialog body and one for the
 * confirm button, each drawing a single Text from decoded content.
 */
package app.brimedex.experiments

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import codec.StringCodec
import androidx.compose.foundation.layout.RowScope
import util.StringDecoder

internal object SegmentDialogComposables {
  val body: @Composable (scope: RowScope) -> Unit = @Composable { Text(StringCodec.decode(987, "")) }

  val confirmButton: @Composable (scope: RowScope) -> Unit = @Composable { Text(StringDecoder.decode("", 151)) }
}
