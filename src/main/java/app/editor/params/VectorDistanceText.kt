/*
 * Builds a readable text that joins both points, the length of their difference and the difference
 * itself, with a label before each value.
 */
package app.editor.params

import com.prinovo.app.motion.scene.Vector2D
import com.prinovo.app.motion.scene.getLength

import codec.StringCodec
/** Describes both points, the length of their difference and the difference itself. */
internal class VectorDistanceText(private val start: Vector2D, private val end: Vector2D) : () -> String {
  override fun invoke(): String =
      run {
        // The difference is start minus end, so start (4, 6) and end (1, 2) give (3, 4). The same
        // vector is passed to getLength and also printed at the end.
        val dx = start.x - end.x
        val dy = start.y - end.y
        val dist = getLength(Vector2D(dx, dy))
        buildString {
          append(StringCodec.Primary.decode("", 703)); append(start)
          append(StringCodec.Primary.decode("", 3)); append(end)
          append(StringCodec.Primary.decode("", 6)); append(dist)
          append(StringCodec.Primary.decode("", 12)); append(Vector2D(dx, dy))
        }
      }
}
