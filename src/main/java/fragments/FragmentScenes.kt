package fragments

import androidx.fragment.app.Fragment
import app.motion.time.SceneHelpers
import com.prinovo.app.motion.scene.Scene

/** The scene that the fragment's editor holds. */
fun Fragment.sceneOf(): Scene? = SceneHelpers.sceneOf(this)
