/*
 * Tests the export menu's item list and the bitrate calculator. The list is built from the enabled
 * features and the parameters stored per type. Media entries such as video and GIF appear only
 * when parameters are stored for their type, and template entries are marked new once the template
 * feature is given. The bitrate is derived from the pixel count, the frame rate, the codec and the
 * bitrate setting.
 */
package app.export6

import app.export6.ExportMenuEntry.ExportItemType
import com.prinovo.app.motion.persist.PersistSettings.ContainerFormat
import com.prinovo.app.motion.persist.PersistSettings.FrameRateOption
import com.prinovo.app.motion.persist.PersistSettings.VideoCodec
import com.prinovo.monorepo.settings.ExportFeature
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class ExportItemsTest {

    /**
     * Builds video parameters at 1920x1080 with the full frame rate; only the codec and the
     * bitrate setting vary between calls.
     */
    private fun params(codec: VideoCodec = VideoCodec.H264, bitrate: Int = 50) =
        ExportParams2(ExportItemType.VIDEO.id, 1920, 1080, codec, ContainerFormat.DEFAULT, FrameRateOption.FULL, bitrate, false)

    @Test
    fun mediaEntriesShowOnlyWithStoredParams() {
        // With no features and no stored params, only the entries that need no params are listed.
        val none = build(emptyList(), emptyMap())
        assertEquals(
            listOf(ExportItemType.TEMPLATE, ExportItemType.TEMPLATE, ExportItemType.PROJECT_PACKAGE,
                ExportItemType.CLOUD_BACKUP, ExportItemType.PNG, ExportItemType.XML),
            none.map { it.type }
        )
        assertFalse(none.any { it.isNew })

        val video = params()
        // Video is listed first with a dropdown and carries the very params instance stored for
        // it; image sequence has no stored params and stays out.
        val all = build(listOf(ExportFeature.TEMPLATE), mapOf(ExportItemType.VIDEO to video, ExportItemType.GIF to params()))
        assertEquals(ExportItemType.VIDEO, all.first().type)
        assertSame(video, all.first().params)
        assertTrue(all.first().hasDropdown)
        assertTrue(all.any { it.type == ExportItemType.GIF })
        assertFalse(all.any { it.type == ExportItemType.IMAGE_SEQUENCE })
        assertTrue(all.filter { it.type == ExportItemType.TEMPLATE }.all { it.isNew })
    }

    @Test
    fun efficientCodecHalvesTheBitrate() {
        val pixels = 1920 * 1080
        val h264 = BitrateCalculator.computeBitrate(pixels, 30, params(VideoCodec.H264))
        val hevc = BitrateCalculator.computeBitrate(pixels, 30, params(VideoCodec.HEVC))
        // HEVC is expected at half the H.264 bitrate, within one unit to allow for integer
        // rounding of the halved value.
        assertEquals(h264 / 2.0, hevc.toDouble(), 1.0)
        // A higher bitrate setting (90 against the default 50) must raise the result.
        assertTrue(BitrateCalculator.computeBitrate(pixels, 30, params(bitrate = 90)) > h264)
    }
}
