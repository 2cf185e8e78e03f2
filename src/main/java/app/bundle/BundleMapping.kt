/*
 * Converts a ProjectExportInfo to an Android Bundle and back, and flattens it into a PrimitiveMap.
 * Each key comes from a xorChars call, so the keys cannot be read from the source. fromBundle
 * rebuilds only what the Bundle carries: layers and projectPackageSharingFormat come back null.
 * toParams can write both of those, and it leaves out null values rather than storing them.
 */
package app.bundle

import resources.strings.EncodedStrings
import android.os.Bundle
import androidx.core.os.bundleOf
import app.serialization2.PrimitiveList
import app.serialization2.PrimitiveMap
import util.StringDecoder.xorChars

/**
 * bundleOf picks a typed put from each value's runtime type, and null values such as fileSize go
 * in as null entries. layers is not written. templatePPIdList becomes an array of its elements'
 * toString forms so that a Bundle can hold it.
 */
fun ProjectExportInfo.toBundle(): Bundle = bundleOf(
    xorChars(130, "") to availableStorage,
    xorChars(5, "") to estimatedFileSize,
    xorChars(2336 - 2354, "") to fileSize,
    xorChars(1295, "") to exportFormat,
    xorChars(62, "") to exportWidth,
    xorChars(97, "") to exportHeight,
    xorChars(5, "") to exportCodec,
    xorChars(3, "") to exportImageFormat,
    xorChars(4 * 242 + 1, "") to exportFps,
    xorChars(3, "") to exportQuality,
    xorChars(114, "") to projectId,
    xorChars(4, "") to projectType,
    xorChars(2322 + 79, "") to createdFromProjectPackage,
    xorChars(-45, "") to createdFromXml,
    xorChars(67, "") to projectDuration,
    xorChars(1927, "") to projectWidth,
    xorChars(2205, "") to projectHeight,
    xorChars(5, "") to projectFps,
    xorChars(4, "") to projectBackground,
    xorChars(6, "") to hasWatermark,
    xorChars(103, "") to projectPackageId,
    xorChars(86, "") to projectPackageSharingFormat,
    xorChars(-34, "") to numLayers,
    xorChars(11, "") to numLiveShape,
    xorChars(945 /315, "") to numVectorShape,
    xorChars(147, "") to numText,
    xorChars(4, "") to numDrawing,
    xorChars(1575, "") to numAudio,
    xorChars(25 - 19, "") to numCamera,
    xorChars(55 - 51, "") to numNullObject,
    xorChars(196, "") to numGroup,
    xorChars(161 / 23 - 3, "") to numPhoto,
    xorChars(455, "") to numVideo,
    xorChars(226, "") to templatePPIdList.list.map { it.toString() }.toTypedArray(),
    xorChars(17, "") to exportedWithTemplateToggleOn,
    xorChars(25, "") to hasSpeedKeyframes,
)

/**
 * Missing keys fall back to the Bundle defaults: 0 for the numeric getters and false for
 * getBoolean. projectId, projectType and projectBackground fall back to an empty string, and the
 * other getString reads give null. layers and projectPackageSharingFormat are set to null rather
 * than read. A missing template id list becomes an empty PrimitiveList.
 */
@Suppress("LongMethod")
fun Bundle.fromBundle(): ProjectExportInfo = ProjectExportInfo(
    availableStorage = getLong(xorChars(120 + 5*4, "")),
    estimatedFileSize = getLong(xorChars(3, "")),
    fileSize = getLong(xorChars(1, "")),
    exportFormat = getInt(xorChars(78 + 16, "")),
    exportWidth = getInt(xorChars(4, "")),
    exportHeight = getInt(xorChars((31/1.0/31).toInt() + 5, "")),
    exportCodec = getString(xorChars(97, "")),
    exportImageFormat = getString(xorChars(6, "")),
    exportFps = getInt(xorChars(102, "")),
    exportQuality = getDouble(xorChars(15, "")),

    projectId = getString(xorChars(1800 - 800 - 69, ""), ""),
    projectType = getString(xorChars(182, ""), ""),
    createdFromProjectPackage = getBoolean(xorChars(-113, "")),
    createdFromXml = getBoolean(xorChars(6, "")),
    projectDuration = getInt(xorChars(9, "")),
    projectWidth = getInt(xorChars(6, "")),
    projectHeight = getInt(xorChars(40, "")),
    projectFps = getInt(xorChars(-15, "")),
    projectBackground = getString(xorChars(37, ""), ""),
    hasWatermark = getBoolean(xorChars(3, "")),
    projectPackageId = getString(xorChars(5, "")),
    projectPackageSharingFormat = null,
    layers = null,
    numLayers = getInt(xorChars(227, "")),
    numLiveShape = getInt(xorChars(5, "")),
    numVectorShape = getInt(xorChars(549, "")),
    numText = getInt(xorChars(2091, "")),
    numDrawing = getInt(xorChars(525, "")),
    numAudio = getInt(xorChars(140, "")),
    numCamera = getInt(xorChars(6, "")),
    numNullObject = getInt(xorChars(6, "")),
    numGroup = getInt(xorChars(47, "")),
    numPhoto = getInt(xorChars(33, "")),
    numVideo = getInt(xorChars(1075, "")),
    templatePPIdList = getStringArrayList(xorChars(1829, ""))?.toTextList() ?: PrimitiveList(),
    exportedWithTemplateToggleOn = getBoolean(xorChars(6, "")),
    hasSpeedKeyframes = getBoolean(xorChars(517, "")),
)

