package com.prinovo.monorepo.settings

/** An entry of the export menu as the remote settings name it (export_menu_items). */
enum class ExportUIMenuItem {
    VIDEO,
    GIF,
    CLOUD_BACKUP,
    PRESET,
    TEMPLATE,
    PNG,
    IMAGE_SEQUENCE,
    PROJECT_PACKAGE,
    XML,
    UNDEFINED
}
