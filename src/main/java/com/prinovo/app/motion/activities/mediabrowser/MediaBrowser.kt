package com.prinovo.app.motion.activities.mediabrowser

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import app.export2.EventListener
import app.ui.binding.MediaBrowserBinding
import app.util2.async
import com.prinovo.account.LicenseManager
import media.probe.MediaItem
import media.probe.MediaType
import media.probe.SortOption
import media.probe.loadMediaItems
import util.StringDecoder

/**
 * The media browser: lists the pictures and clips of the device's media store (newest first) in a
 * grid, and hands the picked item back to the caller, its uri and its media type's name, under the
 * keys the fill panel reads them with. It is opened with the project's frame rate, whether it picks
 * a fill (one item, no multi-selection) and the project's id in its extras.
 */
class MediaBrowser : Hilt_MediaBrowser() {

    @JvmField
    var pages: EventListener? = null

    @JvmField
    var account: LicenseManager? = null

    lateinit var binding: MediaBrowserBinding
        private set

    lateinit var adapter: MediaBrowserAdapter
        private set

    /** Whether the browser picks a fill: then a long press starts no multi-selection. */
    private var mediaFillMode = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MediaBrowserBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mediaFillMode = intent.getBooleanExtra(StringDecoder.decode(217, ""), false)

        adapter = MediaBrowserAdapter(null, emptyList(), { onItemPicked(it) }, { _, _ -> }, mediaFillMode)
        binding.itemList.layoutManager = GridLayoutManager(this, 3)
        binding.itemList.adapter = adapter
        binding.backButton.setOnClickListener(MediaBrowserBackClickListener(this))
        binding.closeButton.setOnClickListener(MediaBrowserCancelClickListener(this))
        binding.actionButton.setOnClickListener(MediaBrowserDoneClickListener(this))

        if (hasReadPermission()) {
            loadMedia()
        } else {
            showList(emptyList())
            ActivityCompat.requestPermissions(this, readPermissions(), PERMISSION_REQUEST)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSION_REQUEST && hasReadPermission()) loadMedia()
    }

    private fun readPermissions(): Array<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        else arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)

    private fun hasReadPermission(): Boolean = readPermissions().all {
        ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
    }

    /** Queries the media store off the main thread and shows what it finds. */
    private fun loadMedia() {
        async(BackgroundExecutor.executor) {
            loadMediaItems(this, MediaType.defaultTypes(), SortOption.defaultOption())
        }.setResultHandler { items -> showList(items ?: emptyList()) }
    }

    private fun showList(items: List<MediaItem>) {
        adapter.mediaList = items
        adapter.syncSelection()
        adapter.notifyDataSetChanged()
        binding.emptyLayout.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
        binding.actionButton.isEnabled = items.isNotEmpty()
        selectedItem()?.let { showSelected(it) }
    }

    private fun onItemPicked(item: MediaItem) = showSelected(item)

    private fun showSelected(item: MediaItem) {
        binding.titleText.text = item.displayName ?: item.title ?: item.uri.lastPathSegment
    }

    /** The item the grid shows as selected, or null when the list is empty. */
    fun selectedItem(): MediaItem? = adapter.getSelectedPosition().takeIf { it >= 0 }?.let { adapter.getItem(it) }

    /**
     * Hands the selected item back to the caller and closes. Its type goes in first and its uri
     * last: where the two keys (hidden texts) read as the same text, the uri, which every caller
     * needs, is the one kept.
     */
    private fun finishWithSelection() {
        val item = selectedItem() ?: return
        setResult(
            RESULT_OK,
            Intent().putExtra(StringDecoder.decode(132, ""), item.type.name)
                .putExtra(StringDecoder.decode(81, ""), item.uri)
        )
        finish()
    }

    companion object {
        private const val PERMISSION_REQUEST = 1

        @JvmStatic
        fun onDoneClick(browser: MediaBrowser, view: View) = browser.finishWithSelection()

        /** The toolbar's back button leaves the browser the way the system back does. */
        @JvmStatic
        fun onBackClick(browser: MediaBrowser, view: View) = browser.onBackPressedDispatcher.onBackPressed()

        @JvmStatic
        fun onCancelClick(browser: MediaBrowser, view: View) {
            browser.setResult(RESULT_CANCELED)
            browser.finish()
        }
    }
}
