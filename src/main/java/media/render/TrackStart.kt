package media.render

import toast.BillingErrorCode

/**
 * 轨道错误记录：轨道 ID、初始 CTS 与错误类型
 */
data class TrackStart(
    val trackId: Long,
    val initialCts: Long,
    val errorType: BillingErrorCode
)
