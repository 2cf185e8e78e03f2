/*
 * Deferred media probe: when invoked, it reads media info for one URI through the given stream
 * opener and returns the result.
 */
package com.prinovo.app.motion.activities

import android.net.Uri
import media.probe.MediaProbe
import media.probe.SealedBase
import app.util2.UriStreamOpener

internal class UriSourceLoader(private val opener: UriStreamOpener, private val uri: Uri) :
        Function0<SealedBase> {
    override fun invoke(): SealedBase {
        return MediaProbe.getMediaInfo(opener, uri)
    }

}
