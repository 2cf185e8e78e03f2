/*
 * Opens a nested scene in SceneHolder and updates a layer inside it. The test checks that the edit
 * reaches the root scene and subscribers, and that ending the edit restores the root with the
 * nested layer selected.
 */
package com.prinovo.app.motion.scene

import org.junit.Assert.assertEquals
import org.junit.Test

class SceneHolderTest {

    @Test
    fun editsToAnOpenNestedSceneAreWrittenBackIntoTheProject() {
        val inner = SceneElement(SceneElementType.Shape, 0, 1000, id = 2L)
        val holderElement = SceneElement(SceneElementType.Scene, 0, 1000, id = 1L, nestedScene = Scene(elements = listOf(inner)))
        val holder = SceneHolder(Scene(elements = listOf(holderElement)))
        val seen = ArrayList<SceneHolderState>()
        holder.subscribe { seen += it }

        holder.editNestedScene(1L)
        holder.update(inner.copy(label = "moved"))

        // While the nested scene is open, scene is that inner scene, not the root.
        assertEquals(listOf(2L), holder.scene.elements.map { it.id })
        assertEquals("moved", holder.rootScene.elementById(1L)!!.nestedScene.elementById(2L)!!.label)
        assertEquals(holder.scene, seen.last().scene)

        holder.endEditingNestedScene()
        assertEquals(holder.rootScene, holder.scene)
        assertEquals(setOf(1L), holder.selection.selectedElements)
    }
}
