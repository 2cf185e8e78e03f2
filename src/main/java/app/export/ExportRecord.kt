package app.export

import com.prinovo.app.motion.scene.ExportParams

/** What an export wrote, kept beside its file so that the same export is shared again without redoing it. */
data class ExportRecord(
    val projectId: String,
    val originHash: String?,
    val exportHash: String,
    val params: ExportParams,
    val exportDate: Long,
    val shareDates: List<Long>,
    val appVersion: Int,
    val exportTimeMillis: Long,
    val fileSize: Long,
    val watermark: Boolean,
)

/** Where the watermark goes on an export, part of what makes two exports the same. */
enum class AdDisplayPosition { HIDDEN, PORTRAIT, LANDSCAPE, LANDSCAPE_ALTERNATE }
