/*
 * Defines one sealed hierarchy of app events, each subtype carrying the values of one occurrence:
 * ads requested, loaded, failed or paid; projects, layers and templates changed; exports, paywalls
 * and purchases; sign-in, cloud backup, sharing, tutorials and navigation. Because the base is
 * sealed, a `when` over AdEvent that is used as an expression must list every subtype, so adding
 * one means updating each such `when`. Objects carry no data and are single instances, data
 * classes get value equality from the compiler, and the few plain classes write equals, hashCode
 * and toString themselves. Their text labels come from StringTable or StringDecoder decode calls
 * made each time toString runs.
 */
package app.export2

import app.ads2.PaywallType
import app.bundle.LayerType
import app.bundle.PlacementLocation
import media.probe.MediaType
import com.prinovo.template.importpreview.ui.ImportPreviewState
import ads.unlock.UnlockFeature
import creator.profile.SocialAccount
import com.prinovo.app.motion.scene.SceneType
import app.bundle.ProjectExportInfo
import app.bundle.AuthorizationType
import app.bundle.CancelAction
import app.bundle.DialogSource
import app.bundle.ConfirmAction
import app.bundle.ContentLocation
import app.bundle.ExternalStorageAuthorization
import app.bundle.ImportSource
import app.bundle.JoinRankingSource
import app.bundle.LocationType
import app.bundle.Placement
import app.bundle.UploadCallback
import app.bundle.WatermarkType
import app.qa.QAsSource
import com.prinovo.app.motion.activities.ExportIconSet
import com.prinovo.monorepo.settings.LandingTab
import util.Reward
import app.billing.SubscriptionTier
import app.rewards.AdFormat
import errors.Result2
import java.text.ParseException
import text.StringTable
import util.StringDecoder

/**
 * Every subtype shown is nested here and extends this class directly. Only ErrorInfo declares var
 * properties, and those have private setters, so the other events' own fields can't be reassigned
 * after construction.
 */
sealed class AdEvent {

