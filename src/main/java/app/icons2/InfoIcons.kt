/*
 * Defines an outlined info icon as an extension on Icons.Outlined, cached in a file-level variable
 * so the vector is built once and then reused. The path sits on a 24 by 24 viewport as four closed
 * subpaths: a square dot, a rectangular stem and two concentric circles, all filled black with no
 * stroke.
 */
package app.icons2

import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.Dp
import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder

// Built on first access and reused afterwards
private var _infoIcon: ImageVector? = null

public val Icons.Outlined.infoIcon: ImageVector
    get() {
        val cached = _infoIcon
        if (cached != null) return cached
        val builder = ImageVector.Builder(
            name = "Outlined.Info",
            defaultWidth = 24.0F.dp,
            defaultHeight = 24.0F.dp,
            viewportWidth = 24.0F,
            viewportHeight = 24.0F,
        )
        val fillType = PathFillType.NonZero
        val fill = SolidColor(Color.Black)
        val strokeCap = StrokeCap.Butt
        val strokeJoin = StrokeJoin.Bevel
        val path = PathBuilder()
        // Dot of the "i"
        path.moveTo(11.0F, 7.0F)
        // The dot spans (11,7) to (13,9), a 2 by 2 square centered on x = 12.
        path.horizontalLineToRelative(2.0F)
        path.verticalLineToRelative(2.0F)
        path.horizontalLineToRelative(-2.0F)
        path.close()
        // Stem of the "i"
        path.moveTo(11.0F, 11.0F)
        path.horizontalLineToRelative(2.0F)
        // The stem spans y 11 to 17 at the same 2-unit width.
        path.verticalLineToRelative(6.0F)
        path.horizontalLineToRelative(-2.0F)
        path.close()
        // Outer circle
        path.moveTo(12.0F, 2.0F)
        // Quarter arcs of radius 10 around (12,12); each reflective curve mirrors the previous
        // control point.
        path.curveTo(6.48F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F)
        path.reflectiveCurveToRelative(4.48F, 10.0F, 10.0F, 10.0F)
        path.reflectiveCurveToRelative(10.0F, -4.48F, 10.0F, -10.0F)
        path.reflectiveCurveTo(17.52F, 2.0F, 12.0F, 2.0F)
        path.close()
        // Inner circle of the ring
        path.moveTo(12.0F, 20.0F)
        path.curveToRelative(-4.41F, 0.0F, -8.0F, -3.59F, -8.0F, -8.0F)
        path.reflectiveCurveToRelative(3.59F, -8.0F, 8.0F, -8.0F)
        path.reflectiveCurveToRelative(8.0F, 3.59F, 8.0F, 8.0F)
        path.reflectiveCurveToRelative(-3.59F, 8.0F, -8.0F, 8.0F)
        path.close()
        return builder.addPath(
            path.nodes,
            fillType,
            "",
            fill,
            1.0F,
            null,
            1.0F,
            1.0F,
            strokeCap,
            strokeJoin,
            1.0F,
        ).build().also {
            // Stored so that later reads take the early return above.
            _infoIcon = it
        }
    }
