package app.editor.params

import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import app.motion.time.fragmentSceneHolder
import com.prinovo.app.motion.activities.edit.fragments.ResizeTo1080SecondTaskNullPointerException
import com.prinovo.app.motion.activities.edit.fragments.ResizeTo1080TaskNullPointerException
import com.prinovo.app.motion.activities.edit.fragments.ResizeTo1440SecondTaskNullPointerException
import com.prinovo.app.motion.activities.edit.fragments.ResizeTo1440TaskNullPointerException
import com.prinovo.app.motion.activities.edit.fragments.ResizeTo180TaskArrayOutOfBoundsException
import com.prinovo.app.motion.activities.edit.fragments.ResizeTo2160SecondTaskNullPointerException
import com.prinovo.app.motion.activities.edit.fragments.ResizeTo2160TaskNullPointerException
import com.prinovo.app.motion.activities.edit.fragments.ResizeTo270TaskArrayOutOfBoundsException
import com.prinovo.app.motion.activities.edit.fragments.ResizeTo360TaskArrayOutOfBoundsException
import com.prinovo.app.motion.activities.edit.fragments.ResizeTo540TaskNullPointerException
import com.prinovo.app.motion.activities.edit.fragments.ResizeTo720TaskNullPointerException
import com.prinovo.app.motion.activities.edit.fragments.SetRootFrameRateTaskNullPointerException
import com.prinovo.app.motion.activities.edit.fragments.SetRootPrecomposeTypeTaskNullPointerException
import com.prinovo.app.motion.activities.edit.fragments.SetRootRetimingMethodTaskNullPointerException
import com.prinovo.app.motion.activities.edit.fragments.SetSolidColorSceneTaskParseException
import com.prinovo.app.motion.persist.PersistSettings
import com.prinovo.app.motion.persist.toSolidColor
import com.prinovo.app.motion.scene.PrecomposeType
import com.prinovo.app.motion.scene.ReTimingMethod
import com.prinovo.app.motion.scene.Scene

/**
 * Each nested task is a no-argument callback bound to one ProjectSettings, and most capture the
 * Scene to modify.
 */
internal class ProjectSettings {
    /**
     * Passes 1080 to onPresetSelected. Both invoke and execute catch only
     * ResizeTo1080TaskNullPointerException, so any other exception reaches the caller.
     */
    class ResizeTo1080Task(private val settings: ProjectSettings) : () -> Unit {
        override fun invoke() {
            try {
                execute()
            } catch (e: ResizeTo1080TaskNullPointerException) {
            }
        }
        fun execute() {
            try {
                settings.onPresetSelected(1080)
            } catch (e: ResizeTo1080TaskNullPointerException) {
            }
        }
    }

    class ResizeTo720Task(private val settings: ProjectSettings) : () -> Unit {
        override fun invoke() {
            try {
                execute()
            } catch (e: ResizeTo720TaskNullPointerException) {
            }
        }
        fun execute() {
            try {
                settings.onPresetSelected(720)
            } catch (e: ResizeTo720TaskNullPointerException) {
            }
        }
    }

    /**
     * Replaces the holder's scene with a copy of the captured scene whose solid color comes from
     * colorKey.
     */
    class SetSolidColorSceneTask(private val settings: ProjectSettings, private val scene: Scene, private val colorKey: PersistSettings.ColorKeyHolder) : () -> Unit {
        override fun invoke() {
            try {
                execute()
            } catch (e: SetSolidColorSceneTaskParseException) {
            }
        }
        fun execute() {
            // With no scene holder, nothing is changed, but the settings are still refreshed
            // below.
            val holder = settings.fragmentSceneHolder
            if (holder != null) {
                holder.scene = scene.copy(solidColor = colorKey.toSolidColor())
            }
            // Refresh runs after the scene is replaced, so it reads the new color.
            settings.refresh()
        }
    }

    /**
     * Sets the root scene's precompose type to the entry's key. The entry's string value is not
     * read here.
     */
    class SetRootPrecomposeTypeTask(private val settings: ProjectSettings, private val scene: Scene, private val entry: Map.Entry<PrecomposeType, String>) : () -> Unit {
        override fun invoke() {
            try {
                execute()
            } catch (e: SetRootPrecomposeTypeTaskNullPointerException) {
            }
        }
        fun execute() {
            val holder = settings.fragmentSceneHolder
            if (holder != null) {
                holder.setRootScene(scene.copy(precomposeType = entry.key))
            }
            // Refresh always runs, even when there is no holder and the scene is unchanged.
            settings.refresh()
        }
    }

    class ResizeTo1440Task(private val settings: ProjectSettings) : () -> Unit {
        override fun invoke() {
            try {
                execute()
            } catch (e: ResizeTo1440TaskNullPointerException) {
            }
        }
        fun execute() {
            try {
                settings.onPresetSelected(1440)
            } catch (e: ResizeTo1440TaskNullPointerException) {
            }
        }
    }

    /**
     * Passes 270 to onPresetSelected. Only ResizeTo270TaskArrayOutOfBoundsException is caught, and
     * any other exception propagates.
     */
    class ResizeTo270Task(private val settings: ProjectSettings) : () -> Unit {
        override fun invoke() {
            try {
                execute()
            } catch (e: ResizeTo270TaskArrayOutOfBoundsException) {
            }
        }
        fun execute() {
            try {
                settings.onPresetSelected(270)
            } catch (e: ResizeTo270TaskArrayOutOfBoundsException) {
            }
        }
    }

