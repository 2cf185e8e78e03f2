/*
 * Shows a list of path shapes as tappable thumbnails in a RecyclerView. Each bind centres the
 * shape's path at the origin, scales it to fit 300 by 300 and shifts it to the middle of a new 340
 * by 340 bitmap. Closed paths are filled, with their default handles drawn as dots. Open paths get
 * a wide translucent stroke under a thin black outline. The bitmap goes into the holder's image
 * view, and a tap reports the position and shape to the callback.
 */
package app.timeline2

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.ui.binding.ImageItemBinding
import com.prinovo.app.motion.activities.PathShapeKey
import com.prinovo.app.motion.scene.Vector2D
import com.prinovo.app.motion.scene.centeredAtOrigin
import com.prinovo.app.motion.scene.fitInScale
import com.prinovo.app.motion.scene.knotBounds
import com.prinovo.app.motion.scene.liveshape.ShapeHandleIcon
import com.prinovo.app.motion.scene.liveshape.getDefaultHandles
import com.prinovo.app.motion.scene.plus
import com.prinovo.app.motion.scene.times
import com.prinovo.app.motion.scene.toPath

/**
 * shapes is indexed by adapter position, and onItemClick receives the tapped position with its
 * shape.
 */
class ShapeThumbnailAdapter(
    private val shapes: List<PathShapeKey>,
    private val onItemClick: (index: Int, shape: PathShapeKey) -> Unit
) : RecyclerView.Adapter<ShapeThumbnailAdapter.ThumbnailHolder>() {

    class ThumbnailHolder(itemBinding: ImageItemBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        val thumbnail = itemBinding.image
    }

    /**
     * Alpha 178 of 255 is about 70% opacity; with FILL style the stroke width, join and cap have
     * no effect.
     */
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        alpha = 178
        style = Paint.Style.FILL
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        strokeWidth = 4.0f * 10f
    }

    /**
     * Opaque white, used for the handle dots.
     */
    private val solidPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.FILL
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        strokeWidth = 4.0f * 10f
    }

    /**
     * A 40-pixel-wide translucent white line, drawn first under open paths.
     */
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        alpha = 178
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        strokeWidth = 4.0f * 10f
    }

    /**
     * A 4-pixel black line drawn over the wide stroke, so it reads as an outline.
     */
    private val outlinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        alpha = 178
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        strokeWidth = 4.0f
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThumbnailHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemBinding = ImageItemBinding.inflate(inflater, parent, false)
        return ThumbnailHolder(itemBinding)
    }

    private fun bindThumbnail(holder: ThumbnailHolder, position: Int) {
        val path = shapes[position].path
        // Entries with no shape get no handles drawn.
        val handles = shapes[position].shape?.let { getDefaultHandles(it) } ?: emptyList()

        // The centre of the original path's knot bounds, used below to place handles the same way
        // the path is centred.
        val pathBox = path.knotBounds()
        val pathCenter = pathBox.center

        val centeredPath = path.centeredAtOrigin()
        // One factor is used for both axes, so the aspect ratio is kept.
        val scale = centeredPath.fitInScale(300f,300f)


        val resizedPath = centeredPath.copy(
            contours = centeredPath.contours.map {
                it.copy(knots = it.knots.map { knot ->
                    knot * Vector2D(scale, scale)
                })
            }
        )


        // 340 leaves a 20-pixel margin on each side of the 300 by 300 fit area.
        val bitmap = Bitmap.createBitmap(340, 340, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Shapes are drawn offset into the middle of the 340x340 bitmap
        if (resizedPath.contours.first().closed) {
            // Moves the origin-centred path to the bitmap centre at 170,170.
            val offset = Vector2D(170f, 170f)
            val offsetPath = resizedPath.copy(
                contours = resizedPath.contours.map {
                    it.copy(knots = it.knots.map { knot -> knot + offset })
                }
            )
            canvas.drawPath(offsetPath.toPath().path, fillPaint)
            handles.forEach { handle ->
                when (handle.icon) {
                    ShapeHandleIcon.Dot -> {
                        // 150 + 20 is the same 170 centre offset; for example, a handle 10 units
                        // right of pathCenter at scale 2 lands at x = 190.
                        canvas.drawCircle(((handle.x - pathCenter.x) * scale + 150f + 20), ((handle.y - pathCenter.y) * scale + 150f + 20), 18f, solidPaint)
                    }
                    ShapeHandleIcon.HollowDot -> {
                        // Hollow dots are drawn the same as dots, as solid 18-pixel circles.
                        canvas.drawCircle(((handle.x - pathCenter.x) * scale + 150f + 20), ((handle.y - pathCenter.y) * scale + 150f + 20), 18f, solidPaint)
                    }
                    else -> { /* draw nothing */ }
                }
            }
        } else {
            // The wide stroke is drawn before the outline so that the outline lies on top.
            val strokeOffset = Vector2D(170f, 170f)
            canvas.drawPath(resizedPath.copy(
                contours = resizedPath.contours.map {
                    it.copy(knots = it.knots.map { knot -> knot + strokeOffset })
                }
            ).toPath().path, strokePaint)
            val outlineOffset = Vector2D(170f, 170f)
            canvas.drawPath(resizedPath.copy(
                contours = resizedPath.contours.map {
                    it.copy(knots = it.knots.map { knot -> knot + outlineOffset })
                }
            ).toPath().path, outlinePaint)
        }

        holder.thumbnail.setImageBitmap(bitmap)
        // The listener captures the position at the time of binding.
        holder.thumbnail.setOnClickListener { onItemClick(position, shapes[position]) }
    }

    override fun getItemCount(): Int = this.shapes.size

    override fun onBindViewHolder(holder: ThumbnailHolder, position: Int) {
        bindThumbnail(holder, position)
    }

}
