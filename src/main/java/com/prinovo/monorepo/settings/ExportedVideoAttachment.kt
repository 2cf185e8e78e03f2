package com.prinovo.monorepo.settings

/** What an exported video gets attached: nothing, or a QR code before or after it (exported_video_attachment). */
enum class ExportedVideoAttachment { NONE, QR_CODE_INTRO, QR_CODE_OUTRO }
