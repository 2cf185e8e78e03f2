package app.capability.probe

import app.media.assets.Resolutions
import com.prinovo.app.motion.activities.ChoiceItem
import com.prinovo.app.motion.persist.PersistSettings

object SupportedResolutionsProvider {
    // The four highest tiers are offered only when the capability check stored a layer limit for them.
    fun supportedResolutions(): Set<Resolutions.ChoiceType> = setOfNotNull<Resolutions.ChoiceType>(
        if (PersistSettings.maxLayers2160 > 0) Resolutions.ChoiceType.P2160 else null,
        if (PersistSettings.maxLayers1440 > 0) Resolutions.ChoiceType.P1440 else null,
        if (PersistSettings.maxLayers1080 > 0) Resolutions.ChoiceType.P1080 else null,
        if (PersistSettings.maxLayers720 > 0) Resolutions.ChoiceType.P720 else null,
        Resolutions.ChoiceType.SD_HIGH,
        Resolutions.ChoiceType.SD_MEDIUM,
        Resolutions.ChoiceType.SD_LOW,
        Resolutions.ChoiceType.SD_LOWEST,
    )

    /** The resolutions that a new project may take, one choice each. */
    fun getResolutionChoices(): List<ChoiceItem> = supportedResolutions().map { ChoiceItem(it.resolution()) }
}
