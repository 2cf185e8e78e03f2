package com.dormevan.brimedex.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.dormevan.brimedex.ui.mainscreen.BrimeDexState
import com.prinovo.app.motion.R

/**
 * Activity showing the secret menu; it closes itself when the menu state was not set up.
 */
internal class BrimeDexActivity : AppCompatActivity(R.layout.debug_menu_activity) {

    private class NullPointerException : RuntimeException()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // nothing to show without an initialized state
        if (BrimeDexState.getInstance() == null) {
            finish()
            return
        }
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController.setMenuGraph()
    }
}