    // Events forwarded to the metrics (see the metric forwarder): ads, projects, layers, exports,
    // sign-in, sharing, rewards and navigation.
    data class FullAdLoad(val type: AdFormat, val location: String, val responseId: String, val unitId: String, val mediator: String, val network: String, val rewardContent: String) : AdEvent()
    /**
     * Unlike the load events, unitId and error may be null, so code that reads this event must
     * handle an unknown ad unit or a missing message.
     */
    data class AdError(val type: AdFormat, val location: String, val unitId: String?, val error: String?) : AdEvent()
    data class AdStart(val type: AdFormat) : AdEvent()
    data class AdImpression(val type: AdFormat, val location: String) : AdEvent()
    data class CreateNewProject(val projectPackageId: String) : AdEvent()
    data class ProjectKeyed(val projectId: String) : AdEvent()
    data class LinkClick(val link: String, val source: String?) : AdEvent()
    data class LinkOpen(val link: String, val source: String?) : AdEvent()
    /**
     * Each object subtype is one shared instance: every reference is the same value, it equals
     * only itself and it holds nothing specific to one occurrence.
     */
    object EmptyParams : AdEvent()
    data class AppSetupFailed(val setupError: String?) : AdEvent()
    object Cancelled3 : AdEvent()
    data class OptionalProjectIdParams(val projectId: String?) : AdEvent()
    data class OptionalProject(val projectId: String?) : AdEvent()
    object Blank : AdEvent()
    /**
     * OverrideChange and OverrideSet hold the same single flag, but they are separate types, so a
     * `when` branch for one never matches the other.
     */
    data class OverrideChange(val overridden: Boolean) : AdEvent()
    object Resume : AdEvent()
    object Pause : AdEvent()
    object Open : AdEvent()
    data class OverrideSet(val overridden: Boolean) : AdEvent()
    /**
     * The secondary constructor keeps only a description of the error: kind becomes the
     * throwable's message, or its simple class name if the message is null. For example, an
     * IOException with no message gives kind "IOException". The source and projectIds arguments
     * are accepted but not stored, so two failures with different projects but the same message
     * are equal.
     */
    data class Failed2(val kind: String) : AdEvent() {
        /** The projects of [source] that failed to be shared, with the cause. */
        constructor(source: Int, projectIds: List<String>, error: Throwable) : this(error.message ?: error.javaClass.simpleName)
    }
    object Started : AdEvent()
    object Closed2 : AdEvent()
    data class Opened(val projectId: String?) : AdEvent()
    data class Created(val projectId: String) : AdEvent()
    /**
     * The three flags are independent, so any mix, including all false, is a valid value.
     */
    data class ShareTargetsSelected(val tiktokAdded: Boolean, val youtubeAdded: Boolean, val instagramAdded: Boolean) : AdEvent()
    object Paused : AdEvent()
    object Resumed : AdEvent()
    object Completed : AdEvent()
    object Viewed : AdEvent()
    data class Shown(val projectId: String) : AdEvent()
    data class Tapped(val projectId: String?) : AdEvent()
    data class Hidden(val projectId: String?) : AdEvent()
    data class Refreshed2(val projectId: String?) : AdEvent()
    data class Scrolled(val projectId: String?) : AdEvent()
    data class ProjectStarted(val projectId: String?) : AdEvent()
    data class EffectAdded(val projectId: String, val effectName: String, val isPremiumEffect: Boolean, val layerType: LayerType, val isStandard: Boolean) : AdEvent()
    data class EffectApplied(val projectId: String?, val effectName: String) : AdEvent()
    data class ProjectSaved(val projectId: String) : AdEvent()
    data class ProjectShared(val projectId: String?) : AdEvent()
    data class ProjectDeleted(val projectId: String?) : AdEvent()
    data class ProjectRenamed(val projectId: String?) : AdEvent()
    data class ProjectExported(val projectId: String?) : AdEvent()
    data class ProjectTagged(val projectId: String?) : AdEvent()
    data class ProjectDuplicated(val projectId: String?) : AdEvent()
    data class ProjectMoved(val projectId: String?) : AdEvent()
    data class ProjectArchived(val projectId: String?) : AdEvent()
    data class ProjectRestored(val projectId: String?) : AdEvent()
    data class ProjectPublished(val projectId: String?) : AdEvent()
    data class ProjectUnpublished(val projectId: String?) : AdEvent()
    data class ProjectTemplateApplied(val projectId: String?) : AdEvent()
    data class ProjectLocked(val projectId: String?) : AdEvent()
    data class ProjectTitled(val projectId: String) : AdEvent()
    /**
     * Width, height and frame rate are plain Ints with no range check in this class, so zero or
     * negative values are kept as given.
     */
    data class ProjectSettingsChanged(val projectId: String, val width: Int, val height: Int, val frameRate: Int) : AdEvent()
    data class ProjectLoaded2(val projectId: String) : AdEvent()
    data class ProjectImported(val projectId: String?) : AdEvent()
    object Dismissed : AdEvent()
    /**
     * The export snapshot is kept whole, and the flag records whether generating the QR code hit
     * an error.
     */
    data class ExportQrCode(val exportSnapshot: ProjectExportInfo, val qrCodeGenerationError: Boolean) : AdEvent()
    data class ExportFailed(val exportSnapshot: ProjectExportInfo) : AdEvent()
    /**
     * The format is a nullable Int here and in the three events below, so null stands for a format
     * that isn't known.
     */
    data class ExportFormatted(val exportFormat: Int?) : AdEvent()
    data class ExportFormatFallback(val exportFormat: Int?) : AdEvent()
    data class ExportFormatOnly(val projectIds: Int?) : AdEvent()
    data class ExportFormatSelected(val format: Int?) : AdEvent()
    data class ExportStarted2(val snapshot: ProjectExportInfo) : AdEvent()
    data class ExportCompleted(val snapshot: ProjectExportInfo) : AdEvent()
    object NoExtras : AdEvent()
    data class ExportPage(val page: String) : AdEvent()
    object Unspecified : AdEvent()
    data class LinkWithError(val link: String, val errorInfo: String) : AdEvent()
    /**
     * The list itself is never null, but its elements may be, and the project id may also be
     * absent.
     */
    data class LayersList(val projectId: String?, val layers: List<LayerType?>) : AdEvent()
    object Blank2 : AdEvent()
    data class LinkOnly(val link: String) : AdEvent()
    object None : AdEvent()
    object Dismissed3 : AdEvent()
    object Cancelled2 : AdEvent()
    data class LayerProject(val projectId: String?, val layerType: LayerType) : AdEvent()
    data class CurveLayer(val projectId: String?, val layerType: LayerType, val curveType: String) : AdEvent()
    data class CurveLayerOptional(val projectId: String?, val layerType: LayerType?, val curveType: String) : AdEvent()
    data class ProjectLayerRequest(val projectId: String, val layerType: LayerType) : AdEvent()
    data class ProjectIdRequest(val projectId: String) : AdEvent()
    data class LayerPairRequest(val projectId: String?, val parentLayerType: LayerType, val childLayerType: LayerType) : AdEvent()
    data class SingleLayerRequest(val projectId: String?, val layerType: LayerType) : AdEvent()
    object IdleRequest : AdEvent()
    /**
     * The two limits are separate Ints; this class doesn't check that one is at most the other.
     */
    data class ResolutionRequest(val maxResolution: Int, val maxResolutionNoVideo: Int) : AdEvent()
    object ResetRequest : AdEvent()
    data class ProjectRefParams(val projectId: String) : AdEvent()
    data class ProjectNameParams(val projectId: String) : AdEvent()
    object EmptyCategoryParams : AdEvent()
    data class CategoryParams(val categoryId: String) : AdEvent()
    object EmptyLocationParams : AdEvent()
    data class ProjectDeleteRequest(val projectId: String) : AdEvent()
    object CancelRequest : AdEvent()
    object CloseRequest : AdEvent()
    object ClearRequest : AdEvent()
    data class OptionalProjectRequest(val projectId: String?) : AdEvent()
    /**
     * Unlike LayersList, the project id here is required, while layer entries may still be null.
     */
    data class LayerListRequest(val projectId: String, val layers: List<LayerType?>) : AdEvent()
    object RefreshRequest : AdEvent()
    object SyncRequest : AdEvent()
    object PauseRequest : AdEvent()
    object ResumeRequest : AdEvent()
    object StopRequest : AdEvent()
    data class ProjectQueryRequest(val projectId: String) : AdEvent()
    data class ProjectFetchRequest(val projectId: String) : AdEvent()
    /**
     * The three paywall events share hook, product list and paywall type; only this one records
     * whether the system back button was used. Data-class equality also compares the class, so
     * equal fields in two of these types never make them equal.
     */
    data class PaywallWithBackButton(val hook: String?, val availableProducts: List<String>, val withAndroidBackButton: Boolean, val paywallType: PaywallType?) : AdEvent()
    /**
     * Both hook and paywall type may be null, while the product list is always present, though it
     * may be empty.
     */
    data class PaywallBasic(val hook: String?, val availableProducts: List<String>, val paywallType: PaywallType?) : AdEvent()
    data class PaywallWithProductList(val hook: String?, val availableProducts: List<String>, val paywallType: PaywallType?) : AdEvent()
    data class ProjectInfo2(val projectId: String) : AdEvent()
    data class CallToAction(val hook: String?, val ctaId: String) : AdEvent()
    data class Hook(val hook: String?, val withAndroidBackButton: Boolean) : AdEvent()
    data class HookRoute(val hook: String?) : AdEvent()
    data class LayerPreset(val projectId: String?, val presetId: String, val layerType: LayerType?) : AdEvent()
    data class ProjectLayer(val projectId: String?, val layerType: LayerType) : AdEvent()
    object Exit : AdEvent()
    data class PresetList(val presetIds: List<String>) : AdEvent()
    data class ProjectPackage(val projectPackageId: String) : AdEvent()
    data class ProjectShare(val projectId: String) : AdEvent()
    data class ProjectLoaded(val projectId: String) : AdEvent()
    /**
     * The package id and its author's id are both required, non-null strings.
     */
    data class PackageAuthored(val packageId: String, val authorFirebaseId: String) : AdEvent()
    data class PackageSelected(val packageId: String) : AdEvent()
    data class PackageDeleted(val packageId: String) : AdEvent()
    data class PackageOpened(val packageId: String) : AdEvent()
    /**
     * Records the new project together with the package it came from and its scene type.
     */
    data class ProjectCreated(val projectId: String, val packageId: String, val sceneType: SceneType) : AdEvent()
    data class ExportStarted(val exportSnapshot: ProjectExportInfo) : AdEvent()
    data class ExportFinished(val exportSnapshot: ProjectExportInfo) : AdEvent()
    /**
     * Either field may be null, covering failures where the package name or the error text is
     * unknown.
     */
    data class PackageFailed(val packageName: String?, val error: String?) : AdEvent()
    object Cancelled : AdEvent()
    object Dismissed2 : AdEvent()
    object Paused2 : AdEvent()
    object Closed : AdEvent()
    object Retry : AdEvent()
    data class SocialLinked(val socialMedia: SocialAccount) : AdEvent()
    data class ProjectRemoved(val projectId: String) : AdEvent()
    data class LayerAdded(val projectId: String, val layerType: LayerType) : AdEvent()
    object Cleared : AdEvent()
    data class ProjectRenamed2(val projectId: String) : AdEvent()
    object Refreshed : AdEvent()
    object Skipped : AdEvent()
    object ScreenShown : AdEvent()
    object Next : AdEvent()
    data class ProjectLayerParams(val projectId: String, val layerType: LayerType) : AdEvent()
    data class OptionalProjectLayerParams(val projectId: String?, val layerType: LayerType) : AdEvent()
    data class LayerOptionalProjectParams(val projectId: String?, val layerType: LayerType) : AdEvent()
    data class SubTabParams(val subTab: String) : AdEvent()
    data class HookParams(val hook: String) : AdEvent()
    data class HookOnlyParams(val hook: String) : AdEvent()
    /**
     * The answer is always present, while the free text is optional and null when none was
     * entered.
     */
    data class HookAnswerFreeTextParams(val hook: String, val answerSelected: String, val freeText: String?) : AdEvent()
    data class HookResultParams(val hook: String) : AdEvent()
    data class HookAnswerParams(val hook: String, val answerSelected: String) : AdEvent()
    object AbsentTabParams : AdEvent()
    /**
     * TemplateParams and TemplateAltParams have the same fields, so which one is sent is the only
     * difference a receiver can act on.
     */
    data class TemplateParams(val packageId: String, val projectId: String, val sceneType: SceneType, val triggerPoint: ImportPreviewState) : AdEvent()
    data class TemplateAltParams(val packageId: String, val projectId: String, val sceneType: SceneType, val triggerPoint: ImportPreviewState) : AdEvent()
    /**
     * Carries both media counts; SingleCountProject below carries only the original count.
     */
    data class CountedProject(val projectPackageId: String, val projectId: String, val projectType: SceneType, val originalMediaCount: Int, val replacedMediaCount: Int, val templateEditorTriggerPoint: ImportPreviewState) : AdEvent()
    data class SingleCountProject(val projectPackageId: String, val projectId: String, val projectType: SceneType, val originalMediaCount: Int, val templateEditorTriggerPoint: ImportPreviewState) : AdEvent()
    data class TypedMediaProject(val projectPackageId: String, val projectId: String, val projectType: SceneType, val originalMediaType: MediaType, val templateEditorTriggerPoint: ImportPreviewState) : AdEvent()
    /**
     * Records the media type before and after the replacement, next to the point where the
     * template editor was opened.
     */
    data class ReplacedMediaProject(val projectPackageId: String, val projectId: String, val projectType: SceneType, val originalMediaType: MediaType, val replacedMediaType: MediaType, val templateEditorTriggerPoint: ImportPreviewState) : AdEvent()
    data class OriginalTypeProject(val packageId: String, val projectId: String, val projectType: SceneType, val originalMediaType: MediaType, val templateEditorTriggerPoint: ImportPreviewState) : AdEvent()
    data class ProjectPackageParams(val packageId: String, val projectId: String, val projectType: SceneType, val originalMediaCount: Int, val replacedMediaCount: Int, val templateEditorTriggerPoint: ImportPreviewState) : AdEvent()
    object HiddenParams : AdEvent()
    object BlankParams : AdEvent()
    data class FeatureParams(val feature: UnlockFeature) : AdEvent()
    object EmptyWatermarkParams : AdEvent()
    data class LinkParams(val link: String) : AdEvent()
    data class ProjectIdQueryParams(val projectId: String) : AdEvent()
    /**
     * Unlike LayersList, this list's elements are non-null.
     */
    data class LayerTypeParams(val projectId: String?, val layers: List<LayerType>) : AdEvent()
    object NoneParams : AdEvent()
    data class ProjectKeyParams(val projectId: String) : AdEvent()
    object EmptyLayerParams : AdEvent()
    data class AdLoad(val type: AdFormat, val location: String, val responseId: String, val mediator: String, val network: String, val unitId: String) : AdEvent()
    /**
     * The exception may be null. Throwable doesn't override equals, so two events are equal only
     * when they hold the same exception object, or both hold null.
     */
    data class ErrorParams(val exception: Exception?) : AdEvent()
    /**
     * Revenue is a Float paired with its currency code; placement and network may be null, while
     * the source type and id are required.
     */
    data class AdRevenue(val adFormat: AdFormat, val location: String, val placement: String?, val sourceType: String, val sourceId: String, val network: String?, val currencyCode: String, val revenue: Float) : AdEvent()
    data class TriggerRequested(val requestTrigger: UploadCallback) : AdEvent()
    data class RewardClaimed(val rewardType: Reward.RewardGroupKey) : AdEvent()
    data class QaAnswered(val qaType: QAsSource) : AdEvent()
    object DismissedState : AdEvent()
    /**
     * The generated toString includes every field, the email and phone number among them, so
     * printing or logging this event writes them out.
     */
    data class TokensSpent(val reward: Reward, val email: String, val phoneNumber: String?, val tokensUsed: Long, val tokensRemaining: Long) : AdEvent()

