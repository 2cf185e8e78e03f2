package app.editor.params

import com.prinovo.app.motion.R
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import com.prinovo.app.motion.scene.KeyableCompoundCubicBSpline
import com.prinovo.app.motion.scene.KeyableCubicBSpline
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.SceneHolder
import com.prinovo.app.motion.scene.Vector2D
import com.prinovo.app.motion.scene.centeredAtOrigin
import com.prinovo.app.motion.scene.fitInScale
import com.prinovo.app.motion.scene.fractionalTime
import com.prinovo.app.motion.scene.plus
import com.prinovo.app.motion.scene.times
import com.prinovo.app.motion.scene.toPath
import com.prinovo.app.motion.scene.valueAtTime
import com.prinovo.widget.ButtonGroupBuilder
import com.prinovo.widget.ContourItemStyle
import com.prinovo.widget.ViewSink
import editor.currentTime
import editor.selectedElement
import kotlin.ranges.coerceIn

class PointEditor(private val fragment: KeyframeEditor, private val holder: SceneHolder) {

    inner class ContourListPopulator(
        val thumbnailSize: Int,
        val strokeWidth: Int,
        val padding: Float
    ): (ButtonGroupBuilder)->Unit {
        override fun invoke(b: ButtonGroupBuilder) {
            val element = fragment.selectedElement() ?: return
            val count = element.outline.contours.size
            
            val allContours = element.outline.contours
            val xTime = element.fractionalTime(fragment.currentTime())
            // Selected contour index, clamped to the existing contours
            val selectedIndex = (holder.selection.selectedContour ?: 0).coerceIn(0, count - 1)
            val contour = allContours.getOrNull(selectedIndex)
            b.setWidth(fragment.resources.getDimensionPixelSize(R.dimen.button_min_width_toggle))
            b.setEnabled(false)
            b.setChecked(true)
            b.content(KnotsMenuBuilder(allContours.last(), fragment))
            b.reset()
            for ((i, item) in allContours.reversed().withIndex()) {
                b.content(ContourThumbnailRenderer(
                    count,
                    i,
                    item,
                    xTime,
                    thumbnailSize,
                    strokeWidth,
                    padding,
                    element
                ))
            }
            b.group(true, true, true,
                SplineMenuBuilder(
                    element,
                    selectedIndex,
                    holder,
                    fragment,
                    contour
                )
            )
        }
    }
    inner class ContourThumbnailRenderer(
        val count: Int,
        val i: Int,
        val item: KeyableCubicBSpline,
        val xTime: Float,
        val thumbnailSize: Int,
        val strokeWidth: Int,
        val padding: Float,
        val element: SceneElement
    ): (ViewSink)->Unit {
        override fun invoke(r: ViewSink) {
            val i = count - 1 - i
            r.setText(fragment.getString(R.string.contour_, i+1))
            val isSelected = holder.selection.selectedContour.let { it!=null && i==it }
            if (isSelected)
                r.setStyle(ContourItemStyle.SELECTED) //selected style
            
            var contour = item.valueAtTime(xTime)
            contour = contour.centeredAtOrigin()
            val scale = contour.fitInScale(thumbnailSize.toFloat(), thumbnailSize.toFloat())
            contour = contour.copy(contour.knots.map { it * Vector2D(scale, scale) })

            val spacer = thumbnailSize + strokeWidth
            val thumbnail = Bitmap.createBitmap(spacer, spacer, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(thumbnail)
            
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            paint.style = Paint.Style.FILL
            paint.color = fragment.resources.getColor(
                if (isSelected) R.color.teal_primary else R.color.purple_primary, fragment.context?.theme)
            paint.alpha = 100
            
            val xPadding = padding
            val yPadding = padding
            var path = contour.copy(contour.knots.map { it + Vector2D(thumbnailSize / 2f + xPadding, thumbnailSize / 2f + yPadding) }).toPath()
            canvas.drawPath(path.toAndroidPath(), paint)
            
            paint.style = Paint.Style.STROKE
            paint.color = fragment.resources.getColor(
                if (isSelected) R.color.teal_primary else R.color.purple_primary, fragment.context?.theme)
            paint.strokeWidth = strokeWidth.toFloat()
            paint.strokeJoin = Paint.Join.ROUND
            paint.strokeCap = Paint.Cap.ROUND
            
            path = contour.copy(contour.knots.map { it + Vector2D(thumbnailSize / 2f + xPadding, thumbnailSize / 2f + yPadding) }).toPath()
            canvas.drawPath(path.toAndroidPath(), paint)
            
            r.setBitmap(thumbnail)
            r.setCallback(SelectionResetAction(i, count, element, holder, fragment))
        }
    }

    companion object {
        val elementOutline = SceneElement::outline
        val splineKnots = KeyableCubicBSpline::knots
        val outlineContours = KeyableCompoundCubicBSpline::contours
        val sceneElementOutline = SceneElement::outline
    }
}
