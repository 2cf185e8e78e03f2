package app.brimedex.experiments

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import codec.StringCodec
import layout.LayoutScope
import util.StringDecoder

internal object SegmentDialogComposables {
  val body: @Composable (scope: LayoutScope) -> Unit = @Composable { Text(StringCodec.decode(987, "")) }

  val confirmButton: @Composable (scope: LayoutScope) -> Unit = @Composable { Text(StringDecoder.decode("", 151)) }
}