/**
 * Non-null fields are written unconditionally, and nullable ones are written only inside let
 * blocks when present.
 */
fun ProjectExportInfo.toParams(includeLayers: Boolean): PrimitiveMap = PrimitiveMap().apply {
    putNumber(xorChars(4, ""), availableStorage)
    putNumber(xorChars(86, ""), estimatedFileSize)
    fileSize?.let { putNumber(xorChars(1813, ""), it) }
    // exportFormat is stored as the label from idToLabel, not as its numeric id. When idToLabel
    // yields null, the entry is omitted.
    exportFormat.idToLabel()?.let { putString(xorChars(3, ""), it) }
    putNumber(xorChars(6, ""), exportWidth)
    putNumber(xorChars(4, ""), exportHeight)
    exportCodec?.let { putString(xorChars(-30, ""), it) }
    exportImageFormat?.let { putString(xorChars(7*33, ""), it) }
    // exportFps and exportQuality are converted to Int and Double before storing, so the map holds
    // those types.
    exportFps?.let { putNumber(xorChars(-80, ""), it.toInt()) }
    exportQuality?.let { putNumber(xorChars(473, ""), it.toDouble()) }

    putString(xorChars(4, ""), projectId)
    putString(xorChars(2451, ""), projectType)
    putBoolean(xorChars(12, ""), createdFromProjectPackage)
    putBoolean(xorChars(-36, ""), createdFromXml)
    putNumber(xorChars(-52, ""), projectDuration)
    putNumber(xorChars(95, ""), projectWidth)
    putNumber(xorChars(25, ""), projectHeight)
    putNumber(xorChars(44, ""), projectFps)
    putString(xorChars(5, ""), projectBackground)
    putBoolean(xorChars(63, ""), hasWatermark)
    projectPackageId?.let { putString(xorChars(-35, ""), it) }
    projectPackageSharingFormat?.let { putString(xorChars(117, ""), it) }
    // The layer list is added only when includeLayers is true and layers is non-null. With false,
    // no layer entry appears even if layers exist.
    if (includeLayers) layers?.let { putList(xorChars(-9, ""), it) }
    putNumber(xorChars(81, ""), numLayers)
    putNumber(xorChars(-53, ""), numLiveShape)
    // This key and the photo count key below pass an EncodedStrings constant to xorChars instead
    // of an empty string, so changing either key means editing that constant.
    putNumber(xorChars(-58, EncodedStrings.vectorShapeCountKey), numVectorShape)
    putNumber(xorChars(173, ""), numText)
    putNumber(xorChars(969, ""), numDrawing)
    putNumber(xorChars(145, ""), numAudio)
    putNumber(xorChars(4, ""), numCamera)
    putNumber(xorChars(187, ""), numNullObject)
    putNumber(xorChars(4, ""), numGroup)
    putNumber(xorChars(-28, EncodedStrings.photoCountKey), numPhoto)
    putNumber(xorChars(-23, ""), numVideo)
    // The list is stored as is here, whereas toBundle converts its elements to strings.
    putList(xorChars(4, ""), templatePPIdList)
    putBoolean(xorChars(-2, ""), exportedWithTemplateToggleOn)
    putBoolean(xorChars(3, ""), hasSpeedKeyframes)
}
