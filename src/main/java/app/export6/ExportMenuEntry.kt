package app.export6

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.prinovo.app.motion.R
import com.prinovo.monorepo.settings.ExportUIMenuItem

/**
 * One row of the export menu: what it exports, its label and icon, the menu item of the remote
 * settings it stands for, its group, and the export parameters it starts from (media exports only).
 */
class ExportMenuEntry(
    val type: ExportItemType,
    @StringRes val labelRes: Int,
    @DrawableRes val iconRes: Int,
    val uiItem: ExportUIMenuItem,
    val group: ExportGroup?,
    /** The row shows the resolution dropdown. */
    val hasParams: Boolean = false,
    val exportInfo: ExportParams2? = null,
    /** The row carries the "new" badge. */
    val isNew: Boolean = false,
    /** The row needs the premium benefit (shown with a check when owned, a lock otherwise). */
    val isPremium: Boolean = false,
) {
    val menuItem: ExportUIMenuItem get() = uiItem
    val params: ExportParams2? get() = exportInfo
    val hasDropdown: Boolean get() = hasParams
    val showCheck: Boolean get() = isPremium
    val hasDuration: Boolean get() = isNew

    /** What a row exports; [id] is the stable id of its row and the type id of its export parameters. */
    enum class ExportItemType(val id: Int) {
        VIDEO(0),
        GIF(1),
        IMAGE_SEQUENCE(2),
        PNG(3),
        STILL_IMAGE(4),
        TEMPLATE(5),
        PROJECT(6),
        PROJECT_PACKAGE(7),
        PROJECT_SHARE(8),
        CLOUD_BACKUP(9),
        XML(10),
        IDENTIFY(11),
    }

    /** The section a row belongs to, shown by its icon. */
    enum class ExportGroup(@DrawableRes val iconRes: Int) {
        MEDIA(R.drawable.exportx_video),
        PROJECT(R.drawable.exportx_aalight_project_icon),
    }
}
