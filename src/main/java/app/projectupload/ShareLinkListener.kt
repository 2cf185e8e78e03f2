/*
 * Receives either a finished share link URI or a dismissal.
 */
package app.projectupload

import android.net.Uri

interface ShareLinkListener {
    fun onShareLink(linkUri: Uri)
    fun onDismiss()
}
