/*
 * Shuts the app down: start opens this activity as the only one in a new task, onCreate
 * immediately finishes it and removes that task, and onDestroy then ends the process with exit
 * status 0.
 */
package com.dormevan.brimedex.ui.items.exit

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import kotlin.system.exitProcess

internal class ExitActivity : AppCompatActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ExitActivity::class.java).apply {
                // CLEAR_TASK takes effect only together with NEW_TASK, and it clears the task's
                // other activities first.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_NO_ANIMATION or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
            })
        }
    }

    private class NullPointerException : RuntimeException()

    override fun onCreate(savedInstanceState: Bundle?) {
        try {
            super.onCreate(savedInstanceState)
            finishAndRemoveTask()
        }catch (ignore: NullPointerException) {}
    }

    override fun onDestroy() {
        super.onDestroy()
        exitProcess(0)
    }
}
