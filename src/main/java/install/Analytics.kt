package install

import android.app.Application
import android.content.Context
import androidx.activity.ComponentActivity
import app.menu.MenuItem2
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/**
 * The app's debug menu: each part of the app registers its items here; a gesture installed on an
 * activity or on the whole application opens the menu's screen, where clicking an item runs it.
 * Items of [Section.DEVELOPER] are listed only while the menu is unlocked ([setMenuVisible]).
 */
interface Analytics {

    /** Where an item is listed: [MAIN] always, [DEVELOPER] only while the menu is unlocked. */
    enum class Section { MAIN, DEVELOPER }

    /** Where the gesture that opens the menu is watched for. */
    sealed class TrackEntry {
        abstract val timing: Timing

        class ActivityInstall(val activity: ComponentActivity, override val timing: Timing = Timing()) : TrackEntry()

        class ApplicationInstall(val application: Application, override val timing: Timing = Timing()) : TrackEntry()

        /**
         * The gesture: [firstName] fingers held for [firstDuration] open the menu; while the menu is
         * unlocked, [secondName] fingers held for [secondDuration].
         */
        class Timing(
            val firstName: Int = 4,
            val secondName: Int = 3,
            val firstDuration: Duration = 3.seconds,
            val secondDuration: Duration = 1.seconds,
        )
    }

    fun handleInstall(installType: TrackEntry)

    fun updateItem(visibility: Section, item: MenuItem2)

    fun updateItems(visibility: Section, items: List<MenuItem2>)

    fun openMenuActivity(context: Context)

    /** Unlocks or locks the developer items and the shorter gesture. */
    fun setMenuVisible(value: Boolean)

    companion object {
        private var instance: Analytics? = null

        /** The process's one menu, made on first use. */
        fun create(context: Context): Analytics = synchronized(this) {
            instance ?: MenuInstallerLambda(context.applicationContext).invoke()!!.also { instance = it }
        }
    }
}
