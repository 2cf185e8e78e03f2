package com.prinovo.app.motion.activities

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import android.widget.PopupMenu
import app.export4.ProjectStore
import app.timeline2.shapes
import app.undo.SceneStateSerializer
import com.prinovo.app.motion.R
import com.prinovo.app.motion.scene.CBKnot
import com.prinovo.app.motion.scene.CubicBSpline
import com.prinovo.app.motion.scene.CompoundCubicBSpline
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.SceneThumbnailMaker
import com.prinovo.app.motion.scene.Vector2D
import com.prinovo.app.motion.scene.serializer.serializeScene
import gesture.ScaleDetector
import app.motion.time.MessageDialog
import app.motion.time.NullMessageDialog
import app.motion.time.PlayerController
import app.motion.time.SceneHelpers
import app.ui.binding.EditScreenBinding
import app.undo.UndoHistory
import codec.StringCodec
import com.prinovo.app.motion.activities.edit.widgets.TimelineLayoutManager
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneHolder
import com.prinovo.app.motion.scene.SceneSelection
import com.prinovo.app.motion.scene.SceneType
import com.prinovo.app.motion.scene.SolidColor
import com.prinovo.app.motion.scene.duration
import com.prinovo.app.motion.scene.elementById
import com.prinovo.app.motion.scene.boundsAtTime
import app.logging2.logDebugObject
import java.util.Locale
import java.util.UUID
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import com.prinovo.app.motion.project.observeProjects
import kotlin.jvm.internal.Ref
import kotlin.math.atan2
import android.graphics.BitmapFactory
import android.net.Uri
import app.timeline2.ElementSelectionListener
import app.timeline2.LayerInserter
import app.timeline2.viewToScene
import com.prinovo.app.motion.scene.copyAddingNewKeyframe
import com.prinovo.app.motion.scene.copyRemovingKeyframe
import app.util2.async
import com.prinovo.app.motion.activities.audiobrowser.AudioBrowserActivity
import com.prinovo.app.motion.activities.mediabrowser.MediaBrowser
import com.prinovo.app.motion.persist.PersistSettings
import media.probe.ErrorWithMessage
import media.probe.MediaInfo
import media.probe.MediaProbe
import media.probe.SealedBase
import util.StringDecoder

/**
 * The scene editor. It shows the edit screen ([EditScreenBinding]) and holds the scene being edited
 * in [sceneHolder], the holder of its [projectStore]. It is opened on a saved project by the project's
 * id in its extras ([openProject]), or with a new project's settings under the keys that the
 * new-project screen writes them with: title, id, width, height, frame rate (frames per hundred
 * seconds), scene type and background colour. Leaving it writes the project back to its file.
 */
class EditActivity : EditActivityHiltBase(), PlayerController, ElementSelectionListener, app.export6.ExportOptionsFragment.ExportDialogListener {

    lateinit var binding: EditScreenBinding
        private set

    /** The open project: its id, its scene file and the holder of the scene being edited. */
    val projectStore: ProjectStore by lazy { ProjectStore(this) }

    /** The scene being edited and the selection in it. */
    override val sceneHolder: SceneHolder get() = projectStore.sceneHolder

    override val selection: SceneSelection get() = sceneHolder.selection

    /** The playhead's position in the scene, in milliseconds. */
    override var currentTime: Int = 0

    /** The id of the open project. */
    var projectId: String? = null
        private set

    override val sceneId: String? get() = projectId

    /** The editor shows no message overlay on its preview yet. */
    override val dialog: MessageDialog get() = NullMessageDialog

    /** The undo history of the project's scene, made when the scene is loaded. */
    lateinit var undoHistory: UndoHistory<Scene>
        private set

    /** Each read starts an edit whose changes make one undo step, until the observer hears that it ended. */
    override val fragmentLoader: UndoHistory.Observer
        get() = if (::undoHistory.isInitialized) undoHistory.beginBatch() else UndoHistory.NoOpObserver

    /** Whether the playhead is running. */
    var isPlaying: Boolean = false
        private set

    /** Lays out the timeline's tracks; it hears whether the scene is playing. */
    private val timelineLayoutManager: TimelineLayoutManager?
        get() = binding.propertyRecycler.layoutManager as? TimelineLayoutManager

    override fun seekTo(timeMs: Int) {
        currentTime = timeMs.coerceIn(0, maxOf(0, sceneHolder.scene.duration))
        player?.jumpToFrame((currentTime.toLong() * sceneHolder.scene.framesPerHundredSeconds / 100000L).toInt())
        timelineLayoutManager?.currentTime = currentTime
        updatePreview()
        refreshPanels()
    }

    /** The open panels that show the selected layer at the playhead (app.timeline2.Refreshable) show it again. */
    private fun refreshPanels() = supportFragmentManager.fragments.filterIsInstance<app.timeline2.Refreshable>().forEach { it.refresh() }

    override fun setSceneName(name: String) {
        sceneHolder.scene = sceneHolder.scene.copy(title = name)
        binding.actionTitle.text = name
    }

    override fun play() {
        if (isPlaying) return
        if (currentTime >= sceneHolder.scene.duration) currentTime = 0
        isPlaying = true
        timelineLayoutManager?.playing = true
        startPlayer()
    }

    override fun pause() {
        isPlaying = false
        timelineLayoutManager?.playing = false
        player?.pause()
    }

    override fun getPlaybackSpeed(): Float = 1f

    override fun onStop() {
        pause()
        super.onStop()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EditScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.propertyRecycler.layoutManager = TimelineLayoutManager(this)
        binding.actionBack.setOnClickListener(EditActivityBackClickListener(this))
        setupEditor(savedInstanceState)
    }

