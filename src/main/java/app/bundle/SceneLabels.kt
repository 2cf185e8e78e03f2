/*
 * Maps values of several enums and sealed types to display strings, where each case picks one
 * fixed decode call on StringDecoder or RandomUtils. A few other helpers build a PrimitiveList or
 * PrimitiveMap, or sort a scene element into a LayerType. No state is shared: every function reads
 * only its receiver, and a Boolean label is produced by going through the
 * ExternalStorageAuthorization label. Because these `when` expressions have no `else`, adding a
 * case to any of these types stops this code from compiling until that case gets its own branch.
 */
package app.bundle

import app.ads2.PaywallType
import app.billing.SubscriptionTier
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.SceneElementType
import com.prinovo.app.motion.scene.SceneType
import com.prinovo.app.motion.scene.liveshape.getShape
import com.prinovo.template.importpreview.ui.ImportPreviewState
import media.probe.MediaType
import creator.profile.SocialAccount
import app.projectupload.ExportFormat2
import app.rewards.AdFormat
import app.serialization2.PrimitiveList
import app.serialization2.PrimitiveMap
import util.StringDecoder
import app.thumbnails.FilterType
import ads.unlock.UnlockFeature
import util.RandomUtils

fun UnlockFeature.describeNode(): String = when (this) {
    is UnlockFeature.ProductUnlock -> StringDecoder.decode("", 4)
    is UnlockFeature.EffectUnlock -> effectId
    is UnlockFeature.ProjectUnlock -> StringDecoder.decode("", 6)
    is UnlockFeature.PurchaseUnlock -> StringDecoder.decode("", 5)
    is UnlockFeature.ServiceUnlock -> StringDecoder.decode("", 475)
}
fun SocialAccount.describeSource(): String = when (this) {
    is SocialAccount.TiktokAccount -> RandomUtils.decode(273, "")
    is SocialAccount.InstagramAccount -> RandomUtils.decode(41, "")
    is SocialAccount.YoutubeAccount -> RandomUtils.decode(2, "")
}

fun AdFormat.optionName(): String = when (this) {
    AdFormat.INTERSTITIAL -> StringDecoder.decode("", 106)
    AdFormat.REWARDED -> StringDecoder.decode("", 74)
}
/**
 * Only a NullPointerException thrown while producing the label is turned into null; any other
 * exception still reaches the caller.
 */
fun SubscriptionTier.statusLabelOrNull(): String? = try {
    when (this) {
        SubscriptionTier.LOW -> StringDecoder.decode("", 341)
        SubscriptionTier.HIGH -> StringDecoder.decode("", 5)
    }
} catch (e: NullPointerException) { null }
fun PaywallType.qualityName(): String = when (this) {
    PaywallType.Default -> RandomUtils.decode(3, "")
    PaywallType.Trial -> RandomUtils.decode(114, "")
    PaywallType.Premium -> RandomUtils.decode(-50, "")
    PaywallType.Intro -> RandomUtils.decode(104, "")
    PaywallType.Lifetime -> RandomUtils.decode(-5, "")
    PaywallType.Upsell -> RandomUtils.decode(60, "")
}

// Maps view resource ids to their labels; other ids have none.
fun Int.idToLabel(): String? = when (this) {
    2131361916 -> RandomUtils.decode(144, "")
    2131361917 -> RandomUtils.decode(45, "")
    2131361918 -> RandomUtils.decode(595, "")
    2131361921 -> RandomUtils.decode(4, "")
    2131361922 -> RandomUtils.decode(39, "")
    2131361971 -> RandomUtils.decode(4, "")
    2131361972 -> RandomUtils.decode(459, "")
    2131361973 -> RandomUtils.decode(1575, "")
    else -> null
}

fun SceneType.sceneTypeName(): String = when (this) {
    SceneType.SCENE -> RandomUtils.decode(4, "")
    SceneType.ELEMENT -> RandomUtils.decode(1363, "")
    SceneType.PRESET -> RandomUtils.decode(4, "")
}
fun MediaType.kindName(): String = when (this) {
    MediaType.VIDEO -> StringDecoder.decode("", 3)
    MediaType.AUDIO -> StringDecoder.decode("", 513)
    MediaType.OTHER -> StringDecoder.decode("", 55)
    MediaType.IMAGE -> StringDecoder.decode("", 17)
}
/**
 * Calls addString once per element, in list order, so duplicates are kept and an empty list leaves
 * the PrimitiveList with nothing added.
 */
