/*
 * Builds a description string from one vector and a list of vectors.
 */
package app.timeline2

import com.prinovo.app.motion.scene.Vector2D
import util.StringDecoder

internal class VectorListDescriptionFunction(
  private val vector: Vector2D,
  private val list: List<Vector2D>
) : () -> String {
  override fun invoke(): String {
    return buildString {
      // A decoded label comes before the vector and another before the list.
      append(StringDecoder.decode("", 52)).append(vector).append(StringDecoder.decode("", 13)).append(list)
    }
  }
}