    class ResizeTo540Task(private val settings: ProjectSettings) : () -> Unit {
        override fun invoke() {
            try {
                execute()
            } catch (e: ResizeTo540TaskNullPointerException) {
            }
        }
        fun execute() {
            try {
                settings.onPresetSelected(540)
            } catch (e: ResizeTo540TaskNullPointerException) {
            }
        }
    }

    class ResizeTo180Task(private val settings: ProjectSettings) : () -> Unit {
        override fun invoke() {
            try {
                execute()
            } catch (e: ResizeTo180TaskArrayOutOfBoundsException) {
            }
        }
        fun execute() {
            try {
                settings.onPresetSelected(180)
            } catch (e: ResizeTo180TaskArrayOutOfBoundsException) {
            }
        }
    }

    /**
     * Passes the same value, 1440, as ResizeTo1440Task, but catches its own exception type.
     */
    class ResizeTo1440SecondTask(private val settings: ProjectSettings) : () -> Unit {
        override fun invoke() {
            try {
                execute()
            } catch (e: ResizeTo1440SecondTaskNullPointerException) {
            }
        }
        fun execute() {
            try {
                settings.onPresetSelected(1440)
            } catch (e: ResizeTo1440SecondTaskNullPointerException) {
            }
        }
    }

    class ResizeTo2160Task(private val settings: ProjectSettings) : () -> Unit {
        override fun invoke() {
            try {
                execute()
            } catch (e: ResizeTo2160TaskNullPointerException) {
            }
        }
        fun execute() {
            try {
                settings.onPresetSelected(2160)
            } catch (e: ResizeTo2160TaskNullPointerException) {
            }
        }
    }

    /**
     * Replaces the root scene with a copy whose timeMode is the entry's key.
     */
    class SetRootRetimingMethodTask(private val settings: ProjectSettings, private val scene: Scene, private val entry: Map.Entry<ReTimingMethod, String>) : () -> Unit {
        override fun invoke() {
            try {
                execute()
            } catch (e: SetRootRetimingMethodTaskNullPointerException) {
            }
        }
        fun execute() {
            // The new root is copied from the scene captured when the task was built, not from the
            // holder's current scene.
            settings.fragmentSceneHolder?.setRootScene(scene.copy(timeMode = entry.key))
            settings.refresh()
        }
    }

    /**
     * value is in whole units and is scaled by 100 before it is stored.
     */
    class SetRootFrameRateTask(private val settings: ProjectSettings, private val scene: Scene, private val value: Int) : () -> Unit {
        override fun invoke() {
            try {
                execute()
            } catch (e: SetRootFrameRateTaskNullPointerException) {
            }
        }
        fun execute() {
            // The stored frame rate is the chosen value times 100; for example, 30 is stored as
            // 3000.
            settings.fragmentSceneHolder?.setRootScene(scene.copy(frameRate = value * 100))
            settings.refresh()
        }
    }

    class ResizeTo360Task(private val settings: ProjectSettings) : () -> Unit {
        override fun invoke() {
            try {
                execute()
            } catch (e: ResizeTo360TaskArrayOutOfBoundsException) {
            }
        }
        fun execute() {
            try {
                settings.onPresetSelected(360)
            } catch (e: ResizeTo360TaskArrayOutOfBoundsException) {
            }
        }
    }

    /**
     * Passes the same value, 2160, as ResizeTo2160Task, but catches
     * ResizeTo2160SecondTaskNullPointerException.
     */
    class ResizeTo2160SecondTask(private val settings: ProjectSettings) : () -> Unit {
        override fun invoke() {
            try {
                execute()
            } catch (e: ResizeTo2160SecondTaskNullPointerException) {
            }
        }
        fun execute() {
            try {
                settings.onPresetSelected(2160)
            } catch (e: ResizeTo2160SecondTaskNullPointerException) {
            }
        }
    }

    /**
     * Runs onEditorClick once, on the first global layout pass in which the view has a nonzero
     * measured size.
     */
    class ConstraintLayoutReadyListener(private val view: View, private val settings: ProjectSettings) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Passes where either dimension is still zero are skipped, and the listener stays
            // registered until a measured pass arrives.
            if (view.measuredWidth > 0 && view.measuredHeight > 0) {
                // Removed before onEditorClick runs, so layout passes that the call itself
                // triggers cannot run it a second time.
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // the observed view must be a ConstraintLayout
                view as ConstraintLayout
                // The argument is the binding's container, not the observed view.
                settings.onEditorClick(settings.binding.container)
            }
        }
    }

    /**
     * Passes the same value, 1080, as ResizeTo1080Task, but catches
     * ResizeTo1080SecondTaskNullPointerException.
     */
    class ResizeTo1080SecondTask(private val settings: ProjectSettings) : () -> Unit {
        override fun invoke() {
            try {
                execute()
            } catch (e: ResizeTo1080SecondTaskNullPointerException) {
            }
        }
        fun execute() {
            try {
                settings.onPresetSelected(1080)
            } catch (e: ResizeTo1080SecondTaskNullPointerException) {
            }
        }
    }

}
