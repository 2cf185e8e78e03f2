package com.prinovo.monorepo.settings

/** An export feature that the remote settings mark with a "new" badge (features_with_new_badge). */
enum class ExportFeature {
    TEMPLATE,
    UNDEFINED
}
