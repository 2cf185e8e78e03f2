package com.prinovo.app.motion.activities

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import app.motion.time.MessageDialog
import app.motion.time.NullMessageDialog
import app.motion.time.PlayerController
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
import java.util.Locale
import java.util.UUID

/**
 * The scene editor. It shows the edit screen ([EditScreenBinding]) and holds the scene being edited
 * in [sceneHolder]. It is opened with the project's settings in its extras, under the keys that the
 * new-project screen writes them with: title, id, width, height, frame rate (frames per hundred
 * seconds), scene type and background colour.
 */
class EditActivity : EditActivityHiltBase(), PlayerController {

    lateinit var binding: EditScreenBinding
        private set

    /** The scene being edited and the selection in it. */
    override val sceneHolder = SceneHolder()

    override val selection: SceneSelection get() = sceneHolder.selection

    /** The playhead's position in the scene, in milliseconds. */
    override var currentTime: Int = 0

    /** The id of the open project. */
    var projectId: String? = null
        private set

    override val sceneId: String? get() = projectId

    /** The editor shows no message overlay on its preview yet. */
    override val dialog: MessageDialog get() = NullMessageDialog

    /** The editor keeps no undo history yet. */
    override val fragmentLoader: UndoHistory.Observer get() = UndoHistory.NoOpObserver

    /** Whether the playhead is running. */
    var isPlaying: Boolean = false
        private set

    private val playbackHandler = Handler(Looper.getMainLooper())

    /** Lays out the timeline's tracks; it hears whether the scene is playing. */
    private val timelineLayoutManager: TimelineLayoutManager?
        get() = binding.propertyRecycler.layoutManager as? TimelineLayoutManager

    /** Moves the running playhead on by one frame, and stops it at the scene's end. */
    private val playbackTick = object : Runnable {
        override fun run() {
            val scene = sceneHolder.scene
            val frameTime = (100000 / maxOf(1, scene.framesPerHundredSeconds)).coerceAtLeast(1)
            currentTime = minOf(currentTime + frameTime, scene.duration)
            if (currentTime >= scene.duration) pause() else playbackHandler.postDelayed(this, frameTime.toLong())
        }
    }

    override fun seekTo(timeMs: Int) {
        currentTime = timeMs.coerceIn(0, maxOf(0, sceneHolder.scene.duration))
    }

    override fun setSceneName(name: String) {
        sceneHolder.scene = sceneHolder.scene.copy(title = name)
        binding.actionTitle.text = name
    }

    override fun play() {
        if (isPlaying) return
        if (currentTime >= sceneHolder.scene.duration) currentTime = 0
        isPlaying = true
        timelineLayoutManager?.playing = true
        playbackHandler.post(playbackTick)
    }

    override fun pause() {
        isPlaying = false
        timelineLayoutManager?.playing = false
        playbackHandler.removeCallbacks(playbackTick)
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
        loadScene()
    }

    /** Reads the project that the intent names and makes its scene the edited one. */
    private fun loadScene() {
        val extras = intent.extras ?: Bundle.EMPTY
        val defaults = Scene()
        projectId = extras.getString(StringCodec.decode("", 6)) ?: UUID.randomUUID().toString()
        val typeName = extras.getString(StringCodec.decode("", 3))
        val type = SceneType.entries.firstOrNull { it.name.lowercase(Locale.ENGLISH) == typeName } ?: defaults.type
        val scene = Scene(
            title = extras.getString(StringCodec.decode("", 2583)) ?: defaults.title,
            width = extras.getInt(StringCodec.decode("", 125), defaults.width),
            height = extras.getInt(StringCodec.decode("", 1421), defaults.height),
            framesPerHundredSeconds = extras.getInt(StringCodec.decode("", 17), defaults.framesPerHundredSeconds),
            type = type,
            background = if (extras.containsKey(StringCodec.decode("", 1927)))
                SolidColor(extras.getInt(StringCodec.decode("", 1927))) else defaults.background,
        )
        sceneHolder.rootScene = scene
        binding.actionTitle.text = scene.title
    }

    /** Selects the elements with the given ids. */
    private fun onSelectionChanged(ids: Set<Long>) {
        sceneHolder.selection = sceneHolder.selection.copy(selectedElements = ids)
    }

    /** What a media item brought in from the picker turned out to be. */
    sealed class ImportResult

    companion object {
        @JvmStatic
        fun screenBinding(activity: EditActivity): EditScreenBinding = activity.binding

        @JvmStatic
        fun getBinding(activity: EditActivity): EditScreenBinding = activity.binding

        @JvmStatic
        fun loadScene(activity: EditActivity) = activity.loadScene()

        @JvmStatic
        fun onSelectionChanged(activity: EditActivity, ids: Set<Long>) = activity.onSelectionChanged(ids)

        /** The toolbar's back button leaves the editor the way the system back does. */
        @JvmStatic
        fun onBackClick(activity: EditActivity, view: View) = activity.onBackPressedDispatcher.onBackPressed()

        @JvmStatic
        fun getSceneHolder(activity: EditActivity): SceneHolder = activity.sceneHolder
    }
}
