/*
 * Holds a set of blocks, each placing an identified item on a time range, plus an overall range
 * that defaults to the span covering every block. Construction rejects blocks whose items share an
 * id. Lazily derived sub-compositions keep only the visual or only the audible blocks, and they
 * reuse this composition's time range instead of recomputing it. The companion hands out one
 * shared empty instance.
 */
package media.model

import app.time.Instant2
import app.time.TimeRange
import util.collections.allDistinctBy
import util.collections.duplicatesBy

class Composition<I : Identifier>(
  val blocks: Set<CompositionBlock<out I>>,
  val timeRange: TimeRange<Any> = blocks.timeRangeOf()
) {
  /**
   * The unchecked cast holds only because the filter keeps just the blocks whose item is a
   * VisualItem.
   */
  @Suppress("UNCHECKED_CAST")
  private val visualBlocks = lazy {
    blocks
      .filterTo(mutableSetOf()) { it.item is VisualItem }
      .let { it as Set<CompositionBlock<VisualItem>> }
      .let { Composition(it, timeRange) }
  }

  @Suppress("UNCHECKED_CAST")
  private val audibleBlocks = lazy {
    blocks
      .filterTo(mutableSetOf()) { it.item is AudibleItem }
      .let { it as Set<CompositionBlock<AudibleItem>> }
      .let { Composition(it, timeRange) }
  }

  init {
    // Uniqueness is checked by item id, not by block, so the same item placed at two different
    // ranges is rejected as well.
    require(blocks.allDistinctBy { it.item.id }) {
      "Each item can occur at most once in the composition, find duplicates: ${blocks.duplicatesBy { it.item.id }.map { it.item }}"
    }
  }

  val visualComposition by visualBlocks
  val audibleComposition by audibleBlocks

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Composition<*>) return false

    if (blocks != other.blocks) return false
    if (timeRange != other.timeRange) return false

    return true
  }

  override fun hashCode(): Int {
    var result = blocks.hashCode()
    result = 31 * result + timeRange.hashCode()
    return result
  }

  override fun toString(): String {
    return "FMComposition(blocks=$blocks, timeRange=$timeRange)"
  }

  fun copy(
    blocks: Set<CompositionBlock<out I>> = this.blocks,
    timeRange: TimeRange<Any> = this.timeRange
  ): Composition<I> {
    return Composition(
      blocks = blocks,
      timeRange = timeRange
    )
  }

  companion object CompositionFactory {
    private val EMPTY = Composition<Identifier>(emptySet())

    fun empty(): Composition<Identifier> = EMPTY

  }
}
