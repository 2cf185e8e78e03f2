/*
 * Rebuilds a scene element after changing one nested value, reached through a chain of composed
 * lenses. The chain runs from the element to the property given by TransformRootProperty, then to
 * the outer list from TransformOuterListProperty, the item at firstIndex, the inner list from
 * TransformInnerListProperty, the item at secondIndex, and finally the property from
 * TransformPointProperty. applyLens builds the chain step by step and passes a
 * ComputeOptionalValueFunction, made from the scene, element, factor and offset, to the chain's
 * modify. invoke is the Function2 entry point and returns null only for the one exception type it
 * catches.
 */
package app.editor.params

import app.lens.ListElementLens
import app.lens.PropertyPath
import com.prinovo.app.motion.activities.edit.fragments.EditPointsFragmentOnPreviewTouch4ArrayOutOfBoundsException
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.Vector2D
import app.lens.Lens
import app.lens.PropertyLens

/**
 * Updates one nested point of an element through a lens chain that picks
 * the item at [firstIndex] of the outer list and the item at [secondIndex]
 * of the inner list.
 */
internal class ElementLensTransform(
    private val firstIndex: Int,
    private val secondIndex: Int,
    private val factor: Float,
    private val offset: Vector2D
) : Function2<Scene, SceneElement, SceneElement?> {

    // Builds the lens from the element down to the selected point, then applies the update to it.
    fun applyLens(scene: Scene, element: SceneElement): SceneElement {
        // finalMarker is parsed before the last lens is built; it is changed only in the block
        // guarded by finalCounter == 0, which the counter trace below never enters.
        var finalMarker = ""
        // Parsing "0" gives 0, so the else branch below always runs, setting rootProperty and
        // making phase 4.
        val startFlag = Integer.parseInt("0")
        var finalMarkerSource = ""
        var phase: Int
        val rootProperty: TransformRootProperty?
        var marker: String
        if (startFlag != 0) {
            marker = ""
            phase = 7
            rootProperty = null
        } else {
            rootProperty = TransformRootProperty.INSTANCE
            phase = 4
            marker = ""
        }
        var finalCounter = 0
        val outerListProperty: TransformOuterListProperty?
        if (phase != 0) {
            outerListProperty = TransformOuterListProperty.INSTANCE
            marker = ""
            phase = 0
        } else {
            phase += 8
            outerListProperty = null
        }
        var counter: Int
        // With phase at 0, counter becomes either 7 or 6; both are nonzero, so the next check
        // resets counter to 0.
        if (Integer.parseInt(marker) != 0) {
            counter = phase + 7
        } else {
            counter = phase + 6
            marker = ""
        }
        // The same pattern repeats down the method: each step adds a positive amount (4 to 15) to
        // a counter of 0, so every later counter != 0 test takes its first branch and keeps the
        // lens or property just built.
        if (counter != 0) {
            marker = ""
            counter = 0
        } else {
            counter += 12
        }
        var rootLens: PropertyLens<SceneElement, *>?
        if (Integer.parseInt(marker) != 0) {
            counter += 15
            rootLens = null
        } else {
            // The first lens in the chain has owner SceneElement and takes its value type from the
            // property's reflected returnType.
            rootLens = PropertyLens(SceneElement::class, rootProperty!!.returnType, rootProperty)
            counter += 4
            marker = ""
        }
        if (counter != 0) {
            marker = ""
            counter = 0
        } else {
            counter += 8
            rootLens = null
        }
        var outerListLens: Lens<SceneElement, *>?
        if (Integer.parseInt(marker) != 0) {
            counter += 7
            outerListLens = null
        } else {
            // PropertyPath extends rootLens by one more property, so this lens reaches the outer
            // list through the root property.
            outerListLens = PropertyPath(SceneElement::class, outerListProperty!!.returnType, rootLens!!, outerListProperty)
            counter += 10
            marker = ""
        }
        if (counter != 0) {
            marker = ""
            counter = 0
        } else {
            counter += 8
            outerListLens = null
        }
        val indexFlag = Integer.parseInt(marker)
        var secondIndexValue = 1
        val firstIndexValue: Int
        if (indexFlag != 0) {
            counter += 5
            firstIndexValue = 1
        } else {
            firstIndexValue = firstIndex
            counter += 5
            marker = ""
        }
        var outerItemLens: ListElementLens<SceneElement, *>?
        if (counter != 0) {
            // The first type argument of the list's KType is its element type; the !! throws if
            // that argument is a star projection, which has no type.
            val itemType = outerListLens!!.getType().arguments[0].type!!
            // The index is fixed when the lens is built, so one transform instance always
            // addresses the same outer item.
            outerItemLens = ListElementLens(SceneElement::class, itemType, outerListLens, firstIndexValue)
            marker = ""
            counter = 0
        } else {
            counter += 11
            outerItemLens = null
        }
        var innerListProperty: TransformInnerListProperty?
        if (Integer.parseInt(marker) != 0) {
            counter += 14
            innerListProperty = null
            outerItemLens = null
        } else {
            innerListProperty = TransformInnerListProperty.INSTANCE
            counter += 14
            marker = ""
        }
        if (counter != 0) {
            marker = ""
            counter = 0
        } else {
            counter += 14
            innerListProperty = null
        }
        var innerListLens: Lens<SceneElement, *>?
        if (Integer.parseInt(marker) != 0) {
            counter += 14
            innerListLens = null
        } else {
            // The inner-list lens is composed on top of the outer item lens, so it reads the list
            // inside the item chosen by firstIndex.
            innerListLens = PropertyPath(SceneElement::class, innerListProperty!!.returnType, outerItemLens!!, innerListProperty)
            counter += 4
            marker = ""
        }
        val transform: ElementLensTransform?
        if (counter != 0) {
            // transform refers to this instance, so secondIndex below is read from this object's
            // own constructor value.
            transform = this
            marker = ""
            counter = 0
        } else {
            counter += 10
            transform = null
            innerListLens = null
        }
        if (Integer.parseInt(marker) != 0) {
            counter += 10
        } else {
            secondIndexValue = transform!!.secondIndex
            counter += 13
            marker = ""
        }
        var innerItemLens: ListElementLens<SceneElement, *>?
        if (counter != 0) {
            // As for the outer list, the inner list's element type is taken from its first type
            // argument.
            val itemType = innerListLens!!.getType().arguments[0].type!!
            innerItemLens = ListElementLens(SceneElement::class, itemType, innerListLens, secondIndexValue)
            marker = ""
        } else {
            // This else branch is not reached, because counter is nonzero, so finalCounter stays 0
            // on the path that runs.
            finalCounter = counter + 4
            innerItemLens = null
        }
        var pointProperty: TransformPointProperty?
        if (Integer.parseInt(marker) != 0) {
            finalCounter += 7
            finalMarkerSource = marker
            innerItemLens = null
            pointProperty = null
        } else {
            pointProperty = TransformPointProperty.INSTANCE
            finalCounter += 5
        }
        if (finalCounter == 0) {
            finalMarker = finalMarkerSource
            pointProperty = null
        }
        val pointLens: Lens<SceneElement, *>?
        if (Integer.parseInt(finalMarker) != 0) {
            pointLens = null
        } else {
            // The last hop appends the property from TransformPointProperty to the inner item
            // lens, completing the chain from element to target value.
            pointLens = PropertyPath(SceneElement::class, pointProperty!!.returnType, innerItemLens!!, pointProperty)
        }
        // The result of modify is asserted non-null, so a null from the lens throws here rather
        // than leaving applyLens.
        return pointLens!!.modify(element, ComputeOptionalValueFunction(scene, element, factor, offset))
    }

    /**
     * Only the named exception type is turned into null; any other exception from lens building or
     * modify propagates to the caller.
     */
    override fun invoke(p1: Scene, p2: SceneElement): SceneElement? {
        return try {
            this.applyLens(p1, p2)
        } catch (e: EditPointsFragmentOnPreviewTouch4ArrayOutOfBoundsException) {
            null
        }
    }
}
