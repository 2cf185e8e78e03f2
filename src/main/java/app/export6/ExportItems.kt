/*
 * Builds the export menu as a fixed-order list of entries, one per export option. The video, image
 * sequence and GIF entries appear only when the preferences map holds parameters for their type,
 * and they carry those parameters on the entry; the other entries are always present. The
 * new-feature set only decides the isNew badge on the template and preset entries, and the project
 * package and cloud backup entries are marked premium.
 */
@file:JvmName("ExportItems")

package app.export6

import com.prinovo.app.motion.R
import app.export6.ExportMenuEntry.ExportItemType
import com.prinovo.monorepo.settings.ExportFeature
import com.prinovo.monorepo.settings.ExportUIMenuItem

/**
 * Argument order is menu order. Template and preset share ExportItemType.TEMPLATE and differ only
 * in label and ExportUIMenuItem, so looking up an entry by type alone cannot tell them apart.
 */
fun build(newFeatures: Iterable<ExportFeature>, exportInfoPreferences: Map<ExportItemType, ExportParams2>): List<ExportMenuEntry> {

    // listOfNotNull drops the null produced by each missing preference, so an empty map gives six
    // entries: template, preset, project package, cloud backup, PNG and XML.
    return listOfNotNull(

        // Export as Video
        exportInfoPreferences[ExportItemType.VIDEO]?.let {
            // Only the video entry sets hasParams = true. When the map holds a VIDEO value, this
            // entry comes first, ahead of template.
            ExportMenuEntry(
                ExportItemType.VIDEO,
                R.string.exportCategoryVideo, R.drawable.exportx_video, ExportUIMenuItem.VIDEO,
                group = ExportMenuEntry.ExportGroup.MEDIA,
                hasParams = true,
                exportInfo = it
            )
        }
        ,

        // Export/Save as Template
        ExportMenuEntry(
            ExportItemType.TEMPLATE,
            R.string.exportCategoryTemplate,
            R.drawable.exportx_template, ExportUIMenuItem.TEMPLATE,
            group = ExportMenuEntry.ExportGroup.PROJECT, isNew = ExportFeature.TEMPLATE in newFeatures
        ),

        // Export as Preset
        ExportMenuEntry(
            ExportItemType.TEMPLATE, R.string.exportCategoryDevicePreset,
            R.drawable.exportx_template, ExportUIMenuItem.PRESET,
            group = ExportMenuEntry.ExportGroup.PROJECT, isNew = ExportFeature.TEMPLATE in newFeatures
        ),

        // Export as Project Package
        ExportMenuEntry(
            ExportItemType.PROJECT_PACKAGE,
            R.string.exportCategoryProjectPackage,
            R.drawable.exportx_aalight_project_icon, ExportUIMenuItem.PROJECT_PACKAGE,
            group = ExportMenuEntry.ExportGroup.PROJECT, isPremium = true
        ),

        ExportMenuEntry(
            ExportItemType.CLOUD_BACKUP,
            R.string.exportCloudBackup,
            R.drawable.exportx_backup, ExportUIMenuItem.CLOUD_BACKUP, group = null, isPremium = true
        ),

        // Export as PNG
        ExportMenuEntry(
            ExportItemType.PNG,
            R.string.exportCategoryImage, R.drawable.exportx_png, ExportUIMenuItem.PNG,
            group = null
        ),

        // Export as Image Sequence
        exportInfoPreferences[ExportItemType.IMAGE_SEQUENCE]?.let {
            // Like GIF below, this entry carries its parameters but does not set hasParams.
            ExportMenuEntry(
                ExportItemType.IMAGE_SEQUENCE, R.string.exportCategoryImageSequence, R.drawable.exportx_images,
                ExportUIMenuItem.IMAGE_SEQUENCE,
                group = ExportMenuEntry.ExportGroup.MEDIA,
                exportInfo = it
            )
        }
        ,

        // Export as GIF
        exportInfoPreferences[ExportItemType.GIF]?.let {
            ExportMenuEntry(
                ExportItemType.GIF,
                R.string.exportCategoryGif,
                R.drawable.exportx_gif, ExportUIMenuItem.GIF,
                group = ExportMenuEntry.ExportGroup.MEDIA,
                exportInfo = it
            )
        }
        ,

        ExportMenuEntry(
            ExportItemType.XML, R.string.share_as_aXml,
            R.drawable.exportx_xml, ExportUIMenuItem.XML,
            group = null
        )
    )
}
