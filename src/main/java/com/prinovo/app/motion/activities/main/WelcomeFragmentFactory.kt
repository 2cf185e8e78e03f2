/*
 * Builds the tutorials tab's fragment and can show a short welcome toast.
 */
package com.prinovo.app.motion.activities.main

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.feed.TutorialFragment

/**
 * Creates the tutorial tab fragment.
 */
internal object WelcomeFragmentFactory : () -> Fragment {

    fun showWelcomeMessage(context: Context) {
        Toast.makeText(context, "Welcome to the app!", Toast.LENGTH_SHORT).show()
    }

    /**
     * A new fragment per call; MainActivity calls it only while the tab's container has none.
     */
    override fun invoke(): Fragment {
        return TutorialFragment()
    }
}