    /** Makes the new project's scene from the settings in the intent. */
    private fun loadScene() {
        val extras = intent.extras ?: Bundle.EMPTY
        val defaults = Scene()
        projectId = extras.getString(StringCodec.decode("", 6)) ?: UUID.randomUUID().toString()
        val typeName = extras.getString(StringCodec.decode("", 3))
        val type = SceneType.entries.firstOrNull { it.name.lowercase(Locale.ENGLISH) == typeName } ?: defaults.type
        val scene = Scene(
            title = extras.getString(StringCodec.decode("", 2583)) ?: defaults.title,
            width = extras.getInt(StringCodec.decode("", 125), defaults.width).coerceIn(16, 4096),
            height = extras.getInt(StringCodec.decode("", 1421), defaults.height).coerceIn(16, 4096),
            // In the create screen's range (12 to 120 fps), as the size is in the range the editor takes.
            framesPerHundredSeconds = extras.getInt(StringCodec.decode("", 17), defaults.framesPerHundredSeconds).coerceIn(1200, 12000),
            type = type,
            background = if (extras.containsKey(StringCodec.decode("", 1927)))
                SolidColor(extras.getInt(StringCodec.decode("", 1927))) else defaults.background,
        )
        sceneHolder.rootScene = scene
        binding.actionTitle.text = scene.title
    }

    // region Editor: project, preview, undo, layers, gestures and toolbar

    /** Draws the scene flat on the preview in place of the GPU renderer. */
    private val thumbnailMaker = SceneThumbnailMaker(PREVIEW_SIZE)

    /** The preview of the scene at the playhead, in the canvas host. */
    lateinit var previewView: ImageView
        private set

    /** Set while an undo or redo puts its state back, so that the change is not recorded as an edit. */
    private var restoringState = false

    /** The edit that a touch on the preview makes, one undo step from finger down to up. */
    private var touchSession: UndoHistory.Observer? = null
    private var lastTouchX = 0f
    private var lastTouchY = 0f

    /** The angle of the line from the first finger to the second at the last move, in degrees; null with one finger. */
    private var lastTwistAngle: Float? = null

    /** The pinch on the preview scales the selected layer about the fingers' focus ([ScaleListener]); it is fed scene coordinates. */
    private val scaleDetector by lazy { ScaleDetector(this, ScaleListener(this)) }

