package com.prinovo.maineditor.pririno.ui

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.content.LinkCard
import app.project.storage.ProjectElementLoader
import com.prinovo.app.motion.scene.SceneElement
import functional.Either
import kotlinx.coroutines.launch
import viewmodel.BaseViewModel2

/** A style preset on the preset screen: its preset scene's id and its one layer, which holds the style. */
class PresetItem(val id: String, val element: SceneElement)

/** The preset screen's state: the presets it shows, and a premade content link waiting to be imported. */
sealed interface PririNoState {
    class Loaded(val presets: List<PresetItem>, val importUri: Uri? = null) : PririNoState
}

/** The preset screen's one-off actions. */
sealed interface PririNoEvent {
    object ShowPremadeContent : PririNoEvent
    class ShowMessage(val message: String) : PririNoEvent
    /** Closes the screen, handing back the picked preset's id, if any. */
    class Finish(val selectedPresetId: String?, val showDeleteToast: Boolean) : PririNoEvent
}

/**
 * The style-preset screen's view model. It shows the presets given by id ([presetIds]), each read
 * from its saved preset scene through [loadPreset]; a tap on one closes the screen with its id, which
 * the editor applies to its selected layer. The preset channel ([channelName], [channelItemIds]) is
 * the server's and is not in the sources; the screen has no player, so pausing and restarting it do
 * nothing.
 */
class PririNoViewModel(
    private val presetIds: List<String>,
    private val channelName: String?,
    private val channelItemIds: List<Long>,
    private val initialProjectId: Long,
    private val startInCarouselMode: Boolean,
    private val loadPreset: ProjectElementLoader
) : BaseViewModel2<PririNoState, PririNoState, PririNoEvent>({ it }) {

    interface AssistedFactory {
        fun create(
            presetIds: List<String>,
            channelName: String?,
            channelItemIds: List<Long>,
            initialProjectId: Long,
            startInCarouselMode: Boolean
        ): PririNoViewModel
    }

    /** The screen's state: the presets that loaded. */
    val selectedPresets: LiveData<PririNoState> get() = state

    override fun onInitialState() {
        viewModelScope.launch {
            val presets = presetIds.mapNotNull { id ->
                (loadPreset.loadSceneElement(id) as? Either.Right)?.value?.let { PresetItem(id, it) }
            }
            setState(PririNoState.Loaded(presets))
        }
    }

    fun onPresetSelected(preset: PresetItem) = sendAction(PririNoEvent.Finish(preset.id, false))

    fun onBackPressed() = sendAction(PririNoEvent.Finish(null, false))

    fun showPremadeContent() = sendAction(PririNoEvent.ShowPremadeContent)

    /** A premade content card was picked: its link is imported by the screen. */
    fun onPremadeContentSelected(card: LinkCard) {
        val state = currentState() as? PririNoState.Loaded ?: return
        setState(PririNoState.Loaded(state.presets, card.linkUri))
    }

    fun dismissPremadeContent() {
        val state = currentState() as? PririNoState.Loaded ?: return
        setState(PririNoState.Loaded(state.presets))
    }

    fun pausePlayer() {}

    fun restartPlayer() {}
}
