/*
 * Brings a stored Scene up to format version 106 by running one step per version in order, each
 * step guarded by the version the previous step produced, so a scene saved at 102 runs only the
 * 103 to 106 steps. The steps that change elements walk the whole element tree: root elements
 * first, then nested scenes popped from a stack of pending entries, so deeper levels are visited
 * depth first. Steps 102 to 105 reach each element through a lens built from the root: get reads
 * the element's current state, and modify returns a new root Scene, which is assigned back to
 * project. Stack entries hold a nested scene as it was when its parent was read; the lens indices
 * stay valid because these steps only change fields of elements that already exist. A private
 * check chooses fixed-resolution precomposition from the scene's size and its warp effects.
 */
package com.prinovo.app.motion.scene.serializer

import app.lens.ListElementLens
import app.lens.Lens
import app.lens.PropertyPath
import app.lens.TypeCastLens
import app.logging2.popLast
import com.prinovo.app.motion.scene.FillType
import com.prinovo.app.motion.scene.PrecomposeType
import com.prinovo.app.motion.scene.ReTimingMethod
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.SceneElementType
import com.prinovo.app.motion.scene.SceneType
import com.prinovo.app.motion.scene.copyUpdatingElement
import com.prinovo.app.motion.scene.duration
import com.prinovo.app.motion.scene.supportsIntrinsicFill
import com.prinovo.app.motion.scene.rendering.TextureCropMode
import com.prinovo.app.motion.scene.visualeffect.hasWarpEffects
import com.prinovo.app.motion.scene.visualeffect.visualEffectById
import kotlin.math.abs
import kotlin.reflect.full.createType

/**
 * Used by step 102 to switch elements that support intrinsic fill away from FillType.NONE.
 */
private val intrinsicFillUpdate: (SceneElement) -> SceneElement = {
    it.copy(fillType = FillType.INTRINSIC)
}

/**
 * Used by step 103 for an unlinked element whose nested SCENE-type scene lasts as long as the
 * element's span, within one frame.
 */
private val sceneLinkUpdate: (SceneElement) -> SceneElement = {
    it.copy(nestedScene = it.nestedScene.copy(reTimingMethod = ReTimingMethod.ADJUST_DURATION))
}

/**
 * Used by step 103 for an unlinked nested ELEMENT-type scene that already freezes and whose
 * duration matches the element's span.
 */
private val freezeTimingUpdate: (SceneElement) -> SceneElement = {
    it.copy(nestedScene = it.nestedScene.copy(reTimingMethod = ReTimingMethod.ADJUST_DURATION))
}

/**
 * Applied by step 103 to every Scene-type element after its timing is settled, so all nested
 * scenes end up typed SCENE.
 */
private val sceneTypeUpdate: (SceneElement) -> SceneElement = {
    it.copy(nestedScene = it.nestedScene.copy(type = SceneType.SCENE))
}

/**
 * Returns this scene unchanged when it is already at 106; otherwise returns an upgraded copy, or
 * throws IllegalStateException through error() if the result is not at 106.
 */