    /**
     * Opens the project through its store: a saved one (the intent names it, or the state saved
     * before) is read from its file through the scene serializer; without one the new project's scene
     * is made from the intent's settings. Then the preview, the undo history and the toolbar are set up.
     */
    private fun setupEditor(savedInstanceState: Bundle?) {
        val savedId = savedInstanceState?.getString(KEY_PROJECT_ID) ?: intent.extras?.getString(StringCodec.decode("", 6))
        if (savedId != null && runCatching { UUID.fromString(savedId) }.isSuccess) {
            projectStore.restoreState(null, Intent().putExtra(StringCodec.decode("", 6), savedId))
            binding.actionTitle.text = sceneHolder.rootScene.title
        } else {
            loadScene()
        }
        projectId = projectStore.projectIdEx.toString()
        previewView = ImageView(this).apply { scaleType = ImageView.ScaleType.FIT_CENTER }
        binding.canvasHost.addView(previewView)
        previewView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> placePreview() }
        binding.canvasHost.setOnTouchListener(EditTouchListener(this, Ref.BooleanRef(), Ref.BooleanRef()))
        undoHistory = SceneStateSerializer(this, TAG, sceneHolder.rootScene, true, ::restoreState)
        sceneHolder.subscribe(::onSceneHolderChanged)
        binding.actionUndo.setOnClickListener(EditActivityUndoClickListener(this))
        binding.actionRedo.setOnClickListener(EditActivityRedoClickListener(this))
        binding.actionOverflow.setOnClickListener(EditActivityMoreClickListener(this))
        binding.navBar.addButton.setOnClickListener(EditActivityAddLayerClickListener(this))
        binding.navBar.deleteButton.setOnClickListener(EditActivityDeleteClickListener(this))
        binding.navBar.backButton.setOnClickListener(EditActivityNavigationClickListener(this))
        binding.navBar.nameInput.onFocusChangeListener = EditActivityFocusListener(this)
        binding.exportRetryButton.setOnClickListener(EditActivityRetryClickListener(this))
        binding.recordContainer.setOnClickListener(EditActivityPlayPauseClickListener(this))
        binding.actionShare.setOnClickListener(EditActivityExportClickListener(this))
        binding.actionTitle.setOnClickListener(EditActivityProjectSettingsClickListener(this))
        binding.actionTitle.setOnLongClickListener { showRenameDialog(); true }
        binding.label.setOnClickListener(EditActivityLayerSettingsClickListener(this))
        binding.navBar.moveButton.setOnClickListener(EditActivityZoomClickListener(this))
        binding.propertyGrid.denaryButton.setOnClickListener(EditActivityKeyframeClickListener(this))
        binding.actionCancel.setOnClickListener(EditActivityCloseClickListener(this))
        updatePreview()
    }

    private fun onSceneHolderChanged(state: com.prinovo.app.motion.scene.SceneHolderState) {
        if (!restoringState) undoHistory.recordState(sceneHolder.rootScene)
        binding.actionTitle.text = sceneHolder.rootScene.title
        binding.label.text = SceneHelpers.getActivitySelectedElement(this)?.label.orEmpty()
        binding.actionUndo.isEnabled = undoHistory.canUndo
        binding.actionRedo.isEnabled = undoHistory.canRedo
        binding.navBar.moveButton.isActivated = sceneHolder.userPreviewMode.panAndZoomMode
        updatePreview()
        refreshPanels()
    }

    private fun restoreState(scene: Scene) {
        restoringState = true
        try {
            sceneHolder.rootScene = scene
            if (sceneHolder.selection.selectedElements.any { scene.elementById(it) == null }) sceneHolder.selection = SceneSelection()
        } finally {
            restoringState = false
        }
    }

    /** Draws the scene at the playhead on the preview. */
    fun updatePreview() {
        previewView.setImageBitmap(thumbnailMaker.makeThumbnail(sceneHolder.scene, currentTime))
        placePreview()
    }

    /** Writes the project's scene to its file through the scene serializer. */
    fun saveProject() {
        projectStore.sceneFile.writeText(serializeScene(sceneHolder.rootScene))
    }

    override fun onPause() {
        super.onPause()
        if (::undoHistory.isInitialized) saveProject()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_PROJECT_ID, projectId)
    }

    /** Adds a shape layer with the first shape of the shape set at the playhead ([LayerInserter.addShapeLayer]), selected. */
    fun addShapeLayer(): SceneElement {
        val shape = shapes.first()
        val knots = shape.vectorData.removeSuffix(" Z").split(' ').chunked(2).map { (x, y) -> CBKnot(Vector2D(x.drop(1).toFloat(), y.toFloat())) }
        LayerInserter.addShapeLayer(this, PathShapeKey(CompoundCubicBSpline(listOf(CubicBSpline(knots, true))), id = shape.id))
        return SceneHelpers.getActivitySelectedElement(this)!!
    }

    /**
     * Adds an empty text layer at the playhead ([LayerInserter.addTextLayer]), selected, and opens the
     * text panel ([app.editor.params.TextEditFragment]) on it: its field takes the text from the keyboard.
     */
    fun addTextLayer() {
        LayerInserter.addTextLayer(this)
        openPanel(R.id.primary_button)
    }

    /**
     * The add button's menu: a shape layer, a text layer (typed in the text panel), a drawing layer, or a
     * picture, video or sound picked in the media or audio browser ([onActivityResult]).
     */
    private fun showAddLayerMenu(anchor: View) {
        val menu = PopupMenu(this, anchor)
        menu.menu.add(0, 0, 0, R.string.layer_default_name_shape)
        menu.menu.add(0, 1, 1, R.string.text)
        menu.menu.add(0, 2, 2, R.string.layer_default_name_drawing)
        menu.menu.add(0, 3, 3, R.string.import_media_title)
        menu.menu.add(0, 4, 4, R.string.layer_default_name_audio)
        menu.menu.add(0, 5, 5, R.string.premade_content_composables_string)
        menu.menu.add(0, 6, 6, R.string.project_element)
        menu.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                0 -> addShapeLayer()
                1 -> addTextLayer()
                2 -> LayerInserter.addDrawingLayer(this)
                3 -> startActivityForResult(Intent(this, MediaBrowser::class.java), REQUEST_MEDIA)
                4 -> startActivityForResult(Intent(this, AudioBrowserActivity::class.java), REQUEST_AUDIO)
                5 -> showPremadeElements()
                6 -> showProjectSheet()
            }
            true
        }
        menu.show()
    }

    /** A layer that [LayerInserter] added: selected when [select] is set. */
    override fun selectElement(element: SceneElement, select: Boolean) {
        if (select) sceneHolder.selection = SceneSelection(selectedElements = setOf(element.id))
    }

    /** The media or audio browser's pick: the file is probed, then added as a layer at the playhead. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != RESULT_OK || (requestCode != REQUEST_MEDIA && requestCode != REQUEST_AUDIO)) return
        // The key the browsers write the picked item's uri under.
        val uri = data?.getParcelableExtra<Uri>(StringDecoder.decode(81, "")) ?: return
        async {
            try {
                MediaProbe.getMediaInfo(contentResolver, uri)
            } catch (e: java.io.IOException) {
                ErrorWithMessage(e.message ?: uri.toString(), 0, e)
            } catch (e: SecurityException) {
                ErrorWithMessage(e.message ?: uri.toString(), 0, e)
            }
        }.setResultHandler { result -> if (result != null) addMediaLayer(uri, result, requestCode == REQUEST_AUDIO) }
    }

    /**
     * Adds the probed file [uri] through [LayerInserter]: from the audio browser as an audio layer
     * ([ImportResultHandler]); from the media browser a picture as an image layer ([ImageLoadCallback]),
     * else as a video layer ([MediaImportResultHandler]), which refuses clips it can't play.
     */
    private fun addMediaLayer(uri: Uri, result: SealedBase, audio: Boolean) {
        val info = result as? MediaInfo
        val name = info?.title ?: info?.filename ?: uri.lastPathSegment.orEmpty()
        when {
            audio -> ImportResultHandler(this, uri).invoke(result)
            info != null && MediaProbe.hasImage(info) -> {
                val bounds = BitmapFactory.Options().apply { outWidth = info.width; outHeight = info.height; outMimeType = info.mimeType }
                ImageLoadCallback(this, uri, name, name, info.fileSize, info.rotation, true, PersistSettings.defaultLayerDuration).invoke(bounds to null)
            }
            else -> MediaImportResultHandler(this, uri, name, name, info?.fileSize ?: -1L, true, currentTime, 0, 0).invoke(result)
        }
    }

    /** Undoes the last edit; the toolbar's undo button. */
    fun undo(): Boolean = undoHistory.undo()

    /** Redoes the last undone edit; the toolbar's redo button. */
    fun redo(): Boolean = undoHistory.redo()

    /** The preview's size in scene units per view pixel, at the user's zoom. */
    private val sceneUnitsPerPixel: Float
        get() = FloatArray(9).also { viewToScene().getValues(it) }[android.graphics.Matrix.MSCALE_X]

    /**
     * A touch on the preview: one finger moves the selected layer ([LayerDragHandler]), two fingers
     * scale it and a twist of two fingers turns it; each touch from down to up is one undo step.
     */
    private fun onPreviewTouch(event: MotionEvent): Boolean {
        // With no layer selected, or in pan-and-zoom mode, two fingers zoom and pan the view instead.
        if (previewPanZoomHandler.onTouchEvent(event)) return true
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                touchSession = undoHistory.beginBatch()
                lastTouchX = event.x
                lastTouchY = event.y
            }
            MotionEvent.ACTION_MOVE -> if (event.pointerCount == 1) {
                val k = sceneUnitsPerPixel
                LayerDragHandler(this).moveLayerBy((event.x - lastTouchX) * k, (event.y - lastTouchY) * k)
                lastTouchX = event.x
                lastTouchY = event.y
            } else {
                val angle = twistAngle(event)
                val turn = lastTwistAngle?.let { (angle - it + 540f) % 360f - 180f } ?: 0f
                lastTwistAngle = angle
                val element = SceneHelpers.getActivitySelectedElement(this)
                if (element != null && turn != 0f) sceneHolder.update(element.copy(transform = element.transform.rotatedBy(turn)))
            }
            MotionEvent.ACTION_POINTER_DOWN -> lastTwistAngle = twistAngle(event)
            MotionEvent.ACTION_POINTER_UP -> {
                // The finger that stays goes on dragging from where it is.
                val stays = if (event.actionIndex == 0) 1 else 0
                lastTouchX = event.getX(stays)
                lastTouchY = event.getY(stays)
                lastTwistAngle = null
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                touchSession?.onStateChanged()
                touchSession = null
                lastTwistAngle = null
            }
        }
        val sceneEvent = MotionEvent.obtain(event).apply { transform(viewToScene()) }
        scaleDetector.onTouchEvent(sceneEvent)
        sceneEvent.recycle()
        return true
    }

    /** Maps a point on the preview to the scene shown in it: centred, at the user's zoom and pan ([app.timeline2.viewToScene]). */
    private fun viewToScene() = android.graphics.Matrix().apply {
        val w = previewView.width.toFloat()
        val h = previewView.height.toFloat()
        if (w <= 0f || h <= 0f) return@apply
        val topLeft = sceneHolder.viewToScene(0f, 0f, previewView)
        val bottomRight = sceneHolder.viewToScene(w, h, previewView)
        setScale((bottomRight.x - topLeft.x) / w, (bottomRight.y - topLeft.y) / h)
        postTranslate(topLeft.x, topLeft.y)
    }

    /** Two fingers on the preview zoom and pan the view of the scene ([PreviewState][app.timeline2.PreviewState]'s scale and pan). */
    private val previewPanZoomHandler by lazy { app.timeline2.PreviewPanZoomHandler(sceneHolder, this) }

    /** Shows the preview's drawing at the user's zoom and pan: scene units map to the view as [viewToScene] maps them back. */
    private fun placePreview() {
        val drawing = previewView.drawable ?: return
        if (previewView.width <= 0 || previewView.height <= 0) return
        val scene = sceneHolder.scene
        val sceneToView = android.graphics.Matrix().also { viewToScene().invert(it) }
        previewView.scaleType = ImageView.ScaleType.MATRIX
        previewView.imageMatrix = android.graphics.Matrix().apply {
            setScale(scene.width.toFloat() / drawing.intrinsicWidth, scene.height.toFloat() / drawing.intrinsicHeight)
            postConcat(sceneToView)
        }
    }

    /**
     * The keyframe button of the layer's bottom bar: keys the selected layer's place, size and turn
     * (what the preview's gestures change) at the playhead, or takes off each one keyed there; one edit.
     */
    fun toggleTransformKeyframe() {
        val element = SceneHelpers.getActivitySelectedElement(this) ?: return
        val scene = sceneHolder.scene
        val time = element.fractionalTime(currentTime)
        fun <T, K : com.prinovo.app.motion.scene.Keyable<T>> K.toggled(): K =
            if (keyed && keyframes.any { Math.abs(it.time - time) < 0.0005f }) copyRemovingKeyframe(scene, element, time)
            else copyAddingNewKeyframe(scene, element, time)
        val t = element.transform
        sceneHolder.update(element.copy(transform = t.copy(location = t.location.toggled(), scale = t.scale.toggled(), rotation = t.rotation.toggled())))
    }

    /**
     * The layer bar's move button: turns pan-and-zoom mode on or off. While it is on, two fingers on
     * the preview zoom and pan the view even with a layer selected, and leave the layer as it is.
     */
    fun togglePanAndZoomMode() {
        val mode = sceneHolder.userPreviewMode
        sceneHolder.userPreviewMode = mode.copy(panAndZoomMode = !mode.panAndZoomMode)
    }

    /** Where the touch on the preview went down, and how far a finger goes before it counts as moving. */
    private var touchDownX = 0f
    private var touchDownY = 0f
    private val touchSlop by lazy { android.view.ViewConfiguration.get(this).scaledTouchSlop }

    /** When the last tap on the preview went down (the touch log shows the time from it to the next touch). */
    var lastTapDownTime = 0L
        private set

    /** A tap on the preview selects the top layer under it at the playhead, or clears the selection where there is none. */
    private fun selectLayerAt(x: Float, y: Float) {
        val point = floatArrayOf(x, y).also { viewToScene().mapPoints(it) }
        val scene = sceneHolder.scene
        val hit = scene.elements.lastOrNull {
            !it.hidden && currentTime >= it.startTime && currentTime < it.endTime &&
                it.boundsAtTime(scene, it.fractionalTime(currentTime)).contains(Vector2D(point[0], point[1]))
        }
        sceneHolder.selection = SceneSelection(selectedElements = setOfNotNull(hit?.id))
    }

    /** Layer gestures on the preview wait while the scene plays. */
    val isGestureBlocked: Boolean get() = isPlaying

    /** Whether the preview shows the scene, so that a pinch on it has something to scale. */
    val isPreviewReady: Boolean get() = ::previewView.isInitialized && previewView.drawable != null

    /** Set while a pinch on the preview scales the selected layer. */
    var gestureActive = false

    /** The pinch's focus at its last step, in scene units. */
    var panX = 0f
    var panY = 0f

    /** The pinch's state on the preview; its end clears it. */
    val previewGestureState = PreviewGestureState()

    inner class PreviewGestureState {
        fun resetScale() { gestureActive = false }
    }

    /** The selected layer's name and the gesture's state, for the gestures' debug log. */
    val label: String get() = SceneHelpers.getActivitySelectedElement(this)?.label.orEmpty()
    val description: String get() = "gestureActive=$gestureActive blocked=$isGestureBlocked"

    /** The angle of the line from the event's first finger to its second, in degrees. */
    private fun twistAngle(event: MotionEvent): Float =
        Math.toDegrees(atan2((event.getY(1) - event.getY(0)).toDouble(), (event.getX(1) - event.getX(0)).toDouble())).toFloat()

    /**
     * The project's settings panel ([app.editor.params.ProjectSettings]: size, frame rate, background,
     * and an element's re-timing and precompose mode), opened from the title over the editor.
     */
    private fun openProjectSettings() {
        supportFragmentManager.beginTransaction().add(android.R.id.content, app.editor.params.ProjectSettings.newInstance()).addToBackStack(null).commit()
    }

    /** The project's name, from a long press on the title (the settings panel has no name field): OK renames it. */
    private fun showRenameDialog() {
        val input = EditText(this).apply { setText(sceneHolder.rootScene.title) }
        AlertDialog.Builder(this)
            .setView(input)
            .setPositiveButton(android.R.string.ok) { _, _ -> sceneHolder.rootScene = sceneHolder.rootScene.copy(title = input.text.toString()) }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /** When the editor was opened: the project settings show the time spent since. */
    private val openedAt = android.os.SystemClock.elapsedRealtime()

    fun elapsedTimeMillis(): Long = android.os.SystemClock.elapsedRealtime() - openedAt

    /** The layer's settings, opened from its name over the preview: its name; OK gives the selected layer the new name. */
    private fun showLayerSettingsDialog() {
        val element = SceneHelpers.getActivitySelectedElement(this) ?: return
        val input = EditText(this).apply { setText(element.label) }
        AlertDialog.Builder(this)
            .setView(input)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                sceneHolder.scene.elementById(element.id)?.let { sceneHolder.update(it.copy(label = input.text.toString())) }
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /** The account's licences, injected; the scene menu shows its items' locks by them. */
    lateinit var licenseManager: com.prinovo.account.LicenseManager

    /**
     * The overflow menu of the scene ([EditMenuBuilder]): the re-timing in and out marks of a nested
     * scene or element, and setting or resetting the scene's thumbnail at the playhead's frame.
     */
    private fun showSceneMenu(anchor: View) {
        com.prinovo.widget.PopupMenu(this, licenseManager, EditMenuBuilder(this)).showPopupFrom(anchor)
    }

    /** Asks before the selected layer is deleted ([EditActivityElementDialogListener] deletes it). */
    private fun confirmDeleteSelected() {
        val element = SceneHelpers.getActivitySelectedElement(this) ?: return
        AlertDialog.Builder(this)
            .setMessage(R.string.single_delete_confirmation_message)
            .setPositiveButton(R.string.delete, EditActivityElementDialogListener(this, element))
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /** Removes [element] from the scene being edited, and from the selection. */
    fun deleteLayer(element: SceneElement) {
        val scene = sceneHolder.scene
        sceneHolder.setScene(scene.copy(elements = scene.elements.filter { it.id != element.id }),
            sceneHolder.selection.copy(selectedElements = sceneHolder.selection.selectedElements - element.id))
    }

    /** The layer bar's back button: leaves the nested scene being edited, else clears the selection. */
    private fun navigateBack() {
        if (sceneHolder.isEditingNestedScene) sceneHolder.endEditingNestedScene()
        else sceneHolder.selection = SceneSelection()
    }

    /** The layer bar's name field: it shows the selected layer's name, and renames the layer when it loses focus. */
    private fun onNameFieldFocus(hasFocus: Boolean) {
        val element = SceneHelpers.getActivitySelectedElement(this) ?: return
        val field = binding.navBar.nameInput
        if (hasFocus) field.setText(element.label)
        else if (field.text.toString() != element.label) sceneHolder.update(element.copy(label = field.text.toString()))
    }

    // endregion

    /** Selects the elements with the given ids. */
    private fun onSelectionChanged(ids: Set<Long>) {
        sceneHolder.selection = sceneHolder.selection.copy(selectedElements = ids)
    }

    /** What a media item brought in from the picker turned out to be. */
    sealed class ImportResult

    companion object {
        private const val TAG = "EditActivity"
        private const val KEY_PROJECT_ID = "projectId"
        private const val PREVIEW_SIZE = 512
        private const val REQUEST_MEDIA = 10
        private const val REQUEST_AUDIO = 11

        /** The intent that opens the editor on the saved project [projectId]. */
        @JvmStatic
        fun intentFor(context: Context, projectId: String): Intent =
            Intent(context, EditActivity::class.java).putExtra(StringCodec.decode("", 6), projectId)

        /** Opens the saved project [id] in a new editor. */
        @JvmStatic
        fun openProject(activity: Activity, id: java.util.UUID) = activity.startActivity(intentFor(activity, id.toString()))

        /**
         * A touch on the preview: [touched] is set on the way down, [moved] once a finger goes past the
         * touch slop or a second finger comes; a touch that ends without moving is a tap, which selects
         * the layer under it.
         */
        @JvmStatic
        fun handleTouch(activity: EditActivity, touched: Ref.BooleanRef, moved: Ref.BooleanRef, v: View?, e: MotionEvent?): Boolean {
            if (e == null) return false
            if (e.actionMasked == MotionEvent.ACTION_DOWN) {
                activity.logDebugObject(TouchDownDebugInfo(touched.element, moved.element, e, activity))
                touched.element = true; moved.element = false; activity.touchDownX = e.x; activity.touchDownY = e.y
            }
            if (e.actionMasked == MotionEvent.ACTION_POINTER_DOWN ||
                e.actionMasked == MotionEvent.ACTION_MOVE && Math.hypot((e.x - activity.touchDownX).toDouble(), (e.y - activity.touchDownY).toDouble()) > activity.touchSlop) moved.element = true
            val handled = activity.onPreviewTouch(e)
            if (e.actionMasked == MotionEvent.ACTION_UP && touched.element && !moved.element) {
                activity.selectLayerAt(e.x, e.y)
                activity.lastTapDownTime = e.downTime
            }
            return handled
        }

        /** The title opens the project's settings panel. */
        @JvmStatic
        fun onProjectSettingsClick(activity: EditActivity, view: View) = activity.openProjectSettings()

        /** The selected layer's name opens the layer's settings. */
        @JvmStatic
        fun onLayerSettingsClick(activity: EditActivity, view: View) = activity.showLayerSettingsDialog()

        @JvmStatic
        fun sceneHolderOf(activity: EditActivity): SceneHolder = activity.sceneHolder

        @JvmStatic
        fun refreshPreview(activity: EditActivity) = activity.updatePreview()

        @JvmStatic
        fun onAddLayerClick(activity: EditActivity, view: View) = activity.showAddLayerMenu(view)

        @JvmStatic
        fun onUndoClick(activity: EditActivity, view: View) { activity.undo() }

        @JvmStatic
        fun onRedoClick(activity: EditActivity, view: View) { activity.redo() }

        /** The toolbar's play button plays the scene from the playhead, or pauses it. */
        @JvmStatic
        fun onPlayPauseClick(activity: EditActivity, view: View) = if (activity.isPlaying) activity.pause() else activity.play()

        /** The export button opens the export options screen. */
        @JvmStatic
        fun onExportClick(activity: EditActivity, view: View) = activity.showExportOptions()

        @JvmStatic
        fun screenBinding(activity: EditActivity): EditScreenBinding = activity.binding

        @JvmStatic
        fun getBinding(activity: EditActivity): EditScreenBinding = activity.binding

        @JvmStatic
        fun loadScene(activity: EditActivity) = activity.loadScene()

        @JvmStatic
        fun onSelectionChanged(activity: EditActivity, ids: Set<Long>) = activity.onSelectionChanged(ids)

        /** The timeline's selection of layers by id. */
        @JvmStatic
        fun onIdsSelected(activity: EditActivity, ids: Set<Long>) = activity.onSelectionChanged(ids)

        /** The toolbar's back button leaves the editor the way the system back does. */
        @JvmStatic
        fun onBackClick(activity: EditActivity, view: View) = activity.onBackPressedDispatcher.onBackPressed()

        @JvmStatic
        fun getSceneHolder(activity: EditActivity): SceneHolder = activity.sceneHolder

        /** The overflow button opens the scene menu. */
        @JvmStatic
        fun onMoreClick(activity: EditActivity, view: View) = activity.showSceneMenu(view)

        /** The layer bar's delete button asks before deleting the selected layer. */
        @JvmStatic
        fun onDeleteClick(activity: EditActivity, view: View) = activity.confirmDeleteSelected()

        /** The delete confirmation's button deletes [element]. */
        @JvmStatic
        fun onElementDialogClick(activity: EditActivity, element: SceneElement, dialog: DialogInterface, which: Int) = activity.deleteLayer(element)

        @JvmStatic
        fun onNavigationClick(activity: EditActivity, view: View) = activity.navigateBack()

        /** The last button of the layer's bottom bar keys, or unkeys, the selected layer's place, size and turn at the playhead. */
        @JvmStatic
        fun onKeyframeClick(activity: EditActivity, view: View) = activity.toggleTransformKeyframe()

        /** The toolbar's cancel button closes the panel open over the editor (the top one on the back stack). */
        @JvmStatic
        fun onCloseClick(activity: EditActivity, view: View) = activity.supportFragmentManager.popBackStack()

        /** The layer bar's move button turns the preview's pan-and-zoom mode on or off. */
        @JvmStatic
        fun onZoomClick(activity: EditActivity, view: View) = activity.togglePanAndZoomMode()

        @JvmStatic
        fun `setupKeyboardHandling$lambda$5`(activity: EditActivity, view: View, hasFocus: Boolean) = activity.onNameFieldFocus(hasFocus)

        /** The export's retry button starts the export again. */
        @JvmStatic
        fun onRetryClick(activity: EditActivity, view: View) = onExportClick(activity, view)

        /** A button of the layer's bottom bar opens its panel for the selected layer. */
        @JvmStatic
        fun onPanelClick(activity: EditActivity, view: View) = activity.openPanel(view.id)

        /** A panel that attaches is set up: the effects list gets the unlocker and the account's licences. */
        @JvmStatic
        fun `setupFragmentLifecycleCallbacks$lambda$0`(activity: EditActivity, fragmentManager: androidx.fragment.app.FragmentManager, fragment: androidx.fragment.app.Fragment) {
            if (fragment !is app.editor.params.EffectsEditor) return
            fragment.featureUnlockManager = ((activity.application as com.prinovo.app.motion.MotionApplication).generatedComponent() as com.prinovo.app.motion.AppComponents.SingletonC).featureUnlocker()
            fragment.iapManager = activity.licenseManager
        }

        /** A panel opened or closed: the preview's touches go to the top open panel that takes them, else to the layer gestures. */
        @JvmStatic
        fun onFragmentBackStackChanged(activity: EditActivity) =
            activity.setTouchListener(activity.supportFragmentManager.fragments.lastOrNull { it is app.timeline2.TouchListener } as app.timeline2.TouchListener?)

        /** The launcher of the style-preset screen, whose pick the editor applies ([PririNoLauncher]). */
        @JvmStatic
        fun getPririNoLauncher(activity: EditActivity): androidx.activity.result.ActivityResultLauncher<Intent> = activity.pririNoLauncher

        /** Adds the saved project [id] to the scene as a nested scene linked to its project (a pick on the project sheet). */
        @JvmStatic
        fun openProjectUuid(activity: EditActivity, id: UUID) = app.timeline2.LayerInserter.addProjectAsNestedScene(activity, id, true)

        /** Adds the copy [projectId] of the template of package [packageId] to the scene, unlinked (the copy is deleted after). */
        @JvmStatic
        fun openProjectLocator(activity: EditActivity, projectId: String, packageId: String) =
            app.timeline2.LayerInserter.addProjectAsNestedScene(activity, UUID.fromString(projectId), false, packageId)

        /** Adds the copy [projectId] of a template with media to the scene, linked to it (chosen: the sources hold no other opener). */
        @JvmStatic
        fun openProjectById(activity: EditActivity, projectId: String, packageId: String) =
            app.timeline2.LayerInserter.addProjectAsNestedScene(activity, UUID.fromString(projectId), true, packageId)

        /** The tracker that reads the sheets' projects again. */
        @JvmStatic
        fun getImportTracker(activity: EditActivity): EditorImportTracker = activity.importTracker
    }

    /**
     * The timeline under the preview: the edited scene's layers as clips at their times
     * ([TimelineAdapter]); a tap on a clip selects its layer.
     */
    val timelineAdapter: app.timeline2.TimelineAdapter by lazy {
        app.timeline2.TimelineAdapter(sceneHolder, com.prinovo.app.motion.scene.SceneThumbnailMaker()) { emptyList() }.apply {
            setOnItemClicked { id -> this@EditActivity.onSelectionChanged(setOf(id)) }
            setOnSelectionChanged(LongSetSelectionReference(this@EditActivity))
        }
    }

    init {
        // The timeline joins the screen once onCreate has made it.
        lifecycle.addObserver(androidx.lifecycle.LifecycleEventObserver { _, event ->
            if (event == androidx.lifecycle.Lifecycle.Event.ON_CREATE) joinTimeline()
        })
    }

    private fun joinTimeline() {
        timelineLayoutManager?.leftInset = resources.getDimensionPixelSize(com.prinovo.app.motion.R.dimen.toolbar_item_height)
        binding.propertyRecycler.adapter = timelineAdapter
        sceneHolder.subscribe { state -> binding.propertyRecycler.post { showTimelineOf(state.selection) } }
        // A tap beside the selected layer's clip clears the selection: the timeline shows every layer again.
        timelineLayoutManager?.onEmptyTap = { if (elementTimelineAdapter != null) onSelectionChanged(emptySet()) }
    }

    /**
     * The selected layer's own timeline while one layer is selected ([app.timeline2.SceneElementAdapter]:
     * its clip with the trim handles and keyframe marks, and its header), else null.
     */
    var elementTimelineAdapter: app.timeline2.SceneElementAdapter? = null
        private set

    /** The timeline shows the selected layer alone while exactly one is selected, and every layer otherwise. */
    private fun showTimelineOf(selection: SceneSelection) {
        val id = selection.selectedElement
        if (id == elementTimelineAdapter?.elementId) return
        elementTimelineAdapter = id?.let { app.timeline2.SceneElementAdapter(sceneHolder, thumbnailMaker, it, ::editingKeyables, ::editingKeyables) { 0 } }
        binding.propertyRecycler.adapter = elementTimelineAdapter ?: timelineAdapter
    }

    /** The keyframes that the layer's timeline edits: the open panel's, else the layer's keyed properties. */
    private fun editingKeyables() = supportFragmentManager.fragments.filterIsInstance<app.timeline2.KeyableSource>().firstOrNull()?.keyables()
        ?: app.timeline2.keyedPropertyLenses(SceneHelpers.getActivitySelectedElement(this))

    /** The name the effect pages report as the screen they were opened from: the editor. */
    fun currentSourceName(): String = javaClass.simpleName

    /**
     * Gives the preview's touches to [listener] first (a panel's own handles on the preview, such as
     * the fill panel's gradient ends); what it leaves goes on to the layer gestures. Null gives them
     * back to the layer gestures alone.
     */
    fun setTouchListener(listener: app.timeline2.TouchListener?) {
        val gestures = EditTouchListener(this, Ref.BooleanRef(), Ref.BooleanRef())
        binding.canvasHost.setOnTouchListener(if (listener == null) gestures else View.OnTouchListener { v, e ->
            listener.handleEvent(app.timeline2.ScenePointerEvent(e, sceneHolder, previewView)) || gestures.onTouch(v, e)
        })
    }

    /** The scene's player ([app.motion.playback.ScenePlayerImpl]), made when it is first asked for. */
    private var player: app.motion.playback.ScenePlayerControl? = null

    /** The player of the edited scene, which draws its frames in time (the preview and the timeline follow them); it is released with the editor. */
    fun playbackControl(): app.motion.playback.ScenePlayerControl = player ?: app.motion.playback.create(TAG, this, sceneHolder).also {
        player = it
        it.setPositionListener { frame ->
            if (isPlaying) {
                currentTime = (frame * 100000L / maxOf(1, sceneHolder.scene.framesPerHundredSeconds)).toInt()
                timelineLayoutManager?.currentTime = currentTime
                updatePreview()
            }
        }
        it.setBufferingListener { playing -> if (!playing && isPlaying) pause() }
        lifecycle.addObserver(androidx.lifecycle.LifecycleEventObserver { _, event ->
            if (event == androidx.lifecycle.Lifecycle.Event.ON_DESTROY) it.dispose()
        })
    }

    /** Opens the paywall over the editor (PaywallTrigger's action). */
    fun showPaywall() = startActivity(android.content.Intent(this, com.prinovo.monetization.ui.PaywallActivity::class.java))

    /** Plays the scene through the player from the playhead. */
    private fun startPlayer() {
        val player = playbackControl()
        player.jumpToFrame((currentTime.toLong() * sceneHolder.scene.framesPerHundredSeconds / 100000L).toInt())
        player.setLooping(false)
    }

    init {
        // The editor sets up each panel that attaches and hears the panels come and go; the layer's bottom bar opens them once onCreate has made it.
        supportFragmentManager.addFragmentOnAttachListener(EditActivityFragmentListener(this))
        supportFragmentManager.addOnBackStackChangedListener(EditActivityFragmentListener2(this))
        lifecycle.addObserver(androidx.lifecycle.LifecycleEventObserver { _, event ->
            if (event == androidx.lifecycle.Lifecycle.Event.ON_CREATE) binding.propertyGrid.run { listOf(primaryButton, secondaryButton, tertiaryButton, quaternaryButton, quinaryButton, septenaryButton, octonaryButton, nonaryButton) }.forEach { it.setOnClickListener(EditActivityPanelClickListener(this)) }
        })
    }

    /**
     * Opens a panel over the editor for the selected layer, on the back stack: the text panel for a
     * text layer (the first button), the fill panel (the second), the effects list (the third), the
     * volume panel (the fourth), the move panel (the fifth: position, pivot, rotation, size and skew), the border and shadow panel (the seventh), and for a shape layer the points editor (the ninth; the sources name
     * no opener for it), with its first contour selected so the preview's touches edit its knots.
     */
    private fun openPanel(buttonId: Int) {
        val element = SceneHelpers.getActivitySelectedElement(this) ?: return
        val panel = when (buttonId) {
            R.id.primary_button -> if (element.type == com.prinovo.app.motion.scene.SceneElementType.Text) app.editor.params.TextEditFragment() else return
            R.id.secondary_button -> app.editor.params.FillEditorFragment()
            R.id.tertiary_button -> app.editor.params.EffectsEditor()
            R.id.quaternary_button -> app.editor.params.VolumeEditPanel()
            R.id.quinary_button -> app.editor.params.ParameterEditFragment()
            R.id.septenary_button -> app.editor.params.BorderAndShadowFragment()
            R.id.nonary_button -> if (element.type == com.prinovo.app.motion.scene.SceneElementType.Shape) app.editor.params.KeyframeEditor() else return
            R.id.octonary_button -> if (element.liveShape != com.prinovo.app.motion.scene.liveshape.LiveShapeRef.NONE) app.editor.params.LiveShapeOptionsFragment.newInstance(R.string.layer_default_name_shape) else return
            else -> return
        }
        if (panel is app.editor.params.KeyframeEditor && sceneHolder.selection.selectedContour == null) {
            sceneHolder.selection = sceneHolder.selection.copy(selectedContour = 0)
        }
        supportFragmentManager.beginTransaction().add(android.R.id.content, panel).addToBackStack(null).commit()
    }

    /** Counts the export requests; an export task that is not the latest does nothing. */
    var exportRequestId = 0

    /** The scene's player, under the name the export tasks use. */
    fun getPlayerControl(): app.motion.playback.ScenePlayerControl = playbackControl()

    /** The app's event listener, injected; the exports report to it. */
    lateinit var eventListener: app.export2.EventListener

    fun getEventLogger(): app.export2.EventListener = eventListener

    /** The ad controller, injected; handed to the export. */
    lateinit var adController: ads.trial.AdController

    /** Tells the project's access (and so the watermark) of an export, injected. */
    lateinit var projectAccessChecker: app.monetization.ProjectAccessChecker

    /** Opens the export options screen over the editor, on the back stack, for this project. */
    fun showExportOptions() {
        val options = app.export6.ExportOptionsFragment.newInstance(projectId = projectStore.getProjectId().toString(), itemList = ArrayList())
        supportFragmentManager.beginTransaction().add(android.R.id.content, options).addToBackStack(null).commit()
    }

    /**
     * The export options screen's export of the chosen format. The export that it would start
     * ([ExportStarter], then `exportScene`) is refused by an uncaught check of its hidden-text
     * extension, which would end the app; so the export stops here and the project is saved, as the
     * export button did before the options screen joined.
     */
    override fun openExportDialog(id: Int, exportInfo: app.export6.ExportParams2?, isTemplateToggledOn: Boolean, onSuccess: (androidx.fragment.app.FragmentActivity) -> Unit) =
        saveProject()

    /** The editor's view model (made by AppComponents' view-model component): its sheets, and saving and applying style presets. */
    val viewModel: com.prinovo.maineditor.EditViewModel by lazy { androidx.lifecycle.ViewModelProvider(this)[com.prinovo.maineditor.EditViewModel::class.java] }

    /**
     * The style-preset screen's launcher: the preset it hands back (its id, under the screen's result
     * key) is applied to the selected layer through [viewModel].
     */
    private val pririNoLauncher = registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()) { result ->
        val presetId = result.data?.getStringExtra(util.StringDecoder.decode("", 58))
        val element = SceneHelpers.getActivitySelectedElement(this)
        if (presetId != null && element != null) viewModel.applyPresetToSelectedElement(projectId.orEmpty(), presetId, element, sceneHolder)
    }

    init {
        // The layer bar's sixth button opens the style presets on the selected layer (the sources name no opener, so the button is chosen).
        lifecycle.addObserver(androidx.lifecycle.LifecycleEventObserver { _, event ->
            if (event == androidx.lifecycle.Lifecycle.Event.ON_CREATE) binding.propertyGrid.senaryButton.setOnClickListener { openStylePresets() }
        })
    }

    /** Opens the style-preset screen on the selected layer, with no imported presets to show. */
    fun openStylePresets() = PririNoLauncher(this, app.export4.ImportSummary(0, emptyList(), emptyList(), emptyList(), 0, 0, 0, 0, 0, 0)).invoke()

    /** The premade content library's view model factory; set by the activity's injector. */
    lateinit var viewModelFactory: premade.ui.PremadeContentViewModel.AssistedFactory

    /** The app's settings (whether an imported package's presets are previewed); set by the activity's injector. */
    lateinit var oracleResultHandler: app.settings2.OracleResultHandler

    /** The saved projects and templates that the editor's sheets list, as last read from disk. */
    private var sheetProjects: List<com.prinovo.app.motion.project.ProjectInfo.ProjectSummary> by androidx.compose.runtime.mutableStateOf(emptyList())

    /** Reads [sheetProjects] again (after a sheet closes or an import ends). */
    val importTracker: EditorImportTracker by lazy { EditorImportTracker(observeProjects { sheetProjects = it }) }

    private val sheetThumbnails by lazy { com.prinovo.app.motion.scene.BitmapLruCache<com.prinovo.app.motion.project.ProjectInfo>() }

    private var sheetsShown = false

    /** The handler for the main thread, on which an import's follow-up runs. */
    fun getUiHandler(): android.os.Handler = android.os.Handler(mainLooper)

    /** An import shows its own progress dialog (DeepLinkHandler), so the editor has none to hide. */
    fun hideProgress() {}

    /** Opens the premade element library (the add menu's entry): the premade content sheet of element cards. */
    fun showPremadeElements() {
        showSheets()
        viewModel.showBottomSheet(app.motion.ui.BottomSheetCollection.PREMADE_SECONDARY)
    }

    /** Opens the list of the saved projects (elements first; the add menu's entry), whose pick is added to the scene. */
    fun showProjectSheet() {
        showSheets()
        viewModel.openProject(projectId.orEmpty())
    }

    /** Shows the editor's bottom sheets ([app.timeline2.EditBottomSheet]) in the layout's compose host, once. */
    private fun showSheets() {
        importTracker.refresh()
        if (sheetsShown) return
        sheetsShown = true
        binding.composeHost.setContent { EditorSheets() }
    }

    @androidx.compose.runtime.Composable
    private fun EditorSheets() {
        val scope = androidx.compose.runtime.rememberCoroutineScope()
        val sheetState = androidx.compose.material.rememberModalBottomSheetState(androidx.compose.material.ModalBottomSheetValue.Hidden,
            confirmValueChange = EditActivitySheetStateHandler(scope, this), skipHalfExpanded = true)
        app.viewmodel.CollectEvents(viewModel, EditActivityEventHandler(this, scope, sheetState))
        val state = viewModel.state.observeAsState().value
        app.timeline2.EditBottomSheet(
            state, viewModelFactory,
            onDismiss = viewModel::onCloseRequested,
            onSceneTypeChange = viewModel::setSceneType,
            onProjectSelect = viewModel::onProjectClicked,
            onClose = viewModel::onCancel,
            onCardClick = EditViewModelItemReference(viewModel),
            onTemplateSelect = viewModel::importProjectTemplate,
            projects = sheetProjects.filter { !it.isTemplate },
            templates = sheetProjects.filter { it.isTemplate },
            thumbnailCache = sheetThumbnails,
            thumbnailMaker = com.prinovo.app.motion.scene.SceneThumbnailMaker(),
            actionSource = sheetState,
        )
    }
}