    // The locked-resolution dialog: shown, closed on its main button, an ad-supported resolution
    // taken instead, and the upgrade opened.
    data class PositionChanged(val position: ExportIconSet) : AdEvent()
    /**
     * Selected, Rejected and the two PositionChanged events each hold one ExportIconSet and differ
     * only by type.
     */
    data class Selected(val position: ExportIconSet) : AdEvent()
    data class Rejected(val position: ExportIconSet) : AdEvent()
    data class PositionChanged2(val position: ExportIconSet) : AdEvent()

    data class RewardPositioned(val selected: Placement) : AdEvent()
    /**
     * A plain class, not a data class, so equals and hashCode come from Any: two instances with
     * the same values are still unequal. The project id array may be null.
     */
    class ExternalStorageAuth(val externalStorageAuthorization: ExternalStorageAuthorization, val authorizationType: AuthorizationType, val location: LocationType, val projectIds: Array<String>?) : AdEvent()
    /**
     * Attempted and completed counts are stored separately; this class doesn't check that
     * completed is at most attempted.
     */
    data class ImportCounts(val importsAttempted: Int, val importsCompleted: Int, val importSource: ImportSource) : AdEvent()
    data class JoinRanking(val joinRankingSource: JoinRankingSource) : AdEvent()
    data class ContentLocationParams(val contentItemId: String, val location: ContentLocation) : AdEvent()
    data class SignInPrompted(val signInPosition: ConfirmAction) : AdEvent()
    data class SignInPopupParams(val signInPopupType: CancelAction) : AdEvent()
    data class SignInPopupAltParams(val signInPopupType: CancelAction) : AdEvent()
    data class TabParams(val tab: LandingTab) : AdEvent()
    data class WatermarkParams(val projectId: String, val watermarkType: WatermarkType) : AdEvent()

