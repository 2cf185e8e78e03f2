/*
 * Callback that probes the given URI through the stream opener and returns MediaProbe's media
 * info.
 */
package com.prinovo.app.motion.activities

import android.net.Uri
import media.probe.MediaProbe
import media.probe.SealedBase
import app.util2.UriStreamOpener

internal class UriLoader(
    private val opener: UriStreamOpener,
    private val uri: Uri
) : () -> SealedBase {
    override fun invoke(): SealedBase = MediaProbe.getMediaInfo(opener, uri)
}
