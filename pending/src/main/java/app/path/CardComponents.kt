/*
 * Builds render effects for card edge decorations and draws editor overlays such as selection
 * outlines, motion paths and control points onto a RenderTarget. getEdgeEffects turns a list of
 * EdgeDecoration into at most one border effect and one shadow effect. The drawing helpers share
 * one mutable Paint2 and one scratch PathBuilder held by the object, so nested or concurrent draws
 * would share that state. Each draw sets width and color before it draws. Line widths come from
 * dimension resources through getDimenScale and are then divided by the preview's optimisation
 * rate and zoom scale.
 */
package app.path

import android.graphics.Matrix
import app.timeline2.PreviewModes.ViewportTransforms
import com.prinovo.app.motion.R
import com.prinovo.app.motion.persist.PersistSettings
import com.prinovo.app.motion.scene.EdgeDecoration
import com.prinovo.app.motion.scene.EdgeDecorationDirection
import com.prinovo.app.motion.scene.EdgeDecorationType
import com.prinovo.app.motion.scene.Rectangle
import com.prinovo.app.motion.scene.SolidColor
import com.prinovo.app.motion.scene.Transform
import com.prinovo.app.motion.scene.Vector2D
import com.prinovo.app.motion.scene.userparam.UserParameterValue
import com.prinovo.app.motion.scene.visualeffect.VisualEffectRef
import text.StringTable
import util.RandomUtils

/**
 * Being an object, its fields are created once per process and are shared by every caller.
 */
object CardComponents {

    /**
     * getIdentityMatrix returns this same instance each time, so a caller that modifies it changes
     * it for every other caller.
     */
    private val identityMatrix = Matrix()
    private val hoverColor = SolidColor(0.8f, 0.8f, 0.8f)
    private val selectionColor = SolidColor(0.9f, 0.9f, 0.9f)
    /**
     * Reused by every drawMotionPath call, and by the helpers that call it; a property that a
     * style branch does not set keeps whatever value the previous call left.
     */
    private val strokePaint = Paint2()
    /**
     * Reused by drawRect, which resets it before each use, so its contents only last until the
     * next drawRect.
     */
    private val scratchPath = PathBuilder()

    fun getIdentityMatrix(): Matrix {
        return identityMatrix
    }

    fun getHoverColor(): SolidColor {
        return hoverColor
    }

    fun getSelectionColor(): SolidColor {
        return selectionColor
    }

