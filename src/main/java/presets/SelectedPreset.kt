package presets

import java.util.UUID

/** A saved preset picked for sharing. */
data class SelectedPreset(val presetId: UUID)
