package com.prinovo.app.motion.scene

import app.timeline2.PreviewState

/** Which group of element settings the editor shows. */
enum class EditCategory { TRANSFORM, FILL, BORDER, EFFECTS, TIMING, AUDIO, CAMERA }

/**
 * What is selected in the editor: the selected elements (by id) and, within the first of them,
 * the selected contour, knot(s), knot handle and live-shape handle.
 */
data class SceneSelection(
    val selectedElements: Set<Long> = emptySet(),
    val selectedContour: Int? = null,
    val selectedPoint: Int? = null,
    val selectedPoints: Set<Int> = emptySet(),
    val selectedHandle: ControlHandle = ControlHandle.MAIN,
    val selectedHandleIndex: Int? = null,
    val threshold: Float = 0f,
    /** The snapping guides that hold the selected layer while it is moved (the move panel's pads). */
    val guides: List<app.guide.GuideSpec> = emptyList(),
) {
    /** The selected element when exactly one is selected. */
    val selectedElement: Long? get() = selectedElements.singleOrNull()

    val isMultiSelect: Boolean get() = selectedElements.size > 1

    /** The knots selected together; the same set as [selectedPoints], under the name readers use. */
    val multiSelectPoints: Set<Int> get() = selectedPoints

    /** The selected element ids when more than one is selected, else none. */
    val multiSelectionElements: Set<Long> get() = if (isMultiSelect) selectedElements else emptySet()
}

val EMPTY_SCENE_SELECTION = SceneSelection()

/** One state of a [SceneHolder], as handed to its subscribers. */
data class SceneHolderState(
    val scene: Scene,
    val selection: SceneSelection = EMPTY_SCENE_SELECTION,
    val editMode: Int = 0,
    val userPreviewMode: PreviewState = PreviewState.DEFAULT,
    val editCategory: EditCategory? = null,
)

/**
 * The scene being edited and the editor state around it. Subscribers hear of every change.
 *
 * While a nested scene is being edited, [scene] is that nested scene and [rootScene] the whole
 * project: setting [scene] writes the nested scene back into its holder element, level by level.
 */
class SceneHolder(initial: Scene = EMPTY_SCENE) {

    private val listeners = ArrayList<(SceneHolderState) -> Unit>()

    /** Ids of the elements whose nested scenes are open, outermost first. */
    private val nestedPath = ArrayList<Long>()

    private var rootSceneValue: Scene = initial.withLayersLength()

    /** The whole project; setting it replaces the project and closes any open nested scene. */
    var rootScene: Scene
        get() = rootSceneValue
        @JvmName("assignRootScene")
        set(value) {
            nestedPath.clear()
            replaceRoot(value)
        }

    fun setRootScene(scene: Scene) {
        rootScene = scene
    }

    private fun replaceRoot(value: Scene) {
        rootSceneValue = value.withLayersLength()
        editingSerial++
        notifyListeners()
    }

    var selection: SceneSelection = EMPTY_SCENE_SELECTION
        set(value) {
            if (field != value) { field = value; notifyListeners() }
        }

    var editMode: Int = 0
        set(value) {
            if (field != value) { field = value; notifyListeners() }
        }

    var userPreviewMode: PreviewState = PreviewState.DEFAULT
        set(value) {
            if (field != value) { field = value; notifyListeners() }
        }

    var editCategory: EditCategory? = null
        set(value) {
            if (field != value) { field = value; notifyListeners() }
        }

    var editEnv: EditEnv = EditEnv()

    /** Counts the changes of scene, so that a view can tell a stale state from a fresh one. */
    var editingSerial: Int = 0
        private set

    /** The scene being edited: the root, or the innermost open nested scene. */
    var scene: Scene
        get() = nestedPath.fold(rootScene) { s, id -> s.elementById(id)?.nestedScene ?: s }
        set(value) {
            replaceRoot(replaceAt(rootSceneValue, nestedPath, value.withLayersLength()))
        }

    fun setScene(scene: Scene, selection: SceneSelection) {
        this.scene = scene
        this.selection = selection
    }

    /** A scene lasts until its last layer ends, and has no length while it has none. */
    private fun Scene.withLayersLength(): Scene = copy(totalTime = elements.maxOfOrNull { it.endTime } ?: 0)

    private fun replaceAt(root: Scene, path: List<Long>, value: Scene): Scene {
        if (path.isEmpty()) return value
        val holder = root.elementById(path[0]) ?: return root
        return root.copy(elements = root.elements.map {
            if (it.id == holder.id) it.copy(nestedScene = replaceAt(it.nestedScene, path.subList(1, path.size), value)) else it
        })
    }

    val state: SceneHolderState
        get() = SceneHolderState(scene, selection, editMode, userPreviewMode, editCategory)

    /** Replaces the element with the same id in the edited scene. */
    fun update(element: SceneElement) {
        scene = scene.copyUpdatingElement(element)
    }

    /** Opens the nested scene of element [id] of the edited scene; the selection is cleared. */
    fun editNestedScene(id: Long) {
        val element = scene.elementById(id) ?: return
        if (!element.type.hasNestedScene) return
        nestedPath += id
        selection = EMPTY_SCENE_SELECTION
        editingSerial++
        notifyListeners()
    }

    /** Closes the innermost open nested scene, selecting its holder element. */
    fun endEditingNestedScene() {
        if (nestedPath.isEmpty()) return
        val id = nestedPath.removeAt(nestedPath.size - 1)
        selection = SceneSelection(selectedElements = setOf(id))
        editingSerial++
        notifyListeners()
    }

    val editingNestedSceneIds: List<Long> get() = nestedPath.toList()

    val isEditingNestedScene: Boolean get() = nestedPath.isNotEmpty()


    fun subscribe(listener: (SceneHolderState) -> Unit) {
        synchronized(listeners) { listeners += listener }
        listener(state)
    }

    fun unsubscribe(listener: (SceneHolderState) -> Unit) {
        synchronized(listeners) { listeners -= listener }
    }

    private fun notifyListeners() {
        val current = state
        synchronized(listeners) { listeners.toList() }.forEach { it(current) }
    }
}

val SceneHolder.isEditingNestedScene: Boolean get() = editingNestedSceneIds.isNotEmpty()

/** Whether the scene being edited is a nested scene mapped onto its holder by a retiming method. */
val SceneHolder.hasActiveReTiming: Boolean get() = isEditingNestedScene && scene.reTimingMethod != ReTimingMethod.OFF