    /**
     * Returns the border effect first and the shadow effect second, leaving out either one that
     * has no source decoration. An empty input gives an empty list.
     */
    fun getEdgeEffects(edgeDecorations: List<EdgeDecoration>): List<VisualEffectRef> {
        val borderDecorations = mutableListOf<EdgeDecoration>()
        var shadowOutside: EdgeDecoration? = null

        // Borders keep their input order. Only the last OUTSIDE shadow survives, and INSIDE
        // shadows and any other type are ignored.
        for (decoration in edgeDecorations) {
            when (decoration.type) {
                EdgeDecorationType.BORDER -> borderDecorations.add(decoration)
                EdgeDecorationType.SHADOW -> {
                    if (decoration.direction == EdgeDecorationDirection.OUTSIDE) {
                        shadowOutside = decoration
                    }
                }
                else -> {}
            }
        }

        val borderEffect = if (borderDecorations.isNotEmpty()) {
            // singleOrNull is non-null only when there is exactly one border; two or more go to
            // the combined effect below.
            val singleBorder = borderDecorations.singleOrNull()
            if (singleBorder != null) {
                // With a single border, direction chooses which effect id to use, and size and
                // color go under two fixed parameter names.
                VisualEffectRef(
                    when (singleBorder.direction) {
                        EdgeDecorationDirection.INSIDE -> StringTable.lookup("", 16)
                        EdgeDecorationDirection.OUTSIDE -> StringTable.lookup("", 30)
                        EdgeDecorationDirection.CENTERED -> StringTable.lookup("", 117)
                    },
                    mapOf(
                        StringTable.lookup("", 5) to UserParameterValue(singleBorder.size),
                        StringTable.lookup("", 15) to UserParameterValue(singleBorder.color)
                    ),
                    0,
                    emptySet()
                )
            } else {
                // This branch holds at least two borders, so maxOrNull finds a value. The largest
                // size is sent as one extra parameter; for example, sizes 2, 5 and 3 give 5.
                val maxSize = borderDecorations.asSequence().map { it.size }.maxOrNull()!!
                // Each border contributes its own indexed parameters; all are merged into one map
                val params = borderDecorations.asSequence()
                    .mapIndexed { index, edgeDecoration ->
                        val sizeKey = "b$index${RandomUtils.xorChars(-11, "")}"
                        // Each key is "b", then the border's index, then a suffix from
                        // RandomUtils.xorChars, so all three keys of the second border begin with
                        // "b1".
                        val colorKey = "b$index${RandomUtils.xorChars(21, "")}"
                        val directionKey = "b$index${RandomUtils.xorChars(5, "")}"
                        // In the combined effect, direction becomes a numeric parameter instead of
                        // a choice of effect id: INSIDE -1, OUTSIDE 1, CENTERED 0.
                        val directionValue = when (edgeDecoration.direction){
                            EdgeDecorationDirection.INSIDE -> -1
                            EdgeDecorationDirection.OUTSIDE -> 1
                            EdgeDecorationDirection.CENTERED -> 0
                        }

                        // reduce merges the per-border maps in index order, and the max-size entry
                        // is added last. On a duplicate key, the later map's value replaces the
                        // earlier one.
                        listOf(
                            sizeKey to UserParameterValue(edgeDecoration.size),
                            colorKey to UserParameterValue(edgeDecoration.color),
                            directionKey to UserParameterValue(directionValue)
                        ).toMap()
                    }.reduce { acc, map ->
                        acc + map
                    } + (StringTable.lookup("", 3) to UserParameterValue(maxSize))

                // The effect id depends on the count: one id for two borders, one for three, and a
                // shared id for four or more.
                VisualEffectRef(
                    when (borderDecorations.size) {
                        2 -> StringTable.lookup("", 2021)
                        3 -> StringTable.lookup("", 3)
                        else -> StringTable.lookup("", 7)
                    },
                    params,
                    0,
                    emptySet()
                )
            }
        } else {
            null
        }

        val shadowEffect = if (shadowOutside != null) {
            // The shadow size is converted to Float. A missing color falls back to
            // SolidColor.BLACK, and a missing offset becomes 0 on each axis.
            val size = shadowOutside.size.toFloat() * 1f
            VisualEffectRef(
                StringTable.lookup("", 130),
                mapOf(
                    StringTable.lookup("", 37) to UserParameterValue(size),
                    StringTable.lookup("", 35) to UserParameterValue(shadowOutside.alpha),
                    StringTable.lookup("", -31) to UserParameterValue(shadowOutside.color ?: SolidColor.BLACK),
                    StringTable.lookup("", 1305) to UserParameterValue(shadowOutside.offset?.x ?: 0f),
                    StringTable.lookup("", 3) to UserParameterValue(shadowOutside.offset?.y ?: 0f)
                ),
                0,
                emptySet()
            )
        } else {
            null
        }

        // When both effects exist, the border always comes before the shadow.
        return when {
            borderEffect != null && shadowEffect != null -> listOf(borderEffect, shadowEffect)
            borderEffect != null -> listOf(borderEffect)
            shadowEffect != null -> listOf(shadowEffect)
            else -> listOf()
        }
    }

    /**
     * Multiplies the resource dimension in pixels by the target's strokeWidth, then halves the
     * result in low-quality preview. For example, a 4 px dimension with strokeWidth 2 gives 8, or
     * 4 in low quality. Throws if the content resolver has no context.
     */
    fun getDimenScale(canvas: RenderTarget, resId: Int): Float {
        val context = canvas.environment.contentResolver.context
        return context!!.resources.getDimension(resId) * canvas.strokeWidth * if (PersistSettings.lowQualityPreview) 0.5f else 1f
    }

    fun drawLine(canvas: RenderTarget, start: Vector2D, end: Vector2D, strokePaint: Paint2) {
        canvas.drawLine(start.x, start.y, end.x, end.y, strokePaint)
    }

