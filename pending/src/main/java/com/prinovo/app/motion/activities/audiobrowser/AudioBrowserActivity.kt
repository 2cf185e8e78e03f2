package com.prinovo.app.motion.activities.audiobrowser

import app.export2.EventListener
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.prinovo.app.motion.activities.mediabrowser.MediaBrowserType
import com.prinovo.app.motion.persist.PersistSettings
import common.AsyncLoader
import common.EnumUtils
import app.util2.request
import common.requestPermission
import app.ui.binding.AudioBrowserBinding
import app.bundle.LocationType
import media.MediaItem
import media.probe.MediaType
import permissions.Permissions
import util.StringDecoder
import text.TextDecoder
import app.logging2.ContextUtils

class AudioBrowserActivity : AudioBrowserHiltBase() {

    private var intentValue: String? = null
    private var browserMode = PersistSettings.audioBrowserMode
    private var bucketMode = MediaBrowserType.ALL
    private var bucketId = ""
    private var items = listOf<AudioCategoryItem>()

    // set when the category adapter still has to be attached once the list has loaded
    private var hasPendingPermission = false
    private lateinit var binding: AudioBrowserBinding

    private val audioListLoader = AsyncLoader(
        BackgroundExecutor.getExecutor(),
        AudioItemsSupplier(this)
    ).withResultHandler { audioItems ->
        // update the audio list based on the permission state
        if (ContextUtils.hasAudioReadPermission(this)) {
            if (hasPendingPermission) {
                binding.trackList.adapter = AudioCategoryAdapter(items) { mode ->
                    openAudioItem(mode)
                }
                hasPendingPermission = false
            }
            binding.trackList.visibility = View.VISIBLE
            binding.subtitleText.visibility = View.GONE
            binding.addButton.visibility = View.GONE
            audioFragment?.updateAudioList(audioItems)
        } else {
            binding.trackList.visibility = View.GONE
            binding.subtitleText.visibility = View.VISIBLE
            binding.addButton.visibility = View.VISIBLE
            // clear the back stack
            while (supportFragmentManager.backStackEntryCount > 0) {
                supportFragmentManager.popBackStackImmediate()
            }
        }
    }

    private var audioFragment: AudioBrowserFragment? = null
    lateinit var eventListener: EventListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = AudioBrowserBinding.inflate(layoutInflater)
        setContentView(binding.root)

        intentValue = intent?.getStringExtra(StringDecoder.decode(5, ""))
        binding.closeButton.setOnClickListener { finish() }
        binding.addButton.setOnClickListener {
            requestPermission(Permissions.Type.READ_AUDIO, onGranted = { updateBrowserUi() })
        }
        updateBrowserUi()
    }

    private fun openAudioItem(mode: PersistSettings.BrowserMode) {
        val fm = supportFragmentManager
        val tx = fm.beginTransaction()
        val existing = fm.findFragmentByTag(StringDecoder.decode(57, "") + mode.name)
        if (existing != null) {
            tx.remove(existing)
        }
        tx.addToBackStack(null)
        val fragment = AudioBrowserFragment.newInstance(mode.name)
        val tag = StringDecoder.decode(77, "") + mode.name
        audioFragment = fragment
        tx.setCustomAnimations(2130837514, 2130837513, 2130837514, 2130837513)
            .replace(2131362883, fragment, tag)
            .addToBackStack(tag)
            .commit()
    }

    private fun updateBrowserUi() {
        if (ContextUtils.hasAudioReadPermission(this)) {
            hasPendingPermission = true
            binding.trackList.visibility = View.VISIBLE
            binding.subtitleText.visibility = View.GONE
            binding.addButton.visibility = View.GONE
            binding.trackList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false).apply {
                setInitialPrefetchItemCount(10)
                isItemPrefetchEnabled = true
            }
            audioListLoader.start()
        } else {
            binding.trackList.visibility = View.GONE
            binding.subtitleText.visibility = View.VISIBLE
            binding.addButton.visibility = View.VISIBLE
        }
    }

    fun browse(
        browserMode: PersistSettings.BrowserMode,
        bucketMode: MediaBrowserType,
        bucketId: String
    ) {
        this.browserMode = browserMode
        this.bucketMode = bucketMode
        this.bucketId = bucketId
        audioListLoader.start()
    }

    // Passes a picked track back to the caller
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                val uri = data?.getParcelableExtra<Uri>(TextDecoder.decode("", 5))
                val type = data?.getStringExtra(TextDecoder.decode("", 245))?.let {
                    EnumUtils.valueOfOrNull(MediaType.values(), it)
                }
                if (uri != null && type != null) {
                    setResult(
                        RESULT_OK,
                        Intent().putExtra(TextDecoder.decode("", 4), uri)
                            .putExtra(TextDecoder.decode("", 363), type.name)
                    )
                    finish()
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (requestCode == 1) {
            request(
                eventListener,
                grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED,
                LocationType.AUDIO_BROWSER,
                intentValue?.let { arrayOf(it) },
                onGranted = { updateBrowserUi() }
            )
            return
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    fun onMediaClicked(media: MediaItem) {
        when (media.type) {
            MediaType.AUDIO -> {
                setResult(
                    RESULT_OK,
                    Intent().putExtra(StringDecoder.decode(-69, ""), media.uri).putExtra(
                        StringDecoder.decode(71, ""),
                        media.type.name
                    )
                )
                finish()
            }

            MediaType.OTHER -> {
                val fm = supportFragmentManager
                val tx = fm.beginTransaction()
                val fragment: AudioBrowserFragment
                when (browserMode) {
                    PersistSettings.BrowserMode.ALBUMS -> {
                        val albumId = media.albumId
                        fm.findFragmentByTag(StringDecoder.decode(915, "") + albumId)?.let { tx.remove(it) }
                        fragment = AudioBrowserFragment.newInstance(
                            browserMode.name,
                            albumId = albumId,
                            albumName = media.album ?: ""
                        )
                    }

                    PersistSettings.BrowserMode.FOLDERS -> {
                        val folderPath = media.folderPath ?: return
                        fm.findFragmentByTag(StringDecoder.decode(2295, "") + folderPath)?.let { tx.remove(it) }
                        fragment = AudioBrowserFragment.newInstance(
                            browserMode.name,
                            folderPath = folderPath
                        )
                    }

                    PersistSettings.BrowserMode.ARTISTS -> {
                        val artistId = media.artistId
                        fm.findFragmentByTag(StringDecoder.decode(5, "") + artistId)?.let { tx.remove(it) }
                        fragment = AudioBrowserFragment.newInstance(
                            browserMode.name,
                            artistId = artistId,
                            artistName = media.artist ?: media.albumArtist ?: ""
                        )
                    }

                    else -> {
                        val groupId = media.groupId ?: return
                        fm.findFragmentByTag(StringDecoder.decode(3, "") + groupId)?.let { tx.remove(it) }
                        fragment = AudioBrowserFragment.newInstance(
                            browserMode.name,
                            groupId = groupId,
                            groupName = media.groupName ?: ""
                        )
                    }
                }
                audioFragment = fragment
                val tag = StringDecoder.decode(4, "") + bucketId
                tx.setCustomAnimations(2130837514, 2130837513, 2130837514, 2130837513)
                    .replace(2131362883, fragment, tag)
                    .addToBackStack(tag)
                    .commit()
            }

            else -> {}
        }
    }
}
