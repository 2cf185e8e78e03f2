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
}