    fun applyViewport(
        path: PathBuilder,
        viewportMatrix: Matrix,
        rootViewport: Rectangle,
        canvas: RenderTarget
    ) {
        path.concatMatrix(viewportMatrix)
    }

    /**
     * Passes the transform's matrix on to applyViewport, so the transform is concatenated onto the
     * path in the same way as a viewport matrix.
     */
    fun applyTransform(
        path: PathBuilder,
        effectiveTransform: Transform,
        rootViewport: Rectangle,
        canvas: RenderTarget
    ) {
        applyViewport(path, effectiveTransform.matrix, rootViewport, canvas)
    }

    fun drawOffsetPath(
        canvas: RenderTarget,
        path: StrokeShape,
        dragOffset: Vector2D,
        pendingExpandScale: Float,
        movingPaint: Paint2,
    ) {
        // Each point is scaled about the origin and then shifted. For example, (10, 20) with scale
        // 2 and offset (5, -5) becomes (25, 35).
        val dest = PathTransforms.transformPath(path) {
            Vector2D(
                it.x * pendingExpandScale + dragOffset.x,
                it.y * pendingExpandScale + dragOffset.y
            )
        }
        canvas.drawPath(dest, movingPaint)
    }

    /**
     * Rebuilds the shared scratch path as the viewport rectangle and draws it without control
     * points, so any style's point loops draw nothing.
     */
    fun drawRect(canvas: RenderTarget, viewport: Rectangle, strokeStyle: EdgeStyle) {
        val path = scratchPath
        path.reset()
        path.setFromRect(viewport)
        drawMotionPath(
            canvas,
            path,
            strokeStyle
        )
    }

