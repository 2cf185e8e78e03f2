/*
 * Hands out ButtonModel references from a reusable pool and attaches constraint blocks to
 * modifiers. nextRef walks the pool with a cursor and creates entries only past its end, and reset
 * rewinds the cursor so a later pass reuses the same objects in the same order. Each anchor
 * property of ConstrainScope draws its reference from that shared cursor.
 */
package app.callbacks

import androidx.compose.ui.platform.cfs
import androidx.compose.ui.platform.xy
import androidx.compose.ui.platform.yQ
import androidx.compose.ui.Modifier
import density.DensityConverter
import layout.ColorResolver

class ConstraintLayoutScope @PublishedApi internal constructor() : CoroutinesKt() {
  private val refs = mutableListOf<ButtonModel>()
  private val baseIndex = 0
  private var index = baseIndex

  /**
   * Example: three calls on an empty pool create three entries; after reset, the next call returns
   * the first entry again instead of allocating a new one.
   */
  fun nextRef(): ButtonModel =
    refs.getOrNull(index++) ?: ButtonModel(index).also { refs.add(it) }

  override fun reset() {
    super.reset()
    index = baseIndex
  }

  private var scope: ConstrainScope? = null

  /**
   * Created on first request and then kept for the life of this scope.
   */
  fun getScope(): ConstrainScope = scope ?: ConstrainScope().also { scope = it }

  fun Modifier.constrainAs(
    ref: ButtonModel,
    constrainBlock: CardContext.() -> Unit
  ) = this.then(
    ConstrainAsModifier(ref, constrainBlock)
  )

  private class ConstrainAsModifier(
    private val ref: ButtonModel,
    private val constrainBlock: CardContext.() -> Unit
  ) : xy(
    if (cfs.r5()) {
      ConstrainAsInspector(ref, constrainBlock)
    } else {
      cfs.XF()
    }
  ), ColorResolver {
    // The incoming parentData is ignored, and a new CategoryClickListener is returned on each
    // call.
    override fun DensityConverter.modifyParentData(parentData: Any?) =
      CategoryClickListener(ref, constrainBlock)

    // Equality only considers the constrain block, not the reference.
    override fun equals(other: Any?) =
      constrainBlock == (other as? ConstrainAsModifier)?.constrainBlock

    override fun hashCode() = constrainBlock.hashCode()

    private class ConstrainAsInspector(
      private val ref: ButtonModel,
      private val constrainBlock: CardContext.() -> Unit
    ) : (yQ) -> Unit {
      override fun invoke(p1: yQ) {
        p1.h("constrainAs")
        p1.XF().XF("ref", ref)
        p1.XF().XF("constrainBlock", constrainBlock)
      }
    }
  }

  inner class ConstrainScope {
    /**
     * Each read calls nextRef, so reading start twice yields two different references.
     */
    val start: ButtonModel
      get() = nextRef()

    val end: ButtonModel
      get() = nextRef()

    val top: ButtonModel
      get() = nextRef()

    val bottom: ButtonModel
      get() = nextRef()

    val absoluteLeft: ButtonModel
      get() = nextRef()

    val absoluteRight: ButtonModel
      get() = nextRef()

    val baseline: ButtonModel
      get() = nextRef()

    val centerX: ButtonModel
      get() = nextRef()
  }
}
