/*
 * Contract for stroke shapes: describe as a PathBuilder, expose an Android Path, draw via NanoVG.
 */
package app.path

import android.graphics.Matrix
import android.graphics.Path
import com.prinovo.nanovg.NanoVGCanvas

interface StrokeShape {
    fun createDescriptor(): PathBuilder
    fun getPath(): Path
    fun draw(vg: NanoVGCanvas, paint: Paint2, mappingMatrix: Matrix, strokeScale: Float): Unit
}
