package com.prinovo.app.motion.activities

import android.net.Uri
import media.probe.MediaInfo
import media.probe.MediaProbe
import app.util2.UriStreamOpener

internal class UriLoader(
    private val opener: UriStreamOpener,
    private val uri: Uri
) : () -> MediaInfo {
    override fun invoke(): MediaInfo = MediaProbe.getMediaInfo(opener, uri)
}