fun Scene.upgradeIfNeeded(): Scene {
    var project: Scene = this
    if (project.formatVersion != 106) {
        // Length of one frame in milliseconds
        val deltaTime = 100000 / project.framesPerHundredSeconds
        // Steps 101 and 104 only raise the version number and leave the content unchanged.
        if (project.formatVersion < 101) {
            project = project.copy(
                formatVersion = 101
            )
        }
        if (project.formatVersion < 102) {
            // Each entry pairs the lens of an element that holds a nested scene with that nested
            // scene, so later nested lenses can be composed onto it.
            val deferred = ArrayList<Pair<Lens<Scene, SceneElement>, Scene>>()
            // The loop iterates the list read at its start, while project is replaced on each
            // change, so every decision is made by reading through the lens against the latest
            // project.
            project.elements.forEachIndexed { index, sceneElement ->
                val elementsLens = PropertyPath(Scene::class, Scene::elements.returnType, TypeCastLens(Scene::class, Scene::class.createType()), Scene::elements)
                val element = ListElementLens(Scene::class, elementsLens.getType().arguments[0].type!!, elementsLens, index)
                // Elements whose fill is anything other than NONE keep that fill.
                if (element.get(project).type.supportsIntrinsicFill && element.get(project).fillType == FillType.NONE) {
                    project = element.modify(project, intrinsicFillUpdate)
                }
                if (sceneElement.type.hasNestedScene) {
                    deferred.add(element to sceneElement.nestedScene)
                }
            }
            // Nested scenes are visited through lenses composed onto their parent element's lens
            while (true) {
                // The loop stops once popLast yields null, that is, when no nested scene is left
                // to visit.
                val next = deferred.popLast() ?: break
                var nestedLens = next.first
                next.second.elements.forEachIndexed { i, e ->
                    val nestedSceneLens = PropertyPath(Scene::class, SceneElement::nestedScene.returnType, nestedLens, SceneElement::nestedScene)
                    val nestedElementsLens = PropertyPath(Scene::class, Scene::elements.returnType, nestedSceneLens, Scene::elements)
                    val nested = ListElementLens(Scene::class, nestedElementsLens.getType().arguments[0].type!!, nestedElementsLens, i)
                    if (nested.get(project).type.supportsIntrinsicFill && nested.get(project).fillType == FillType.NONE) {
                        project = nested.modify(project, intrinsicFillUpdate)
                    }
                    if (e.type.hasNestedScene) {
                        deferred += nested to e.nestedScene
                    }
                }
            }
            // The version is raised only after every level has been visited.
            project = project.copy(
                formatVersion = 102
            )
        }
        if (project.formatVersion < 103) {
            val deferred = ArrayList<Pair<Lens<Scene, SceneElement>, Scene>>()
            project.elements.forEachIndexed { index, sceneElement ->
                val elementsLens = PropertyPath(Scene::class, Scene::elements.returnType, TypeCastLens(Scene::class, Scene::class.createType()), Scene::elements)
                val element = ListElementLens(Scene::class, elementsLens.getType().arguments[0].type!!, elementsLens, index)
                // Example: an element from 1000 to 6000 ms spans 5000 ms; with a nested duration
                // of 5020 and deltaTime 33, the difference of 20 counts as a match.
                val duration = element.get(project).endTime - element.get(project).startTime
                val durationMatches = abs(element.get(project).nestedScene.duration - duration) < deltaTime
                if (element.get(project).type == SceneElementType.Scene) {
                    when(element.get(project).nestedScene.type) {
                        SceneType.SCENE -> {
                            // An unlinked nested scene whose length matches the span keeps
                            // adjusting its duration; a linked one, or one whose length does not
                            // match, freezes over its full nested length.
                            if (element.get(project).linkedSceneUUID == null && durationMatches) {
                                project = element.modify(project, sceneLinkUpdate)
                            } else {
                                // The element is read before modify so the out mark uses the
                                // nested duration as it was before this change.
                                val el = element.get(project)
                                project = element.modify(project) {
                                    it.copy(nestedScene = it.nestedScene.copy(reTimingMethod = ReTimingMethod.FREEZE, reTimingInMark = 0, reTimingOutMark = el.nestedScene.duration))
                                }
                            }
                        }
                        SceneType.ELEMENT -> {
                            // An ELEMENT-type nested scene changes only when it is unlinked,
                            // already freezes and matches the span; any other nested type keeps
                            // its timing.
                            if (element.get(project).linkedSceneUUID == null && element.get(project).nestedScene.reTimingMethod == ReTimingMethod.FREEZE && durationMatches) {
                                project = element.modify(project, freezeTimingUpdate)
                            }
                        }
                        else -> {}
                    }
                    // The type is set after the timing branch, because that branch chooses its
                    // path from the old nested type.
                    project = element.modify(project, sceneTypeUpdate)
                }
                if (sceneElement.type.hasNestedScene) {
                    deferred.add(element to sceneElement.nestedScene)
                }
            }

            while (true) {
                val next = deferred.popLast() ?: break
                var nestedLens = next.first
                next.second.elements.forEachIndexed { i, e ->
                    val nestedSceneLens = PropertyPath(Scene::class, SceneElement::nestedScene.returnType, nestedLens, SceneElement::nestedScene)
                    val nestedElementsLens = PropertyPath(Scene::class, Scene::elements.returnType, nestedSceneLens, Scene::elements)
                    val nested = ListElementLens(Scene::class, nestedElementsLens.getType().arguments[0].type!!, nestedElementsLens, i)

                    // These are the same timing rules as for root elements, applied to a nested
                    // element read through its composed lens.
                    val duration =  nested.get(project).endTime -  nested.get(project).startTime
                    val durationMatches = abs( nested.get(project).nestedScene.duration - duration) < deltaTime
                    if ( nested.get(project).type == SceneElementType.Scene) {
                        when(nested.get(project).nestedScene.type) {
                            SceneType.SCENE -> {
                                if (nested.get(project).linkedSceneUUID == null && durationMatches){
                                    project = nested.modify(project, sceneLinkUpdate)
                                } else {
                                    val el = nested.get(project)
                                    project = nested.modify(project) {
                                        it.copy(nestedScene = it.nestedScene.copy(reTimingMethod = ReTimingMethod.FREEZE, reTimingInMark = 0, reTimingOutMark = el.nestedScene.duration))
                                    }
                                }
                            }
                            SceneType.ELEMENT -> {
                                if (nested.get(project).linkedSceneUUID == null && durationMatches &&
                                    nested.get(project).nestedScene.reTimingMethod == ReTimingMethod.FREEZE) {
                                    project = nested.modify(project, freezeTimingUpdate)
                                }
                            }
                            else -> {}
                        }
                        // As at the root, the nested scene is retyped only after its timing has
                        // been chosen from the old type.
                        project = nested.modify(project, sceneTypeUpdate)
                    }
                    if (e.type.hasNestedScene) {
                        deferred += nested to e.nestedScene
                    }
                }
            }

            project = project.copy(
                formatVersion = 103
            )
        }

        if (project.formatVersion < 104) {
            project = project.copy(
                formatVersion = 104
            )
        }

        if (project.formatVersion < 105) {

            // The root precomposes at fixed resolution only when it is an ELEMENT-type scene that
            // passes shouldUsedFixedRes; any other root type is DYNAMIC.
            project = when {
                project.type == SceneType.ELEMENT -> {
                    project.copy(
                        precompStyle = if(project.shouldUsedFixedRes()) PrecomposeType.FIXED else PrecomposeType.DYNAMIC
                    )
                }
                else -> {
                    project.copy(
                        precompStyle = PrecomposeType.DYNAMIC
                    )
                }
            }

            val deferred = ArrayList<Pair<Lens<Scene, SceneElement>, Scene>>()
            project.elements.forEachIndexed { index, sceneElement ->
                val elementsLens = PropertyPath(Scene::class, Scene::elements.returnType, TypeCastLens(Scene::class, Scene::class.createType()), Scene::elements)
                val element = ListElementLens(Scene::class, elementsLens.getType().arguments[0].type!!, elementsLens, index)

                if(element.get(project).type == SceneElementType.Scene){
                    // Each Scene-type element at any depth gets a style decided by its own nested
                    // scene's size and effects, not by its parent's.
                    val precompStyle = if(element.get(project).nestedScene.shouldUsedFixedRes()) PrecomposeType.FIXED else PrecomposeType.DYNAMIC
                    project = element.modify(project) {
                        it.copy(nestedScene = it.nestedScene.copy(precompStyle = precompStyle))
                    }
                }
                if (sceneElement.type.hasNestedScene) {
                    deferred.add(element to sceneElement.nestedScene)
                }
            }


            while (true) {
                val next = deferred.popLast() ?: break
                var nestedLens = next.first
                next.second.elements.forEachIndexed { i, e ->
                    val nestedSceneLens = PropertyPath(Scene::class, SceneElement::nestedScene.returnType, nestedLens, SceneElement::nestedScene)
                    val nestedElementsLens = PropertyPath(Scene::class, Scene::elements.returnType, nestedSceneLens, Scene::elements)
                    val nested = ListElementLens(Scene::class, nestedElementsLens.getType().arguments[0].type!!, nestedElementsLens, i)
                    if ( nested.get(project).type == SceneElementType.Scene) {
                        val precompStyle = if(nested.get(project).nestedScene.shouldUsedFixedRes()) PrecomposeType.FIXED else PrecomposeType.DYNAMIC
                        project = nested.modify(project) {
                            it.copy(nestedScene = it.nestedScene.copy(precompStyle = precompStyle))
                        }
                    }
                    if (e.type.hasNestedScene) {
                        deferred += nested to e.nestedScene
                    }
                }
            }


            project = project.copy(
                formatVersion = 105
            )
        }

        if (project.formatVersion < 106) {
            // Unlike the earlier steps, this step keeps the chain of ancestor elements instead of
            // a lens and writes each change through copyUpdatingElement.
            val deferred = ArrayList<Pair<List<SceneElement>, Scene>>()
            for (element in project.elements) {
                // The copy starts from the element as listed at the start of the loop, with only
                // textureCropMode replaced by STRETCH.
                project = project.copyUpdatingElement(element.copy(textureCropMode = TextureCropMode.STRETCH))
                if(element.type.hasNestedScene) deferred += listOf(element) to element.nestedScene
            }


            while (true) {
                // Each popped entry's elements are updated, and any element with a nested scene is
                // pushed with the chain extended by that element.
                val (trail, scene) = deferred.popLast() ?: break
                for (e in scene.elements) {
                    project = project.copyUpdatingElement(e.copy(textureCropMode = TextureCropMode.STRETCH))
                    if (e.type.hasNestedScene) {
                        deferred += trail + e to e.nestedScene
                    }
                }
            }
            project = project.copy(
                formatVersion = 106
            )
        }
        // No step lowers the version, so a scene saved at a version above 106 skips every step and
        // fails here.
        if (project.formatVersion != 106) {
            error("Project upgrade failed; expected 106 but got ${project.formatVersion}")
        }
    }
    return project
}

// Fixed resolution only for scenes within 2048x2048 that use an effect with warp effects
private fun Scene.shouldUsedFixedRes(): Boolean {
    // The bounds are inclusive: a 2048 by 2048 scene can still qualify, but 2049 in either
    // dimension returns false before any effect is checked.
    return when {
        width > 2048 -> false
        height > 2048 -> false
        else -> {
            // A scene with no elements, or whose effect ids find no visual effect, returns false.
            elements.any {
                it.visualEffects.values.any { ve ->
                    val visualEffectOrNull = visualEffectById(ve.id)
                    visualEffectOrNull != null && visualEffectOrNull.hasWarpEffects
                }
            }
        }
    }
}
