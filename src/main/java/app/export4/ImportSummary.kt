package app.export4

data class ImportSummary(
    private val importFailCount: Int,
    val importedSceneIds: List<java.util.UUID>,
    val importedElementIds: List<java.util.UUID>,
    val importedPresetIds: List<java.util.UUID>,
    val missingMediaCount: Int,
    private val sampleMediaCount: Int,
    val audioCount: Int,
    val videoCount: Int,
    val imageCount: Int,
    val otherCount: Int
) {
    fun totalMediaCount(): Int {
        return missingMediaCount + sampleMediaCount + imageCount + videoCount
    }

    /** The projects saved from the package: scenes, elements and presets. */
    val importedProjectCount: Int get() = importedSceneIds.size + importedElementIds.size + importedPresetIds.size

    /** The media files copied from the package, of every kind. */
    val importedMediaCount: Int get() = audioCount + videoCount + imageCount + otherCount

    /** The package's fonts and effects come in as other media files; the importer counts none apart. */
    val importedFontCount: Int get() = 0

    val importedEffectCount: Int get() = 0

    val failedCount: Int get() = importFailCount
}
