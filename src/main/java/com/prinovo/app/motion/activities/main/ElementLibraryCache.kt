package com.prinovo.app.motion.activities.main

import com.prinovo.app.motion.persist.PersistSettings
import com.android.volley.Response
import com.android.volley.VolleyError
import app.util2.AsyncTasks
import app.util2.StringUtils
import app.network2.MoshiListRequest
import app.network2.RequestQueueHolder
import util.StringDecoder
import java.lang.ref.WeakReference

/**
 * Centralized cache for the element library recommendations.
 * Registered observers are notified whenever the library updates.
 */
object ElementLibraryCache {

	object DeadObserverFilter :
		Function1<WeakReference<Function1<RecommendationFeed, Unit>>, Boolean> {
		override fun invoke(it: WeakReference<Function1<RecommendationFeed, Unit>>): Boolean {
			// Remove dead references
			return it.get() == null
		}
	}

	/**
	 * Builds the recommendation feed from the fetched downloads and records which downloads were seen.
	 */
	private class RecommendationBuilder(private val results: Result<List<DownloadCard>>) :
		Function0<RecommendationFeed> {
		override fun invoke(): RecommendationFeed {
			val downloads = results.getOrElse {
				// Fall back to an empty list on errors.
				emptyList()
			}
			// With an empty list, such as after a failed fetch, the else branch runs over nothing,
			// so stored entries are left unchanged.
			val hasHasExistingData = downloads.isNotEmpty()

			// Nothing seen yet: store the current downloads as the baseline, marked with -1.
			if (hasHasExistingData && PersistSettings.seenElementDownloads.isEmpty()) {
				val initialSeenMap = downloads.map { getElementId(it) }.associateWith { -1L }
				PersistSettings.seenElementDownloads.putAll(initialSeenMap)
			} else {
				// Record when each download not seen before first appeared.
				downloads.forEach { download ->
					val elementId = getElementId(download)
					if (!PersistSettings.seenElementDownloads.containsKey(elementId)) {
						PersistSettings.seenElementDownloads[elementId] = System.currentTimeMillis()
					}
				}
			}
			var mappedRecommendations = downloads.map { download ->
				val elementId = getElementId(download)
				val lastSeenInfo = PersistSettings.seenElementDownloads[elementId]
				// Baseline entries (-1) end up with isNewDownload false; entries stamped with a
				// time get true.
				val isNewDownload = lastSeenInfo == -1L

				RecommendationFeed.Recommendation(
					title = download.title,
					thumbnail = download.thumbnail,
					download = download.download,
					elementId = elementId,
					isNewDownload = !isNewDownload,
					newTimestamp = lastSeenInfo ?: 0
				)
			}
			// A feed holding only baseline entries yields -1 and an empty feed yields 0; for
			// example [-1, -1] gives -1, which hasNewRecommendations never treats as new.
			val newestRecommendation = mappedRecommendations.map { it.newTimestamp }.maxOrNull() ?: 0L
			return RecommendationFeed(
				recommendations = mappedRecommendations,
				newestRecommendation = newestRecommendation
			)
		}
	}

	private var library: RecommendationFeed? = null
	private var isLoading = false

	/**
	 * Observers are held weakly, so a lambda with no other strong reference can be collected and
	 * silently stop receiving updates.
	 */
	private val observers: MutableList<WeakReference<Function1<RecommendationFeed, Unit>>> =
		mutableListOf<WeakReference<(RecommendationFeed) -> Unit>>()

	/**
	 * Observer pattern - notify all observers when library updates
	 */
	fun addObserver(observer: (RecommendationFeed) -> Unit) {
		// Clean up dead references
		observers.removeAll(DeadObserverFilter)

		// Add new observer
		observers.add(WeakReference(observer))

		// Immediately call with current data if available
		library?.let {
			// A late observer gets the cached feed at once rather than waiting for the next fetch.
			observer(it)
		}
	}

	/**
	 * Fetch library from server
	 */
	fun fetchLibrary() {
		// Only one request at a time; the flag is cleared only when LibraryUpdateNotifier runs.
		if (isLoading) return

		isLoading = true

		// Choose API endpoint based on the staging feed setting
		val apiUrl = getCacheKey()

		val request = MoshiListRequest(
			apiUrl,
			DownloadCard::class.java,
			object : Response.Listener<List<DownloadCard>> {
				override fun onResponse(response: List<DownloadCard>) {
					// Build the feed in the background, then hand it to LibraryUpdateNotifier.
					AsyncTasks.runOn(backgroundFunction = RecommendationBuilder(runCatching { response }))
						.onFinished(LibraryUpdateNotifier)
				}
			},
			object : Response.ErrorListener {
				override fun onErrorResponse(error: VolleyError) {
					// A failed request still produces an (empty) feed and notifies observers.
					AsyncTasks.runOn(backgroundFunction = RecommendationBuilder(runCatching { throw error }))
						.onFinished(LibraryUpdateNotifier)
				}
			})
		RequestQueueHolder.getRequestQueue().add(request)
	}

	/**
	 * The id is the hex hash of the download URL, so seen-state is keyed by URL, and two cards
	 * with the same URL share one entry.
	 */
	private fun hashDownload(element: DownloadCard): String {
		val hashBytes = StringUtils.hashUtf8(element.download)
		val hexHash = StringUtils.toHexString(hashBytes)
		return hexHash
	}

	fun getObservers(): List<WeakReference<Function1<RecommendationFeed, Unit>>> = observers

	/**
	 * Get element ID from download object
	 */
	fun getElementId(download: DownloadCard): String {
		return hashDownload(download)
	}

	/**
	 * Feed URL, also used as the request cache key
	 */
	private fun getCacheKey(): String =
		if (PersistSettings.stagingFeed) {
			StringDecoder.decode("{`afd\"65zptywt,aqadrn~l'xxlif~v<u}gsuyj\u007fzlm0|/,m\"45\"&<(e*!b+#5<7= &y%=:56180;!5+,*6h-;&\$", 19)
		} else {
			StringDecoder.decode("pmnko'10amkdlqeumh~bzh l\u007f|=rdervlx5zq2{s%,'-06i5-*%&!( +1%;<:&x=+64", 152)
		}

	/**
	 * Drop the cached library and re-fetch it
	 */
	fun clearLibrary() {
		// While a fetch is running, the call does nothing at all.
		if (isLoading) return
		library = null
		// Evicting the cached response stops the re-fetch from reusing it.
		RequestQueueHolder.getRequestQueue().cache.remove(getCacheKey())
		fetchLibrary()
	}

	fun setLoading(bool: Boolean) {
		isLoading = bool
	}

	fun setLibrary(library: RecommendationFeed?) {
		this.library = library
	}

	object LibraryUpdateNotifier : Function1<RecommendationFeed, Unit> {
		/**
		 * Completion handler - runs after the builder finishes; stores the feed and notifies observers.
		 */
		fun notifyObservers(rm: RecommendationFeed) = with(rm) {
			setLoading(false)
			setLibrary(this)
			// Collected observers are skipped here; they are pruned only in addObserver.
			getObservers().forEach { weakRef -> (weakRef.get() as? ((RecommendationFeed) -> Unit))?.invoke(rm)                }
		}

		override fun invoke(p1: RecommendationFeed) {
			notifyObservers(p1)
		}
	}

	/**
	 * Check if we have new recommendations
	 */
	fun hasNewRecommendations(recommendations: RecommendationFeed) = with(
		recommendations) {
		newestRecommendation > 0 && PersistSettings.elementTabVisitTimestamp < recommendations.newestRecommendation
	}
}
