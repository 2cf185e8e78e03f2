/*
 * Reports analytics events through one coroutine that drains an unbounded action channel, so state
 * changes, event tracking and info-provider registration are applied one at a time in the order
 * they were sent. The public calls setState, track and addAdditionalInfoProvider only enqueue
 * actions, and track first filters events by action kind. Each event handled while not paused is
 * combined with base info, additional info and merged custom parameters into an EventRecord for
 * the event manager. The tracking and consent flags are cached here and written through to
 * TrackingSettings.
 */
package analytics

import app.serialization2.PrimitiveMap
import app.startup.AnalyticsReporter
import com.dormevan.pico.domain.entities.PicoEvent
import com.dormevan.pico.domain.entities.additionalInfo.pico.AdditionalInfoProvider
import com.dormevan.pico.domain.entities.additionalInfo.pico.EventAdditionalInfo
import dispatchers.DispatcherProvider
import app.either.InfoProvider
import app.either.UserContext
import app.either.DeviceInfo
import app.either.TimeZoneData
import app.either.fetchEither
import eventinfo.BaseInfoProvider
import app.analytics2.EventRecord
import app.proto.AnalyticsLogger
import app.proto.emit
import app.logging.prefix.withPrefixCategory
import events.DebugEvent
import settings.TrackingSettings
import events.EventManager
import error.toDebugInfo
import additionalinfo.fetchAdditionalInfoEither
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import functional.Either
import functional.valueOrNull
import util.StringDecoder
import strings.KeyedDecoder

