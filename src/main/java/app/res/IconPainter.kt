package app.res

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

/** The painter of the drawable resource [resId]. */
@Composable
fun iconPainter(resId: Int): Painter = painterResource(resId)
