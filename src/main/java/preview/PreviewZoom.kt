package preview

import app.timeline2.PreviewState
import app.timeline2.getPan
import app.timeline2.getScale
import com.prinovo.app.motion.scene.Vector2D

/** The preview's zoom: the camera preview's scale when it shows, else the scene preview's. */
val PreviewState.zoom: Float get() = getScale()

/** The preview's pan, as [zoom] chooses. */
val PreviewState.panOffset: Vector2D get() = getPan()

val PreviewState.isZoomed: Boolean get() = zoom != 1f
