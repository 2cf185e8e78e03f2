/*
 * Builds three lists and returns them as one Triple: the media to show, the permission-gated
 * images, and the album folder entries. Images are loaded first, under their own permission check.
 * Without general media read permission, the first and third lists come back empty. Otherwise,
 * folder entries are derived from the album-filtered media. A selected album name that matches no
 * item resets the stored album choice to all folders.
 */
package com.prinovo.app.motion.activities

import com.prinovo.app.motion.R
import com.prinovo.app.motion.activities.mediabrowser.MediaBrowserHelper
import com.prinovo.app.motion.activities.mediabrowser.PlayerViewHolder
import com.prinovo.app.motion.persist.PersistSettings
import media.probe.MediaItem
import media.probe.loadMediaItems
import media.probe.MediaType
import media.probe.SortOption
import app.logging2.ContextUtils
import android.content.pm.PackageManager
import android.os.Build
import android.os.Process

internal class MediaListLoadLambda(private val activity: EditActivity) : () -> Triple<List<MediaItem>, List<MediaItem>, List<MediaItem>> {
    override operator fun invoke(): Triple<List<MediaItem>, List<MediaItem>, List<MediaItem>> {

        // Images are sorted by SortOption.primaryAscending and are still returned when the wider
        // permission check below fails.
        val images = if (hasImageReadPermission()) loadMediaItems(activity, setOf(MediaType.IMAGE),
            SortOption.primaryAscending()) else emptyList()
        if (!ContextUtils.hasMediaReadPermission(activity)) return  Triple(listOf(), images, ArrayList())

        val types = MediaType.defaultTypes()
        val allMedia = loadMediaItems(activity, types)
        val filtered = MediaBrowserHelper.withAlbum(allMedia, activity.getSelectedAlbum())
        val albums = ArrayList<MediaItem>()

        // Only runs when the filtered list has items, so albums stays empty otherwise. For
        // example, items in albums A, A and B give entries A with childCount 2 and B with
        // childCount 1, in order of first appearance.
        if (filtered.isNotEmpty()) {

            // One folder entry per album, counting its items
            val group = filtered.groupingBy { it.album }.aggregate { _, acc: MediaItem?, element: MediaItem, first: Boolean ->
                if (first) element.copy(type = MediaType.OTHER, childCount = 1)
                else acc!!.copy(childCount = acc.childCount + 1)
            }

            albums.addAll(group.values)
            // The all-folders entry copies the first item's other fields and, in the example
            // above, gets childCount 3 from filtered.size.
            val entry = filtered[0]
            val folder = PlayerViewHolder.getEncodedKey()
            // Leading entry that covers all media
            albums.add(0,
                entry.copy(type = MediaType.OTHER,
                    childCount = filtered.size,
                    album = activity.resources.getString(R.string.all_folders), display = folder))

        }
        val albumList = ArrayList<MediaItem>()
        // With no selected album name, albumList stays empty.
        if (!EditActivity.selectedAlbumName(activity).isNullOrBlank()) {

            for (item in filtered) {
                if (item.album == EditActivity.selectedAlbumName(activity)) albumList.add(item)
            }
        }
        // The selected album no longer has media: fall back to all folders
        if (!EditActivity.selectedAlbumName(activity).isNullOrBlank() && albumList.isNullOrEmpty()) {
            // Stores the encoded all-folders key and name both in the activity and in
            // PersistSettings.
            activity.saveAlbum(PlayerViewHolder.getEncodedKey())
            activity.showMessage(activity.resources.getString(R.string.all_folders))
            PersistSettings.mediaBucketID = PlayerViewHolder.getEncodedKey()
            PersistSettings.mediaBucketName = activity.resources.getString(R.string.all_folders)
        }

        // isReversed chooses between every album-filtered item and only the items whose album
        // equals the selected name.
        return if (EditActivity.isReversed(activity)) Triple(filtered, images, albums) else Triple(albumList, images, albums)

    }

    private fun hasImageReadPermission(): Boolean {
        // From API 33 on, image access needs READ_MEDIA_IMAGES instead of READ_EXTERNAL_STORAGE.
        val permission = if (Build.VERSION.SDK_INT >= 33) "android.permission.READ_MEDIA_IMAGES"
        else "android.permission.READ_EXTERNAL_STORAGE"
        return activity.checkPermission(permission, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED
    }
}