    // Paywall and purchase events.

    /** The store had no offer for a configured product id. */
    data class SkuSelected(val sku: String) : AdEvent()

    /** A purchase was bought from the paywall, with the paywall's context. */
    data class PaywallRequest(
        val productId: String,
        val hook: String?,
        val numberOfSessions: Int,
        val isFirstPaywall: Boolean,
        val subscriptionTier: SubscriptionTier,
        val availableProducts: List<String>,
        val paywallType: PaywallType?,
    ) : AdEvent()

    /** A purchase flow from a hook ended without a purchase. */
    data class ProductHookRequest(val productId: String, val hook: String?) : AdEvent()

    /** A subscription purchase finished. */
    object PurchaseFinishedEvent : AdEvent()

    object Empty2: AdEvent()

    /**
     * A plain class whose hand-written members give it the value behavior of a data class with
     * these two fields.
     */
    class CodedFailure(val description: String?, val errorCode: String): AdEvent() {

        // Equal only to another CodedFailure whose description and errorCode both match; two null
        // descriptions count as a match.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CodedFailure) return false

            if (description != other.description) return false
            if (errorCode != other.errorCode) return false

            return true
        }

        // Starts from the description's hash, or 0 for null, then applies 31 * result + errorCode
        // hash. With a null description and errorCode "A" this gives 31 * 0 + 65 = 65.
        override fun hashCode(): Int {
            var result = description?.hashCode() ?: 0
            result = 31 * result + errorCode.hashCode()
            return result
        }

