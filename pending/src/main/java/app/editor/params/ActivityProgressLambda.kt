package app.editor.params

import androidx.fragment.app.FragmentActivity
import com.prinovo.app.motion.activities.EditActivity

/**
     * Forwards an int value to the hosting EditActivity, if the host is one.
     */
    internal class ActivityProgressLambda(
        private val host: FragmentActivity
    ) : (Int) -> Unit {

        private fun forwardToActivity(p: Int) {
            val activity = host as? EditActivity
            activity?.updateProgress(p)
        }

        override fun invoke(p1: Int) {
            forwardToActivity(p1)
        }
    }
