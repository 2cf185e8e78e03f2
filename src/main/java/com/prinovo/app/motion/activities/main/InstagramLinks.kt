package com.prinovo.app.motion.activities.main

import android.content.Context
import android.content.Intent
import android.net.Uri

/** The intent that shows an Instagram profile or post, named by a link or by the account's name. */
object InstagramLinks {
    /** The view intent of [target] (a web link, or an account name on instagram.com); null when nothing on the device opens it. */
    fun intentFor(context: Context, target: String): Intent? {
        val uri = Uri.parse(target).takeIf { it.scheme == "http" || it.scheme == "https" }
            ?: Uri.parse("https://www.instagram.com/" + target.trim().removePrefix("@"))
        return Intent(Intent.ACTION_VIEW, uri).takeIf { it.resolveActivity(context.packageManager) != null }
    }
}
