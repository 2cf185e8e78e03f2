/*
 * Shows one feature page with a title, a description and a looping video, all read from the
 * FeatureItem stored in the fragment's arguments. The item must be set before the view is created,
 * because onCreateView reads it through requireArguments. The host calls startPlayback and
 * pausePlayback to drive the video; both do nothing once the view is gone, and onDestroyView stops
 * the video and drops the binding.
 */
package com.prinovo.app.motion.activities.main.newfeature

import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import app.ui.binding.NewFeatureFragmentBinding

class FeatureVideoFragment : Fragment() {

    // region Values

    private var _binding: NewFeatureFragmentBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; outside that window the double-bang
     * throws.
     */
    private val binding: NewFeatureFragmentBinding
        get() = _binding!!

    // endregion


    // region Methods

    fun startPlayback() {
        val player = _binding?.previewVideo
        player?.start()
    }

    fun pausePlayback() {
        val player = _binding?.previewVideo
        player?.pause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The video is stopped while the view still exists, before the binding is cleared; after
        // that, the start and pause calls fall through the null binding.
        _binding?.previewVideo?.stopPlayback()
        this._binding = null
    }

    // endregion
    /** The page's item, kept in the arguments so that a page the framework makes again after a rotation has it. */
    var item: FeatureItem
        get() = BundleCompat.getParcelable(requireArguments(), "item", FeatureItem::class.java)!!
        set(value) { arguments = Bundle().apply { putParcelable("item", value) } }

    private fun enableLooping(player: MediaPlayer) {
        player.isLooping = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = NewFeatureFragmentBinding.inflate(inflater, container, false)
        val root = binding.root
        binding.descriptionView.text = item.description

        binding.titleView.text = item.title

        val video = binding.previewVideo
        // URI of the feature video in the app's raw resources
        val path = StringBuilder().run {
            append(util.StringDecoder.h("", 95))
            append(context?.packageName)
            append('/')
            append(item.videoFileName)
            toString()
        }

        video.setVideoURI(Uri.parse(path))
        binding.previewVideo.requestFocus()
        // Looping is set each time the video is prepared, so the clip restarts at its end;
        // playback itself begins only when startPlayback is called.
        binding.previewVideo.setOnPreparedListener { player -> enableLooping(player) }
        return root
    }
}