        // Builds the text from a decoded prefix, the description, a decoded separator, the error
        // code and a closing parenthesis; a null description is appended as "null".
        override fun toString(): String {
            return buildString {
                append(StringTable.decode("", 2867))
                append(description)
                append(StringTable.decode("", 111))
                append(errorCode)
                append(')')
            }
        }
    }

    /**
     * Wraps one non-null exception and defines equality, hashing and text from it.
     */
    class ExceptionFailure(val exception: Exception): AdEvent() {

        /**
         * Compares the wrapped exceptions with their own equals; if a ParseException is thrown
         * while comparing, the two events count as unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            try {
                if (other !is ExceptionFailure) return false

                if (exception != other.exception) return false
            } catch (e: ParseException) {
                return false
            }

            return true
        }

        /**
         * Uses the exception's own hash; if that throws a ParseException, the result is 0, which
         * stays consistent with equals returning false in the same case.
         */
        override fun hashCode(): Int {
            return try {
                exception.hashCode()
            } catch (e: ParseException) {
                0
            }
        }

        /**
         * A decoded prefix, then the exception's toString (usually its class name and message),
         * then a closing parenthesis.
         */
        override fun toString(): String {
            return buildString {
                append(StringTable.decode("", 3))
                append(exception)
                append(')')
            }
        }
    }
    object Idle5 : AdEvent()

    /** A step of the app failed with [error]. */
    data class Failed(val error: Result2) : AdEvent()


    /**
     * Its seven properties start as null, and only code inside this class can assign them.
     */
    class ErrorInfo protected constructor() : AdEvent() {
        // Only readable from outside; the values are filled in elsewhere.
        var code: AdFormat? = null
            private set
        var title: String? = null
            private set
        var label: String? = null
            private set
        var hint: String? = null
            private set
        var url: String? = null
            private set
        var source: String? = null
            private set
        var body: String? = null
            private set

        /**
         * Equal only when all seven properties match, with null equal to null.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ErrorInfo) return false

            if (code != other.code) return false
            if (title != other.title) return false
            if (label != other.label) return false
            if (hint != other.hint) return false
            if (url != other.url) return false
            if (source != other.source) return false
            if (body != other.body) return false

            return true
        }

        /**
         * Folds the seven properties in order with 31 * result + hash, counting null as 0. With
         * only title set to "A": 65, then 2015, 62465, 1936415, 60028865, and finally 1860894815
         * after body.
         */
        override fun hashCode(): Int {
            var result = code?.hashCode() ?: 0
            result = 31 * result + (title?.hashCode() ?: 0)
            result = 31 * result + (label?.hashCode() ?: 0)
            result = 31 * result + (hint?.hashCode() ?: 0)
            result = 31 * result + (url?.hashCode() ?: 0)
            result = 31 * result + (source?.hashCode() ?: 0)
            result = 31 * result + (body?.hashCode() ?: 0)
            return result
        }

        /**
         * Each property is preceded by its own decoded label and appended in declaration order;
         * null properties print as "null".
         */
        override fun toString(): String {
            return buildString {
                append(StringDecoder.decode(105, ""))
                append(code)
                append(StringDecoder.decode(13, ""))
                append(title)
                append(StringDecoder.decode(109, ""))
                append(label)
                append(StringDecoder.decode(131, ""))
                append(hint)
                append(StringDecoder.decode(126, ""))
                append(url)
                append(StringDecoder.decode(71, ""))
                append(source)
                append(StringDecoder.decode(111, ""))
                append(body)
                append(')')
            }
        }
    }


    /** The app's setup began. */
    object SetupStarted : AdEvent()

    /** Every setup step finished without a fatal error. */
    object SetupCompleted : AdEvent()

    /** A setup step failed fatally, for [reason]. */
    data class SetupFailed(val reason: String) : AdEvent()

    /**
     * Has the same fields as FullAdLoad and Loaded, but because the classes differ, equal field
     * values don't make events of different types equal.
     */
    data class Rewarded(
        val type: AdFormat,
        val location: String,
        val responseId: String,
        val unitId: String,
        val mediator: String,
        val network: String,
        val rewardContent: String
    ) : AdEvent()
    
    object Fallback : AdEvent()

    object StringDecoder2 : AdEvent()

    /**
     * An ad event with the identifiers and results reported for it.
     */
    data class AdEventData(
        val type: AdFormat,
        val location: String,
        val responseId: String,
        val unitId: String,
        val mediator: String,
        val network: String,
        val rewardContent: String,
        val error: String
    ) : AdEvent()
    /**
     * Empty and Idle are separate singletons, so a `when` must name each one.
     */
    object Empty : AdEvent()
    object Idle : AdEvent()

    /**
     * Response id, network and reward content default to null, so a request can be built before
     * those are known; type, location, unit id and mediator are required.
     */
    class AdRequest(val type: AdFormat,
                    val location: String,
                    val responseId: String? = null,
                    val unitId: String,
                    val mediator: String,
                    val network: String? = null,
                    val rewardContent: String? = null) : AdEvent() {

        /**
         * Compares all seven fields in turn and returns false at the first difference; a null
         * default equals only another null.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AdRequest) return false

            if (type != other.type) return false
            if (location != other.location) return false

            if (responseId != other.responseId) return false
            if (unitId != other.unitId) return false
            if (mediator != other.mediator) return false

            if (network != other.network) return false
            if (rewardContent != other.rewardContent) return false

            return true
        }

        /**
         * Combines the fields in declaration order with 31 * result + hash. The nullable fields
         * use Kotlin's hashCode on a nullable receiver, which gives 0 for null, so a missing
         * response id adds nothing beyond the multiplication.
         */
        override fun hashCode(): Int {
            var result = type.hashCode()
            result = 31 * result + location.hashCode()
            result = 31 * result + responseId.hashCode()

            result = 31 * result + unitId.hashCode()
            result = 31 * result + mediator.hashCode()
            result = 31 * result + network.hashCode()
            result = 31 * result + rewardContent.hashCode()

            return result
        }

        /**
         * Each field gets a decoded label followed by its value. The label call's second argument
         * is an empty string when the fresh key times a small factor divides evenly by the key,
         * and another decoded string otherwise.
         */
        override fun toString(): String {
            return buildString {
                // The field labels are stored encoded and decoded at runtime.
                var key = StringDecoder.key()
                append(StringDecoder.decode(138, if (key * 3 % key == 0) "" else StringTable.decode("", 8)))
                append(type)

                key = StringDecoder.key()
                append(StringDecoder.decode(3, if (key * 5 % key == 0) "" else StringTable.decode("", 82)))
                append(location)

                key = StringDecoder.key()
                append(StringDecoder.decode(-1, if (key * 3 % key == 0) "" else StringTable.decode("", 83)))
                append(responseId)

                key = StringDecoder.key()
                append(StringDecoder.decode(-70, if (key * 5 % key == 0) "" else StringTable.decode("", 39)))
                append(unitId)

                key = StringDecoder.key()
                append(StringDecoder.decode(178, if (key * 2 % key == 0) "" else StringDecoder.decode(104, "")))
                append(mediator)

                key = StringDecoder.key()
                append(StringDecoder.decode(245, if (key * 2 % key == 0) "" else StringDecoder.decode(18, "")))
                append(network)

                key = StringDecoder.key()
                append(StringDecoder.decode(2331, if (key * 4 % key == 0) "" else StringDecoder.decode(13, "")))
                append(rewardContent)

                append(')')
            }
        }
    }

    object Requested : AdEvent()

    /**
     * Holds the same seven ad fields as Rewarded and FullAdLoad, with none of them nullable.
     */
    data class Loaded(
        val type: AdFormat,
        val location: String,
        val responseId: String,
        val unitId: String,
        val mediator: String,
        val network: String,
        val rewardContent: String
    ) : AdEvent()

    // Layers.
    data class LayerPresetPlacement(val projectId: String?, val presetId: String, val layerType: LayerType?, val location: PlacementLocation) : AdEvent()

    // Projects: references, canvas settings and errors.
    data class ProjectKey(val projectId: String): AdEvent()
    /**
     * Pairs the project package id with a text description of the error.
     */
    data class ProjectError(val projectPackageId: String, val errorInfo: String): AdEvent()
    /**
     * Carries the canvas size, frame rate and background as given; none of them is checked here.
     */
    data class ProjectCanvas(val projectId: String, val projectWidth: Int, val projectHeight: Int, val frameRate: Int, val background: String): AdEvent()
    data class Exported(val elementId: String, val elementWidth: Int, val elementHeight: Int, val frameRate: Int): AdEvent()
    data class HookSelected(val hook: ads.trial.BelbevexHook): AdEvent()
    /**
     * ProjectsExport and Queued have the same source and id list, and only their type tells them
     * apart.
     */
    data class ProjectsExport(val source: Int, val projectIds: List<String>): AdEvent()
    data class Queued(val source: Int, val projectIds: List<String>): AdEvent()
    data class ShareStarted(val mimeType: String): AdEvent()
    /**
     * Both state and action are free-form strings.
     */
    data class ActionSelected(val state: String, val action: String): AdEvent()
    data class ProjectReference(val projectId: String): AdEvent()

    object Default: AdEvent()

    // Cloud backup downloads: started, succeeded (over the linked local project or not), cancelled;
    // and a download or upload stopped for want of cloud storage.
    object Stale : AdEvent()
    /**
     * The flag records whether the download was written over the linked local project.
     */
    data class Overridden(val overridden: Boolean) : AdEvent()
    object DownloadCancelled : AdEvent()
    object StorageFull : AdEvent()

    // Cloud backup uploads: started, cancelled, failed (with what failed), succeeded (over the
    // project's previous upload or not).
    object UploadStarted : AdEvent()
    object UploadCancelled : AdEvent()
    /**
     * Kind is a free-form string naming what failed.
     */
    data class UploadFailed(val kind: String) : AdEvent()
    /**
     * The flag records whether the upload replaced the project's previous upload.
     */
    data class UploadSucceeded(val overridden: Boolean) : AdEvent()
    /** The import of an opened file begins. */
    object Completed2 : AdEvent()

    // An effect category opened in the effect browser, one event a category, with the screen it was opened from.
    data class Opened2(val source: String?) : AdEvent()
    /**
     * Each of the following category events carries only an optional source string, the screen it
     * was opened from.
     */
    data class Created2(val source: String?) : AdEvent()
    data class TemplateProjectId(val source: String?) : AdEvent()
    data class LocalProjectId(val source: String?) : AdEvent()
    data class ArchivedProjectId(val source: String?) : AdEvent()
    data class Saved(val source: String?) : AdEvent()
    data class CloudProjectId(val source: String?) : AdEvent()
    data class ExportedProjectId(val source: String?) : AdEvent()
    data class ImportedProjectId(val source: String?) : AdEvent()
    data class RemoteProjectId(val source: String?) : AdEvent()
    data class Closed3(val source: String?) : AdEvent()
    data class DraftProjectId(val source: String?) : AdEvent()
    // The ranking profile: a new creator's accounts saved (which were filled in), accounts edited, sign-out.
    data class SocialAccountsState(val hasInstagram: Boolean, val hasTikTok: Boolean, val hasYouTube: Boolean) : AdEvent()
    /**
     * SocialAccountsEdited and SignOutClicked carry no data; only SocialAccountsState records
     * which accounts were filled in.
     */
    object SocialAccountsEdited : AdEvent()
    object SignOutClicked : AdEvent()
    /** Saving exported files to the device's storage: the files chosen, the save done or failed. */
    data class ProjectsSelected(val requestId: Int?, val paths: List<String>) : AdEvent()
    /**
     * The request id may be null; the path list is always present and may be empty.
     */
    data class SaveCompleted(val requestId: Int?, val paths: List<String>) : AdEvent()
    /**
     * Holds the exception directly; as a data class field it is compared with Throwable's equals,
     * which is identity.
     */
    data class SaveFailed(val requestId: Int?, val paths: List<String>, val error: Exception) : AdEvent()
    /** The tutorials screen: its video, forum, website and support links, a tip's link, getting started and the guide. */
    object VideoClicked : AdEvent()
    object ForumClicked : AdEvent()
    object WebsiteClicked : AdEvent()
    object SupportClicked : AdEvent()
    /**
     * The only tutorials event that carries the link it opened; the other buttons are singletons.
     */
    data class LinkClicked(val link: String) : AdEvent()
    object GettingStartedClicked : AdEvent()
    object TutorialClicked : AdEvent()
    /** The sign-in asked for before a shared project is imported: shown, declined or accepted. */
    data class SignInPopupShown(val source: DialogSource) : AdEvent()
    /**
     * Declined and accepted both keep the dialog source, so the same source can be traced from
     * shown through its outcome.
     */
    data class SignInDeclined(val source: DialogSource) : AdEvent()
    data class SignInAccepted(val source: DialogSource) : AdEvent()
    /** A shared project's image saved or its link copied (the sharing format set), or either shared. */
    data class ExportSnapshotRef(val exportSnapshot: ProjectExportInfo) : AdEvent()
    /**
     * ExportSnapshotRef and ExportSnapshotKey each hold one export snapshot and differ only in
     * type.
     */
    data class ExportSnapshotKey(val exportSnapshot: ProjectExportInfo) : AdEvent()
    /** A home feed card's action was used, with its target (the link, address or name it acts on). */
    data class FeedActionClicked(val target: String) : AdEvent()
    /** The experiences' script was loaded (from the settings, or the app's own) and handed to the engine. */
    data class ScriptLoaded(val script: String) : AdEvent()
    /** The app's data as handed to the experiences' script. */
    data class AppInfo(val json: org.json.JSONObject) : AdEvent()

    /** The home's bottom sheets: the premade content sheet opened, a ranking sheet left, joining the ranking, leaving it. */
    object Pending2 : AdEvent()
    /**
     * Disabled, Loading2 and Idle4 carry no data; each is one singleton, told apart only by its
     * type.
     */
    object Disabled : AdEvent()
    object Loading2 : AdEvent()
    object Idle4 : AdEvent()
}