    /**
     * Draws the path once or more in the chosen style, scaling every width by viewportScale except
     * in MOTION_PATH_TAGGED. Control points and tagColor are used only by the styles that read
     * them. The canvas state is saved on entry and restored on exit, so canvas changes made here
     * do not outlast the call.
     */
    fun drawMotionPath(
        canvas: RenderTarget,
        path: PathBuilder,
        style: EdgeStyle = EdgeStyle.SINGLE_SELECTION,
        controlPoints: List<ControlPoint> = emptyList(),
        tagColor: SolidColor? = null
    ) {
        // This local is the shared object field, not a copy, so every change below persists after
        // the call.
        val strokePaint = this.strokePaint

        canvas.save()
        strokePaint.style = Paint2.Style.FILL
        canvas.isAntialiasEnabled = false
        // Dividing by the optimisation rate and the preview mode's scale cancels them out. For
        // example, rate 2 with scale 0.5 gives 1 / 2 / 0.5 = 1.
        val viewportScale = 1f / canvas.environment.optiRate / ViewportTransforms.getScale(canvas.environment.userPreviewMode)
        val uiColors = canvas.environment.uiColors
        // Most styles draw a wider background pass and then a narrower foreground pass over it, so
        // the foreground line shows an edge of background color. Any style not listed draws
        // nothing, but still saves, flushes and restores.
        when (style) {
            EdgeStyle.SINGLE_SELECTION -> {
                strokePaint.strokeWidth = getDimenScale(canvas, R.dimen.widthDpSelectionEdgeBg) * viewportScale
                strokePaint.color = uiColors.singleSelectionBg
                canvas.drawPath(path, strokePaint)

                strokePaint.strokeWidth = getDimenScale(canvas, R.dimen.widthDpSelectionEdgeFg) * viewportScale
                strokePaint.color = uiColors.singleSelectionFg
                canvas.drawPath(path, strokePaint)
            }
            EdgeStyle.MULTI_SELECTION -> {
                // Multi-selection adds a third, outermost shade pass before the background and
                // foreground passes.
                strokePaint.strokeWidth = getDimenScale(
                    canvas,
                    R.dimen.widthDpMultiSelectionEdgeShade
                ) * viewportScale
                strokePaint.color = uiColors.multiSelectionShade
                canvas.drawPath(path, strokePaint)

                strokePaint.strokeWidth = getDimenScale(
                    canvas,
                    R.dimen.widthDpMultiSelectionEdgeBg
                ) * viewportScale
                strokePaint.color = uiColors.multiSelectionBg
                canvas.drawPath(path, strokePaint)

                strokePaint.strokeWidth = getDimenScale(
                    canvas,
                    R.dimen.widthDpMultiSelectionEdgeFg
                ) * viewportScale
                strokePaint.color = uiColors.multiSelectionFg
                canvas.drawPath(path, strokePaint)
            }
            EdgeStyle.SELECTABLE_HINT -> {
                strokePaint.strokeWidth = getDimenScale(canvas, R.dimen.widthDpSelectionEdgeBg) * viewportScale
                strokePaint.color = uiColors.selectableHintBg
                canvas.drawPath(path, strokePaint)

                strokePaint.strokeWidth = getDimenScale(canvas, R.dimen.widthDpSelectionEdgeFg) * viewportScale
                strokePaint.color = uiColors.selectableHintFg
                canvas.drawPath(path, strokePaint)
            }
            EdgeStyle.SINGLE_SELECTION_MUTED -> {
                // The muted variant uses 75% widths and adds blur, with more blur on the
                // foreground pass than on the background pass.
                strokePaint.strokeWidth = getDimenScale(canvas, R.dimen.widthDpSelectionEdgeBg) * 0.75f * viewportScale
                strokePaint.color = uiColors.singleSelectionBg
                strokePaint.blur = 0.2f
                canvas.drawPath(path, strokePaint)

                strokePaint.strokeWidth = getDimenScale(canvas, R.dimen.widthDpSelectionEdgeFg) * 0.75f * viewportScale
                strokePaint.color = uiColors.singleSelectionFg
                strokePaint.blur = 0.4f
                canvas.drawPath(path, strokePaint)
            }
            EdgeStyle.SINGLE_SELECTION_THIN -> {
                strokePaint.strokeWidth = getDimenScale(canvas, R.dimen.widthDpSelectionEdgeBg) * 0.75f * viewportScale

                strokePaint.color = uiColors.singleSelectionBg
                strokePaint.blur = 0.35f
                canvas.drawPath(path, strokePaint)

                strokePaint.strokeWidth = getDimenScale(canvas, R.dimen.widthDpSelectionEdgeFg) * 0.75f * viewportScale
                strokePaint.color = uiColors.singleSelectionFg
                strokePaint.blur = 0.6f
                canvas.drawPath(path, strokePaint)
            }
            EdgeStyle.OUTLINE_EDIT -> {
                strokePaint.strokeWidth = getDimenScale(canvas, R.dimen.widthDpSelectionEdgeBg) * viewportScale
                strokePaint.color = uiColors.outlineEditBg
                canvas.drawPath(path, strokePaint)

                strokePaint.strokeWidth = getDimenScale(canvas, R.dimen.widthDpSelectionEdgeFg) * viewportScale
                strokePaint.color = uiColors.outlineEditFg
                canvas.drawPath(path, strokePaint)
            }
            EdgeStyle.DETAIL_EDIT -> {
                strokePaint.strokeWidth = getDimenScale(canvas, R.dimen.widthDpSelectionEdgeBg) * viewportScale
                strokePaint.color = uiColors.detailEditBg
                canvas.drawPath(path, strokePaint)

                strokePaint.strokeWidth = getDimenScale(canvas, R.dimen.widthDpSelectionEdgeFg) * viewportScale
                strokePaint.color = uiColors.detailEditFg
                canvas.drawPath(path, strokePaint)
            }
            EdgeStyle.MOTION_PATH -> {
                // For motion paths the order is: background path, background markers for the
                // points, foreground path, then foreground markers, so each foreground marker sits
                // above both path passes.
                strokePaint.strokeWidth = getDimenScale(canvas, R.dimen.widthDpMotionPathBg) * viewportScale
                strokePaint.color = uiColors.motionPathBg
                canvas.drawPath(path, strokePaint)

                // Points are outlined with STROKE style; pivots switch to FILL only while they are
                // drawn.
                strokePaint.style = Paint2.Style.STROKE

                for (point in controlPoints) {
                    if (point.isPivot) {
                        // Pivot points are drawn as a dot with a cross through it
                        strokePaint.style = Paint2.Style.FILL
                        // The pivot radius is twice the control-point dimension. The arms of the
                        // cross then multiply by 1.3 and by viewportScale again; for example, size
                        // 6 with viewportScale 0.5 gives arms of 3.9 on each side.
                        val size = getDimenScale(canvas, R.dimen.widthDpControlPointBg) * 2f * viewportScale
                        canvas.drawCircle(point.position.x, point.position.y, size, strokePaint)

                        canvas.drawLine(
                            point.position.x - size * 1.3f * viewportScale, point.position.y,
                            point.position.x + size * 1.3f * viewportScale, point.position.y,
                            strokePaint
                        )

                        canvas.drawLine(
                            point.position.x, point.position.y - size * 1.3f * viewportScale,
                            point.position.x, point.position.y + size * 1.3f * viewportScale,
                            strokePaint
                        )

                        // Switches back so the next non-pivot point is outlined again.
                        strokePaint.style = Paint2.Style.STROKE
                    } else {
                        // Active points are drawn at 1.5 times the normal radius.
                        canvas.drawCircle(
                            point.position.x, point.position.y,
                            getDimenScale(canvas, R.dimen.widthDpControlPointBg) * viewportScale * if (point.isActive) 1.5f else 1f,
                            strokePaint
                        )
                    }

                }

                // FILL is restored for the foreground path so it uses the same style as the
                // background path pass.
                strokePaint.style = Paint2.Style.FILL

                strokePaint.strokeWidth = getDimenScale(canvas, R.dimen.widthDpMotionPathFg) * viewportScale
                strokePaint.color = uiColors.motionPathFg
                canvas.drawPath(path, strokePaint)

                strokePaint.style = Paint2.Style.STROKE

                for (point in controlPoints) {
                    // Color is chosen per point, so active points stand out on the foreground
                    // pass.
                    strokePaint.color = if (point.isActive) uiColors.activePointFg else uiColors.motionPathFg
                    if (point.isPivot) {
                        strokePaint.style = Paint2.Style.FILL
                        val size = getDimenScale(canvas, R.dimen.widthDpControlPointFg) * 2f * viewportScale
                        canvas.drawCircle(point.position.x, point.position.y, size, strokePaint)
                        strokePaint.style = Paint2.Style.STROKE
                    }
                    else {
                        canvas.drawCircle(
                            point.position.x, point.position.y,
                            getDimenScale(canvas, R.dimen.widthDpControlPointFg) * viewportScale * if (point.isActive) 1.5f else 1f,
                            strokePaint
                        )
                    }
                }
            }
            // Polygon-vertex dimensions replace the motion-path ones. The vertex rings are drawn
            // between the two path passes, and the inner rings after them, using a separate inner
            // dimension.
            EdgeStyle.OUTLINE_EDIT_LARGE -> {
                strokePaint.strokeWidth = getDimenScale(canvas, R.dimen.widthDpPolygonVertexBg) * viewportScale
                strokePaint.color = uiColors.outlineEditBg
                canvas.drawPath(path, strokePaint)

                strokePaint.style = Paint2.Style.STROKE

                for (point in controlPoints) {
                    canvas.drawCircle(
                        point.position.x, point.position.y,
                        getDimenScale(canvas, R.dimen.widthDpPolygonVertexFg) * viewportScale * if (point.isActive) 1.5f else 1f,
                        strokePaint
                    )
                }

                strokePaint.style = Paint2.Style.FILL

                strokePaint.strokeWidth = getDimenScale(canvas, R.dimen.widthDpPolygonEdge) * viewportScale
                strokePaint.color = uiColors.outlineEditFg
                canvas.drawPath(path, strokePaint)

                strokePaint.style = Paint2.Style.STROKE

                for (point in controlPoints) {
                    strokePaint.color = if (point.isActive) uiColors.activePointFg else uiColors.motionPathFg
                    canvas.drawCircle(
                        point.position.x, point.position.y,
                        getDimenScale(canvas, R.dimen.widthDpPolygonVertexFgInner) * viewportScale * if (point.isActive) 1.5f else 1f,
                        strokePaint
                    )
                }
            }
            EdgeStyle.OUTLINE_EDIT_SMALL -> {
                // The small variant scales path widths by 0.75 and vertex radii by 0.5, and its
                // radii do not grow for active points.
                strokePaint.strokeWidth = getDimenScale(canvas, R.dimen.widthDpPolygonVertexBg) * 0.75f * viewportScale
                strokePaint.color = uiColors.outlineEditBg
                canvas.drawPath(path, strokePaint)

                strokePaint.style = Paint2.Style.STROKE

                for (point in controlPoints) {
                    canvas.drawCircle(
                        point.position.x, point.position.y,
                        getDimenScale(canvas, R.dimen.widthDpPolygonVertexFg) * 0.5f * viewportScale,
                        strokePaint
                    )
                }

                strokePaint.style = Paint2.Style.FILL

                strokePaint.strokeWidth = getDimenScale(canvas, R.dimen.widthDpPolygonEdge) * 0.75f * viewportScale
                strokePaint.color = uiColors.outlineEditFg
                canvas.drawPath(path, strokePaint)

                strokePaint.style = Paint2.Style.STROKE

                for (point in controlPoints) {
                    strokePaint.color = if (point.isActive) uiColors.activePointFg else uiColors.motionPathFg
                    canvas.drawCircle(
                        point.position.x, point.position.y,
                        getDimenScale(canvas, R.dimen.widthDpPolygonVertexFgInner) * 0.5f * viewportScale,
                        strokePaint
                    )
                }
            }
            EdgeStyle.MOTION_PATH_THIN -> {
                // The thin variant halves both path widths and sets blur to a third of the current
                // width. For example, a 6 px width becomes 3 with blur 1.
                strokePaint.strokeWidth = getDimenScale(canvas, R.dimen.widthDpMotionPathBg) / 2f * viewportScale
                strokePaint.color = uiColors.motionPathBg
                strokePaint.blur = strokePaint.strokeWidth / 3
                canvas.drawPath(path, strokePaint)

                strokePaint.style = Paint2.Style.STROKE

                for (point in controlPoints) {
                    canvas.drawCircle(
                        point.position.x, point.position.y,
                        getDimenScale(canvas, R.dimen.widthDpControlPointBg) * 0.5f * viewportScale,
                        strokePaint
                    )
                }

                strokePaint.style = Paint2.Style.FILL

                strokePaint.strokeWidth = getDimenScale(canvas, R.dimen.widthDpMotionPathFg) / 2f * viewportScale
                strokePaint.color = uiColors.motionPathFg
                strokePaint.blur = strokePaint.strokeWidth / 3

                canvas.drawPath(path, strokePaint)

                // Reapplies the foreground settings before the point circles, with the same values
                // used for the foreground path.
                strokePaint.style = Paint2.Style.FILL
                strokePaint.strokeWidth = getDimenScale(canvas, R.dimen.widthDpMotionPathFg) / 2f * viewportScale
                strokePaint.color = uiColors.motionPathFg
                strokePaint.blur = strokePaint.strokeWidth / 3

                for (point in controlPoints) {
                    canvas.drawCircle(
                        point.position.x, point.position.y,
                        getDimenScale(canvas, R.dimen.widthDpControlPointFg) * 0.5f * viewportScale,
                        strokePaint
                    )
                }
            }
            EdgeStyle.MOTION_PATH_TAGGED -> {
                // This style does not multiply widths by viewportScale. Blur is 0.6 times the
                // width on both passes.
                strokePaint.strokeWidth = getDimenScale(canvas, R.dimen.widthDpMotionPathBg)

                strokePaint.color = uiColors.motionPathBg
                strokePaint.blur = strokePaint.strokeWidth * 0.6f
                canvas.drawPath(path, strokePaint)

                strokePaint.style = Paint2.Style.FILL

                strokePaint.strokeWidth = getDimenScale(canvas, R.dimen.widthDpMotionPathFg)
                // A null tagColor falls back to the normal motion-path foreground color.
                strokePaint.color = tagColor ?: uiColors.motionPathFg
                strokePaint.blur = strokePaint.strokeWidth * 0.6f
                canvas.drawPath(path, strokePaint)
            }
            else -> {}
        }
        // Flushes pending drawing before restore pops the state pushed by save on entry.
        canvas.flush()
        canvas.restore()
    }

}