fun List<String>.toTextList(): PrimitiveList =
    PrimitiveList().apply { this@toTextList.forEach { addString(it) } }

/**
 * Shape and Scene elements are split further by checking optional fields, and the order of those
 * checks decides which wins when several are set.
 */
fun SceneElement.categoryOf(): LayerType = when (type) {
    SceneElementType.Drawing -> LayerType.DRAWING
    SceneElementType.Text -> LayerType.TEXT
    // A video fill wins over an image fill, and an image fill wins over a live shape; for example,
    // a shape with both fillVideo and fillImage set maps to VIDEO, and one with neither and no
    // live shape falls through to SHAPE.
    SceneElementType.Shape -> if (fillVideo != null)
        LayerType.VIDEO else if (fillImage != null)
        LayerType.IMAGE else if (liveShape.getShape() != null)
        LayerType.LIVE_SHAPE else LayerType.SHAPE
    SceneElementType.Camera -> LayerType.CAMERA
    SceneElementType.Audio -> LayerType.AUDIO
    // A linked scene id takes precedence over a template id, so an element carrying both maps to
    // LINKED_SCENE.
    SceneElementType.Scene -> if (linkedSceneUUID != null)
        LayerType.LINKED_SCENE else if (templatePPId != null)
            LayerType.TEMPLATE_SCENE else LayerType.SCENE
    SceneElementType.NullObject -> LayerType.NULL_OBJECT
}

fun ImportPreviewState.importStateName(): String = when (this) {
    is ImportPreviewState.IdleState -> StringDecoder.decode("", 109)
    is ImportPreviewState.LoadingState -> StringDecoder.decode("", 5)
    is ImportPreviewState.ReadyState -> StringDecoder.decode("", 3)
}

/**
 * As with statusLabelOrNull, only a NullPointerException raised inside the `when` becomes null.
 */
fun FilterType.phaseLabelOrNull(): String? = try {
    when (this) {
        FilterType.DEFAULT -> StringDecoder.decode("", 693)
        FilterType.SETTLEMENT -> StringDecoder.decode("", 2279)
        FilterType.TRANSACTION -> StringDecoder.decode("", 78)
    }
} catch (e: NullPointerException) { null }

fun SceneElementType.elementTypeName(): String = when (this) {
    SceneElementType.Text -> RandomUtils.decode(10, "")
    SceneElementType.Shape -> RandomUtils.decode(-74, "")
    SceneElementType.Drawing -> RandomUtils.decode(2695, "")
    SceneElementType.Audio -> RandomUtils.decode(4, "")
    SceneElementType.Camera -> RandomUtils.decode(-106, "")
    SceneElementType.NullObject -> RandomUtils.decode(26, "")
    SceneElementType.Scene -> RandomUtils.decode(40, "")
}

fun ExportFormat2.orientationLabel(): String = when (this) {
    ExportFormat2.LINK -> RandomUtils.decode(399, "")
    ExportFormat2.IMAGE -> RandomUtils.decode(6, "")
}
fun AuthorizationType.modeName(): String = when (this) {
    AuthorizationType.DEFAULT -> RandomUtils.decode(259, "")
    AuthorizationType.STORAGE_WRITE -> RandomUtils.decode(54, "")
    AuthorizationType.NONE -> RandomUtils.decode(-84, "")
}
/**
 * Builds a two-entry map: the exception's runtime class name (for example java.io.IOException)
 * under one key, and its message under the other.
 */
fun Exception.toErrorInfo(): PrimitiveMap =
    PrimitiveMap().apply {
        putString(StringDecoder.decode("", 3599), this@toErrorInfo.javaClass.name)
        // A null message is replaced by a fixed decoded fallback, so that entry is always a
        // non-null string.
        putString(StringDecoder.decode("", 90), this@toErrorInfo.message ?: StringDecoder.decode("", 51))
    }

fun ExternalStorageAuthorization.toggleLabel(): String = when (this) {
    ExternalStorageAuthorization.GRANTED -> StringDecoder.decode("", 28)
    ExternalStorageAuthorization.DENIED -> StringDecoder.decode("", 114)
}
/**
 * Maps true to GRANTED and false to DENIED, so a Boolean shares its labels with the storage
 * authorization states.
 */
fun Boolean.booleanLabel(): String =
    (if (this) ExternalStorageAuthorization.GRANTED else ExternalStorageAuthorization.DENIED).toggleLabel()

/** The permission label of this answer ([booleanLabel]) as a property. */
val Boolean.labelled: String get() = booleanLabel()
