/*
 * Supplies the audio MediaItems for an audio browser, loading them through loadMediaItems again on
 * each call. Without audio read permission it returns nothing. In category mode it counts the
 * songs, albums, artists and genres, hands those counts to the activity through setCategoryItems
 * and returns an empty list. Otherwise the activity's browser type and mode choose one of three
 * results: grouped entries built by countGroups, a plain song list, or the items under the
 * selected key.
 */
package com.prinovo.app.motion.activities.audiobrowser

import com.prinovo.app.motion.R
import com.prinovo.app.motion.activities.mediabrowser.MediaBrowserType
import com.prinovo.app.motion.persist.PersistSettings.BrowserMode
import media.probe.MediaItem
import media.probe.fillGenres
import media.probe.loadMediaItems
import media.probe.MediaType
import media.probe.SortOption
import app.logging2.ContextUtils

internal class AudioItemsSupplier(private val activity: AudioBrowserActivity) : () -> List<MediaItem>
{
	override fun invoke (): List<MediaItem>
	{
		when {
			// Checked first, so nothing is loaded while permission is missing.
			!ContextUtils.hasAudioReadPermission(activity) -> {
				return emptyList()
			}
			AudioBrowserActivity.isCategoryMode(activity) -> {
				// Each count reloads the audio items. The album, artist and genre counts are
				// numbers of distinct keys, so ten songs on three albums give albumCount 3.
				val songCount = load(SortOption.primaryAscending()).size
				val albumCount = load(SortOption.secondaryDescending())
						.groupingBy { it.album }
						.let { countGroups(it) }.size
				val artistCount = load(SortOption.secondaryDescending())
						.groupingBy { it.artist }
						.let { countGroups(it) }.size
				// fillGenres has to run before genreId is read, because both the sort and the
				// grouping use it.
				val genreCount = load(SortOption.secondaryDescending())
						.also { fillGenres(it, activity) }
						.sortedBy { it.genreId }
						.groupingBy { it.genreId }
						.let { countGroups(it) }.size
				val categories = listOf(
					AudioCategoryItem(BrowserMode.SONGS, activity.resources.getString(R.string.audio_browser_category_song), activity.resources.getDrawable(R.drawable.ic_browser_category_songs, activity.theme), songCount),
					AudioCategoryItem(BrowserMode.ALBUMS, activity.resources.getString(R.string.audio_browser_category_album), activity.resources.getDrawable(R.drawable.ic_browser_category_albums, activity.theme), albumCount),
					AudioCategoryItem(BrowserMode.ARTISTS, activity.resources.getString(R.string.audio_browser_category_artist), activity.resources.getDrawable(R.drawable.ic_browser_category_artists, activity.theme), artistCount),
					AudioCategoryItem(BrowserMode.GENRES, activity.resources.getString(R.string.audio_browser_category_genre), activity.resources.getDrawable(R.drawable.ic_browser_category_genres, activity.theme), genreCount))
				// Category counts leave this class only through this call; invoke itself yields an
				// empty list in this mode.
				AudioBrowserActivity.setCategoryItems(activity, categories)

				return emptyList()
			}
			else -> {}
		}
		return when (AudioBrowserActivity.mediaBrowserType(activity)) {
			MediaBrowserType.ALL -> {
				// Top level: items are grouped according to the selected browser mode
				when (AudioBrowserActivity.browserMode(activity)) {
					BrowserMode.FOLDERS -> load(SortOption.secondaryDescending())
							.groupingBy { it.folder }
							.let { countGroups(it) }
					BrowserMode.ALBUMS -> load(SortOption.secondaryDescending())
							.groupingBy { it.album }
							.let { countGroups(it) }
					BrowserMode.ARTISTS -> load(SortOption.secondaryDescending())
							.groupingBy { it.artist }
							.let { countGroups(it) }
					// Sorting by genreId first makes the genre entries come out in ascending
					// genreId order, since aggregate keeps keys in the order they are first seen.
					BrowserMode.GENRES -> load(SortOption.secondaryDescending())
							.also { fillGenres(it, activity) }
							.sortedBy { it.genreId }
							.groupingBy { it.genreId }
							.let { countGroups(it) }
					BrowserMode.SONGS -> load(SortOption.primaryAscending())
				}
			}
			else -> {
				// Inside a group: only the items matching the selected key
				when (AudioBrowserActivity.mediaBrowserType(activity)) {
					// Genre and album keys are parsed with toLong and compared with numeric ids;
					// artist and folder keys are compared as strings.
					MediaBrowserType.GENRE -> load(SortOption.primaryAscending())
							.also { fillGenres(it, activity) }
							.filter { it.genreId == AudioBrowserActivity.selectedKey(activity).toLong() }
					MediaBrowserType.ARTIST -> load(SortOption.primaryAscending())
							.filter { it.artist == AudioBrowserActivity.selectedKey(activity) }
					MediaBrowserType.ALBUM -> load(SortOption.primaryAscending())
							.filter { it.albumId == AudioBrowserActivity.selectedKey(activity).toLong() }
					else -> load(SortOption.secondaryDescending())
							.filter { it.folder == AudioBrowserActivity.selectedKey(activity) }
				}
			}
		}
	}

	private fun load (sortOption: SortOption): List<MediaItem>
	{
		return loadMediaItems(activity, setOf(MediaType.AUDIO), sortOption)
	}

	// Collapses each group into its first item, turned into a group entry that counts its members
	private fun <K> countGroups (grouping: Grouping<MediaItem, K>): List<MediaItem>
	{
		// The first member is copied as an OTHER-typed entry with childCount 1, and each later
		// member raises that count. An album of three songs therefore becomes one entry with
		// childCount 3 that keeps the first song's other fields.
		return grouping.aggregate<MediaItem, K, MediaItem> {
			_, accumulator, element, first ->
			if (first) {
				element.copy(type = MediaType.OTHER, childCount = 1)
			} else {
				accumulator!!.copy(childCount = accumulator.childCount + 1)
			}
		}.values.toList()
	}
}
