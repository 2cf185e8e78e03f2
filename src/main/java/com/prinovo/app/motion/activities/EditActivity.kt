package com.prinovo.app.motion.activities

import android.os.Bundle
import android.view.View
import app.ui.binding.EditScreenBinding
import codec.StringCodec
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneHolder
import com.prinovo.app.motion.scene.SceneType
import com.prinovo.app.motion.scene.SolidColor
import java.util.Locale
import java.util.UUID

/**
 * The scene editor. It shows the edit screen ([EditScreenBinding]) and holds the scene being edited
 * in [sceneHolder]. It is opened with the project's settings in its extras, under the keys that the
 * new-project screen writes them with: title, id, width, height, frame rate (frames per hundred
 * seconds), scene type and background colour.
 */
class EditActivity : EditActivityHiltBase() {

    lateinit var binding: EditScreenBinding
        private set

    /** The scene being edited and the selection in it. */
    val sceneHolder = SceneHolder()

    /** The playhead's position in the scene, in milliseconds. */
    var currentTime: Int = 0

    /** The id of the open project. */
    var projectId: String? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EditScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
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
    }
}