internal class AnalyticsReporterImpl(
    private val eventManager: EventManager,
    private val baseInfoProvider: BaseInfoProvider,
    private val additionalInfoProvider: AdditionalInfoProvider,
    private val trackingSettings: TrackingSettings,
    spiderSense: AnalyticsLogger,
    dispatcherProvider: DispatcherProvider,
) : AnalyticsReporter {

    /**
     * Messages consumed by the loop in init; each kind maps to one branch of its when.
     */
    private sealed class TrackingAction {
        class SetState(val state: AnalyticsReporter.PicoState) : TrackingAction()
        class TrackEvent(val event: PicoEvent) : TrackingAction()
        class AddInfoProvider(val provider: InfoProvider) : TrackingAction()
    }

    /**
     * Logger with a fixed category prefix, used for every warning and error emitted below.
     */
    private val spiderSense = spiderSense.withPrefixCategory(StringDecoder.decode("", -60))

    /**
     * Current state, starting at PicoState.initial(); only the loop in init writes it.
     */
    private var _state = MutableStateFlow(AnalyticsReporter.PicoState.initial())

    /**
     * Unlimited capacity lets the non-suspending callers use trySend without it failing for lack
     * of buffer space.
     */
    private val actionsChannel = Channel<TrackingAction>(capacity = Channel.UNLIMITED)
    private val scope = CoroutineScope(dispatcherProvider.default())

    /**
     * Both lists start empty, so by default no kind is listed and shouldTrack passes every event;
     * the setters replace a whole list at once.
     */
    private var allowedActionKinds: List<String> = emptyList()
    private var ignoredActionKinds: List<String> = emptyList()

    /**
     * Appended only from the loop, and read by collectAdditionalInfo in registration order.
     */
    private val additionalInfoProviders = mutableListOf<InfoProvider>()

    /**
     * Read once from settings at construction; after that the setters keep this cache and the
     * stored setting in step.
     */
    private var trackingEnabled = trackingSettings.isTrackingEnabled()
    private var personalizedAdsEnabled = trackingSettings.isConsentGiven()

    init {
        scope.launch {
            // Runs for the life of the scope; receive suspends while the channel is empty.
            while (true) {
                when (val command = actionsChannel.receive()) {
                    is TrackingAction.SetState -> {
                        val newState = command.state
                        // A repeated state is skipped, so eventManager sees only real changes, and
                        // it is told before _state changes.
                        if (_state.value != newState) {
                            eventManager.updateState(newState)
                            _state.value = newState
                        }
                    }
                    is TrackingAction.TrackEvent -> when (_state.value) {
                        // Events arriving while paused are dropped, not held for later; ACTIVE and
                        // RESTRICTED are handled the same way.
                        AnalyticsReporter.PicoState.PAUSED -> Unit
                        AnalyticsReporter.PicoState.ACTIVE -> handleEvent(command.event)
                        AnalyticsReporter.PicoState.RESTRICTED -> handleEvent(command.event)
                    }
                    is TrackingAction.AddInfoProvider -> additionalInfoProviders.add(command.provider)
                }
            }
        }
    }

    /**
     * Takes effect when the loop reaches it, so an event tracked right after this call is judged
     * against the new state.
     */
    fun setState(state: AnalyticsReporter.PicoState) {
        actionsChannel.trySend(TrackingAction.SetState(state))
    }

    override fun addAdditionalInfoProvider(userAdditionalInfoProvider: InfoProvider) {
        actionsChannel.trySend(TrackingAction.AddInfoProvider(userAdditionalInfoProvider))
    }

    /**
     * Each registered provider is queried in order; a failure is logged as a warning and skipped,
     * so the other providers' data is still kept, and with no providers the result is an empty
     * map.
     */
    override suspend fun collectAdditionalInfo(): PrimitiveMap {
        val additionalInfoList = ArrayList<PrimitiveMap>()
        additionalInfoProviders.forEach { getAdditionalInfoEither ->
            val result = fetchEither(getAdditionalInfoEither)
            if (result is Either.Left) {
                spiderSense.emit(
                    category = listOf(
                        StringDecoder.decode("", 2809),
                        StringDecoder.decode("", -29)
                    ),
                    severity = DebugEvent.ErrorCategory.WARNING,
                    description = StringDecoder.decode("", 6),
                    info = result.error.toDebugInfo(),
                )
            }
            val data = result?.valueOrNull()
            if (data != null) {
                additionalInfoList.add(data)
            }
        }
        return mergeUserInfo(additionalInfoList)
    }

    override fun setAllowedActionKinds(actionKinds: List<String>) {
        allowedActionKinds = actionKinds
    }

    override fun setIgnoredActionKinds(actionKinds: List<String>) {
        ignoredActionKinds = actionKinds
    }

    /**
     * The kind filter runs right away on the caller's thread with the current flags, while the
     * paused check happens later in the loop.
     */
    override fun track(event: PicoEvent) {
        val isValid = shouldTrack(event)
        if (isValid) {
            actionsChannel.trySend(TrackingAction.TrackEvent(event))
        }
    }

    /**
     * Events whose kind is in neither list are always tracked; a listed kind is tracked
     * only while the setting that belongs to its list is enabled.
     */
    private fun shouldTrack(event: PicoEvent): Boolean {
        // If the serialized data has no such key, or its value isn't a String, the event is
        // tracked whatever the lists hold. With allowed ["tap"] and tracking disabled, a "tap"
        // event is rejected; a kind in both lists passes if either flag is on.
        val actionKind = event.data.serialize()[StringDecoder.decode("", 3)] as? String ?: return true
        val isAllowedKind = allowedActionKinds.contains(actionKind)
        val isIgnoredKind = ignoredActionKinds.contains(actionKind)
        return (!isAllowedKind && !isIgnoredKind) ||
            (isAllowedKind && isTrackingEnabled()) ||
            (isIgnoredKind && isPersonalizedAdsEnabled())
    }

    /**
     * Persists the flag, then updates the cache, which affects only later track calls and not
     * events already queued.
     */
    override fun setTrackingEnabled(value: Boolean) {
        trackingSettings.setTrackingEnabled(value)
        this@AnalyticsReporterImpl.trackingEnabled = value
    }

    override fun isTrackingEnabled(): Boolean =
        this@AnalyticsReporterImpl.trackingEnabled

    override fun isPersonalizedAdsEnabled(): Boolean =
        this@AnalyticsReporterImpl.personalizedAdsEnabled

    override fun setPersonalizedAds(value: Boolean) {
        trackingSettings.setConsentGiven(value)
        this@AnalyticsReporterImpl.personalizedAdsEnabled = value
    }

    /**
     * Builds the user info from the Pico additional info.
     *
     * If the additional info can't be fetched, the error is logged and null is returned.
     */
    override suspend fun fetchUserInfo(): UserContext? {
        return when (val infoResult = additionalInfoProvider.fetchAdditionalInfoEither()) {
            is Either.Left -> {
                val err = infoResult.error

                spiderSense.emit(
                    category = listOf(
                        KeyedDecoder.decode(145, ""),
                        KeyedDecoder.decode(5, "")
                    ),
                    severity = DebugEvent.ErrorCategory.ERROR,
                    description = KeyedDecoder.decode(235, ""),
                    info = err.toDebugInfo(),
                )
                null
            }
            is Either.Right -> {
                // Only a successful fetch reaches buildUserInfo.
                val additionalInfo = infoResult.value

                buildUserInfo(additionalInfo)
            }
        }
    }

    /**
     * Steps run in order: base info, then additional info. If either fetch fails, an error is
     * logged and the event is dropped before it reaches eventManager.
     */
    private suspend fun handleEvent(event: PicoEvent) {
        val baseEither = baseInfoProvider.getBaseInfo()
        val baseInfo = when (baseEither) {
            is Either.Right -> baseEither.value
            is Either.Left -> {
                spiderSense.emit(
                    category = listOf(KeyedDecoder.decode(1029, ""), KeyedDecoder.decode(-27, "")),
                    severity = DebugEvent.ErrorCategory.ERROR,
                    description = KeyedDecoder.decode(6, ""),
                    info = baseEither.error.toDebugInfo(),
                )
                return
            }
        }

        val addEither = additionalInfoProvider.fetchAdditionalInfoEither()
        val additionalInfo = when (addEither) {
            is Either.Right -> addEither.value
            is Either.Left -> {
                spiderSense.emit(
                    category = listOf(KeyedDecoder.decode(-12, ""), KeyedDecoder.decode(-30, "")),
                    severity = DebugEvent.ErrorCategory.ERROR,
                    description = KeyedDecoder.decode(5, ""),
                    info = addEither.error.toDebugInfo(),
                )
                return
            }
        }

        // Custom parameters come from the registered providers, separately from the additional
        // info fetched above.
        val customParameters = collectAdditionalInfo().serialize()

        val record = EventRecord(
            event,
            baseInfo,
            additionalInfo,
            customParameters,
        )
        eventManager.handleEvent(record)
    }

    private fun buildUserInfo(picoAdditionalInfo: EventAdditionalInfo):
        UserContext {
        // Segments are carried only for Segmented experiments; every other case gives an empty
        // map.
        val segmentsData = when (val exp = picoAdditionalInfo.experiment) {
            is EventAdditionalInfo.Experiment.Segmented -> exp.segments
            else -> emptyMap()
        }
        return UserContext(
            picoAdditionalInfo.device.software.country,
            picoAdditionalInfo.device.software.language,
            picoAdditionalInfo.device.software.language,
            picoAdditionalInfo.device.software.locale,
            picoAdditionalInfo.app.version,
            picoAdditionalInfo.app.bundleVersion,
            picoAdditionalInfo.install.occurredBeforeTracking,
            picoAdditionalInfo.experiment?.let { it is EventAdditionalInfo.Experiment.Baseline },
            picoAdditionalInfo.monetization.everythingIsFree,
            TimeZoneData(
                picoAdditionalInfo.device.software.timezone.gmtOffsetSeconds,
                picoAdditionalInfo.device.software.timezone.name,
                picoAdditionalInfo.device.software.timezone.isDaylightSaving,
            ),
            DeviceInfo(
                picoAdditionalInfo.device.software.osVersionApi,
                picoAdditionalInfo.device.software.osVersionRelease,
                picoAdditionalInfo.device.software.osBuildId,
                picoAdditionalInfo.device.hardware.screenSizeInches,
                picoAdditionalInfo.device.hardware.manufacturer,
                picoAdditionalInfo.device.hardware.model,
            ),
            segmentsData,
        )
    }

    /**
     * Starts from an empty map and applies the providers' maps in list order.
     */
    private fun mergeUserInfo(additionalPropertiesList: List<PrimitiveMap>): PrimitiveMap {
        val additionalProperties = PrimitiveMap()
        additionalPropertiesList.forEach { entry ->
            additionalProperties.putAll(entry)
        }
        return additionalProperties
    }
}
