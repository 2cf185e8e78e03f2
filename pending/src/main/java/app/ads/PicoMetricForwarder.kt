package app.ads

import adformat.optionName
import analytics.AdEvent
import app.export2.EventSink
import deps.LazyValue
import app.startup.AnalyticsReporter
import tracking.trackAction
import tracking.trackRevenue

/**
 * Sends AdEvents to the AnalyticsReporter held in lazyPico. The reporter is reached through get()
 * only inside the forwarding calls, never in the constructor, so building this sink does not touch
 * the reporter. The first get() happens on the first event that has a branch below.
 */
class PicoMetricForwarder(private val lazyPico: LazyValue<AnalyticsReporter>): EventSink {
    /**
     * Every forwarded event except AdRevenue goes through here as a trackAction call, with the
     * metric's tag as the action and its map as the parameters. A change to this method reaches
     * all those events at once, but not the revenue path.
     */
    private fun sendMetric(picoMetric: PicoMetric) {
        // get() runs on each forwarded event. Nothing here catches, so anything it or trackAction
        // throws propagates to the caller of onEvent.
        lazyPico.get().trackAction(picoMetric.tag, picoMetric.map)
    }
    /**
     * Turns one AdEvent into one reporter call. Branches are tried top to bottom and the first
     * match wins, so if one event type were a subtype of another, only the earlier branch would
     * ever see it. This is an if-chain, not an exhaustive `when`, so a new AdEvent subtype
     * compiles without a branch here and is then dropped at the final else with no error. Dropped
     * events never call lazyPico.get().
     */
    override fun onEvent(event: AdEvent) {
        // The first nine checks are nested else blocks rather than else-if. The result is the same
        // as one flat chain: each event reaches at most one reporter call.
        if (event is AdEvent.Loaded) {
            // Arguments are positional and must follow PicoMetric.Loaded's parameter order. Where
            // neighbouring parameters share a type, a reordered argument still compiles and sends
            // the value under the wrong field.
            sendMetric(PicoMetric.Loaded(event.code, event.title, event.label, event.hint, event.url, event.source, event.body))
        } else {
            if (event is AdEvent.Shown2) {
                // From here to FullAdLoad the ad metrics take the same seven fields in one order:
                // type, location, responseId, unitId, mediator, network, rewardContent. Shown2
                // reads its type from adType. Keeping the order identical lets a change to one
                // branch be copied to the others.
                sendMetric(PicoMetric.Shown2(event.adType, event.location, event.responseId,event.unitId,  event.mediator, event.network, event.rewardContent))
            } else {
                if (event is AdEvent.Failed) {
                    // The same seven fields as Shown2 and Clicked, with the error appended as the
                    // eighth argument.
                    sendMetric(PicoMetric.Failed(event.type, event.location, event.responseId,event.unitId,  event.mediator, event.network, event.rewardContent, event.error))
                } else {
                    if (event is AdEvent.Clicked) {
                        sendMetric(PicoMetric.Clicked(event.type, event.location, event.responseId,event.unitId,  event.mediator, event.network, event.rewardContent))
                    } else {
                        if (event is AdEvent.FullAdLoad) {
                            sendMetric(PicoMetric.FullAdLoad(event.type, event.location, event.responseId,event.unitId,  event.mediator, event.network, event.rewardContent))
                        } else {
                            if (event is AdEvent.AdLoad) {
                                // Here unitId is passed last, after mediator and network, not
                                // right after responseId as in the branches above. rewardContent
                                // is not sent for this event. Keep the order in step with
                                // PicoMetric.AdLoad's parameters.
                                sendMetric(PicoMetric.AdLoad(event.type, event.location, event.responseId, event.mediator, event.network, event.unitId))
                            } else {
                                if (event is AdEvent.AdError) {
                                    // AdError carries only four fields. No responseId, mediator,
                                    // network or rewardContent goes with it.
                                    sendMetric(PicoMetric.AdError(event.type, event.location, event.unitId, event.error))
                                } else {
                                    if (event is AdEvent.AdStart) {
                                        // AdStart sends only the type. AdImpression below sends
                                        // only type and location.
                                        sendMetric(PicoMetric.AdStart(event.type))
                                    } else {
                                        if (event is AdEvent.AdImpression) {
                                            sendMetric(PicoMetric.AdImpression(event.type, event.location))
                                        } else if (event is AdEvent.AdRevenue) {
                                            // Revenue is the only event that skips PicoMetric and
                                            // sendMetric. It goes to trackRevenue with its own
                                            // eight positional arguments, and the ad format is
                                            // sent as its optionName rather than as the format
                                            // value. Changes to sendMetric or to a metric's tag or
                                            // map do not reach this call.
                                            lazyPico.get().trackRevenue(event.adFormat.optionName, event.location, event.placement, event.sourceType, event.sourceId, event.network, event.currencyCode, event.revenue)
                                        } else if (event is AdEvent.CreateNewProject) {
                                            // This is the one branch whose metric name differs
                                            // from the event name: CreateNewProject becomes
                                            // NewProjectCreated. A search by event name will not
                                            // find the metric.
                                            sendMetric(PicoMetric.NewProjectCreated(event.projectPackageId))
                                        } else if (event is AdEvent.ProjectKeyed) {
                                            sendMetric(PicoMetric.ProjectKeyed(event.projectId))
                                        } else if (event is AdEvent.LinkClick) {
                                            sendMetric(PicoMetric.LinkClick(event.link, event.source))
                                        } else if (event is AdEvent.LinkOpen) {
                                            sendMetric(PicoMetric.LinkOpen(event.link, event.source))
                                        } else if (event is AdEvent.EmptyParams) {
                                            sendMetric(PicoMetric.EmptyParams)
                                        } else if (event is AdEvent.AppSetupFailed) {
                                            sendMetric(PicoMetric.AppSetupFailed(event.setupError))
                                        } else if (event is AdEvent.Cancelled3) {
                                            sendMetric(PicoMetric.Cancelled3)
                                        } else if (event is AdEvent.OptionalProjectIdParams) {
                                            sendMetric(PicoMetric.OptionalProjectIdParams(event.projectId))
                                        } else if (event is AdEvent.OptionalProject) {
                                            sendMetric(PicoMetric.OptionalProject(event.projectId))
                                        } else if (event == AdEvent.Blank) {
                                            sendMetric(PicoMetric.Blank)
                                        } else if (event is AdEvent.OverrideChange) {
                                            sendMetric(PicoMetric.OverrideChange(event.overridden))
                                        } else if (event == AdEvent.Resume) {
                                            sendMetric(PicoMetric.Resume)
                                        } else if (event == AdEvent.Pause) {
                                            sendMetric(PicoMetric.Pause)
                                        } else if (event == AdEvent.Empty2) {
                                            sendMetric(PicoMetric.Empty2)
                                        } else if (event == AdEvent.Open) {
                                            sendMetric(PicoMetric.Open)
                                        } else if (event is AdEvent.OverrideSet) {
                                            sendMetric(PicoMetric.OverrideSet(event.overridden))
                                        } else if (event is AdEvent.Failed2) {
                                            sendMetric(PicoMetric.Failed2(event.kind))
                                        } else if (event == AdEvent.Started) {
                                            sendMetric(PicoMetric.Started)
                                        } else if (event == AdEvent.Closed2) {
                                            sendMetric(PicoMetric.Closed2)
                                        } else if (event is AdEvent.TriggerRequested) {
                                            sendMetric(PicoMetric.TriggerRequested(event.requestTrigger))
                                        } else if (event is AdEvent.Opened) {
                                            sendMetric(PicoMetric.Opened(event.projectId))
                                        } else if (event is AdEvent.Created) {
                                            sendMetric(PicoMetric.Created(event.projectId))
                                        } else if (event is AdEvent.ShareTargetsSelected) {
                                            // The order is tiktokAdded, youtubeAdded,
                                            // instagramAdded, and it must match the metric's
                                            // parameters. If two of them share a type, swapping
                                            // them compiles and misreports which targets were
                                            // added.
                                            sendMetric(
                                                PicoMetric.ShareTargetsSelected(
                                                    event.tiktokAdded,
                                                    event.youtubeAdded,
                                                    event.instagramAdded
                                                )
                                            )
                                        } else if (event is AdEvent.RewardClaimed) {
                                            sendMetric(PicoMetric.RewardClaimed(event.rewardType))
                                        } else if (event == AdEvent.Paused) {
                                            sendMetric(PicoMetric.Paused)
                                        } else if (event == AdEvent.Resumed) {
                                            sendMetric(PicoMetric.Resumed)
                                        } else if (event == AdEvent.Completed) {
                                            sendMetric(PicoMetric.Completed)
                                        } else if (event == AdEvent.Viewed) {
                                            sendMetric(PicoMetric.Viewed)
                                        } else if (event is AdEvent.QaAnswered) {
                                            sendMetric(PicoMetric.QaAnswered(event.qaType))
                                        } else if (event is AdEvent.TokensSpent) {
                                            // TokensSpent forwards the email and phone number
                                            // unchanged to trackAction, together with the reward,
                                            // tokensUsed and tokensRemaining.
                                            sendMetric(
                                                PicoMetric.TokensSpent(
                                                    event.reward,
                                                    event.email,
                                                    event.phoneNumber,
                                                    event.tokensUsed,
                                                    event.tokensRemaining
                                                )
                                            )
                                        } else if (event is AdEvent.PositionChanged) {
                                            // The metric receives position.value, the unwrapped
                                            // value, not the position object. PositionChanged2,
                                            // Selected and Rejected do the same, and TabParams
                                            // does likewise with tab.value.
                                            sendMetric(PicoMetric.PositionChanged(event.position.value))
                                        } else if (event is AdEvent.Selected) {
                                            sendMetric(PicoMetric.Selected(event.position.value))
                                        } else if (event is AdEvent.Rejected) {
                                            sendMetric(PicoMetric.Rejected(event.position.value))
                                        } else if (event is AdEvent.RewardPositioned) {
                                            sendMetric(PicoMetric.RewardPositioned(event.selected))
                                        } else if (event is AdEvent.Shown) {
                                            sendMetric(PicoMetric.Shown(event.projectId))
                                        } else if (event is AdEvent.Tapped) {
                                            sendMetric(PicoMetric.Tapped(event.projectId))
                                        } else if (event is AdEvent.Hidden) {
                                            sendMetric(PicoMetric.Hidden(event.projectId))
                                        } else if (event is AdEvent.Refreshed2) {
                                            sendMetric(PicoMetric.Refreshed2(event.projectId))
                                        } else if (event is AdEvent.Scrolled) {
                                            sendMetric(PicoMetric.Scrolled(event.projectId))
                                        } else if (event is AdEvent.ProjectStarted) {
                                            sendMetric(PicoMetric.ProjectStarted(event.projectId))
                                        } else if (event is AdEvent.EffectAdded) {
                                            // Five positional fields. isPremiumEffect and
                                            // isStandard sit apart in the list, so check both
                                            // positions against the metric when either moves.
                                            sendMetric(PicoMetric.EffectAdded(event.projectId, event.effectName, event.isPremiumEffect, event.layerType, event.isStandard))
                                        } else if (event is AdEvent.EffectApplied) {
                                            sendMetric(PicoMetric.EffectApplied(event.projectId, event.effectName))
                                        } else if (event is AdEvent.ProjectSaved) {
                                            sendMetric(PicoMetric.ProjectSaved(event.projectId))
                                        } else if (event is AdEvent.ProjectShared) {
                                            sendMetric(PicoMetric.ProjectShared(event.projectId))
                                        } else if (event is AdEvent.ProjectDeleted) {
                                            sendMetric(PicoMetric.ProjectDeleted(event.projectId))
                                        } else if (event is AdEvent.ProjectRenamed) {
                                            sendMetric(PicoMetric.ProjectRenamed(event.projectId))
                                        } else if (event is AdEvent.ProjectExported) {
                                            sendMetric(PicoMetric.ProjectExported(event.projectId))
                                        } else if (event is AdEvent.ProjectTagged) {
                                            sendMetric(PicoMetric.ProjectTagged(event.projectId))
                                        } else if (event is AdEvent.ProjectDuplicated) {
                                            sendMetric(PicoMetric.ProjectDuplicated(event.projectId))
                                        } else if (event is AdEvent.ProjectMoved) {
                                            sendMetric(PicoMetric.ProjectMoved(event.projectId))
                                        } else if (event is AdEvent.ProjectArchived) {
                                            sendMetric(PicoMetric.ProjectArchived(event.projectId))
                                        } else if (event is AdEvent.ProjectRestored) {
                                            sendMetric(PicoMetric.ProjectRestored(event.projectId))
                                        } else if (event is AdEvent.ProjectPublished) {
                                            sendMetric(PicoMetric.ProjectPublished(event.projectId))
                                        } else if (event is AdEvent.ProjectUnpublished) {
                                            sendMetric(PicoMetric.ProjectUnpublished(event.projectId))
                                        } else if (event is AdEvent.ProjectTemplateApplied) {
                                            sendMetric(PicoMetric.ProjectTemplateApplied(event.projectId))
                                        } else if (event is AdEvent.ProjectLocked) {
                                            sendMetric(PicoMetric.ProjectLocked(event.projectId))
                                        } else if (event is AdEvent.ProjectTitled) {
                                            sendMetric(PicoMetric.ProjectTitled(event.projectId))
                                        } else if (event is AdEvent.ProjectSettingsChanged) {
                                            // width, height and frameRate are positional. If width
                                            // and height share a type, swapping them still
                                            // compiles.
                                            sendMetric(PicoMetric.ProjectSettingsChanged(event.projectId, event.width, event.height, event.frameRate))
                                        } else if (event is AdEvent.ProjectLoaded2) {
                                            sendMetric(PicoMetric.ProjectLoaded2(event.projectId))
                                        } else if (event is AdEvent.ProjectImported) {
                                            sendMetric(PicoMetric.ProjectImported(event.projectId))
                                        } else if (event is AdEvent.Dismissed) {
                                            sendMetric(PicoMetric.Dismissed)
                                        } else if (event is AdEvent.ExportQrCode) {
                                            // Sends the export snapshot together with the QR code
                                            // generation error. ExportFailed below sends only the
                                            // snapshot.
                                            sendMetric(PicoMetric.ExportQrCode(event.exportSnapshot, event.qrCodeGenerationError))
                                        } else if (event is AdEvent.ExportFailed) {
                                            sendMetric(PicoMetric.ExportFailed(event.exportSnapshot))
                                        } else if (event is AdEvent.ExportFormatted) {
                                            sendMetric(PicoMetric.ExportFormatted(event.exportFormat))
                                        } else if (event is AdEvent.ExportFormatFallback) {
                                            sendMetric(PicoMetric.ExportFormatFallback(event.exportFormat))
                                        } else if (event is AdEvent.ExportFormatOnly) {
                                            sendMetric(PicoMetric.ExportFormatOnly(event.projectIds))
                                        } else if (event is AdEvent.ExportFormatSelected) {
                                            sendMetric(PicoMetric.ExportFormatSelected(event.format))
                                        } else if (event is AdEvent.ExportStarted2) {
                                            sendMetric(PicoMetric.ExportStarted2(event.snapshot))
                                        } else if (event is AdEvent.ExportCompleted) {
                                            sendMetric(PicoMetric.ExportCompleted(event.snapshot))
                                        } else if (event is AdEvent.NoExtras) {
                                            sendMetric(PicoMetric.NoExtras)
                                        } else if (event is AdEvent.ExportPage) {
                                            sendMetric(PicoMetric.ExportPage(event.page))
                                        } else if (event is AdEvent.ExternalStorageAuth) {
                                            // Four positional fields: authorization type, the
                                            // authorization value, location and projectIds.
                                            sendMetric(
                                                PicoMetric.ExternalStorageAuth(
                                                    event.authorizationType,
                                                    event.externalStorageAuthorization,
                                                    event.location,
                                                    event.projectIds
                                                )
                                            )
                                        } else if (event is AdEvent.Unspecified) {
                                            sendMetric(PicoMetric.Unspecified)
                                        } else if (event is AdEvent.LinkWithError) {
                                            sendMetric(PicoMetric.LinkWithError(event.link, event.errorInfo))
                                        } else if (event is AdEvent.Empty) {
                                            sendMetric(PicoMetric.Empty)
                                        } else if (event is AdEvent.LayersList) {
                                            sendMetric(PicoMetric.LayersList(event.projectId, event.layers))
                                        } else if (event is AdEvent.Default) {
                                            sendMetric(PicoMetric.Default)
                                        } else if (event is AdEvent.Blank2) {
                                            sendMetric(PicoMetric.Blank2)
                                        } else if (event is AdEvent.LinkOnly) {
                                            sendMetric(PicoMetric.LinkOnly(event.link))
                                        } else if (event is AdEvent.ImportCounts) {
                                            // importsAttempted comes before importsCompleted. Both
                                            // counts go to the metric as given, with no check that
                                            // the completed count stays within the attempted one.
                                            sendMetric(
                                                PicoMetric.ImportCounts(
                                                    event.importsAttempted,
                                                    event.importsCompleted,
                                                    event.importSource
                                                )
                                            )
                                        } else if (event is AdEvent.None) {
                                            sendMetric(PicoMetric.None)
                                        } else if (event is AdEvent.Dismissed3) {
                                            sendMetric(PicoMetric.Dismissed3)
                                        } else if (event is AdEvent.Cancelled2) {
                                            sendMetric(PicoMetric.Cancelled2)
                                        } else if (event is AdEvent.JoinRanking) {
                                            sendMetric(PicoMetric.JoinRanking(event.joinRankingSource))
                                        } else if (event is AdEvent.LayerProject) {
                                            sendMetric(PicoMetric.LayerProject(event.projectId, event.layerType))
                                        } else if (event is AdEvent.CurveLayer) {
                                            sendMetric(PicoMetric.CurveLayer(event.projectId, event.layerType, event.curveType))
                                        } else if (event is AdEvent.CurveLayerOptional) {
                                            sendMetric(PicoMetric.CurveLayerOptional(event.projectId, event.layerType, event.curveType))
                                        } else if (event is AdEvent.ProjectLayerRequest) {
                                            sendMetric(PicoMetric.ProjectLayerRequest(event.projectId, event.layerType))
                                        } else if (event is AdEvent.ProjectIdRequest) {
                                            sendMetric(PicoMetric.ProjectIdRequest(event.projectId))
                                        } else if (event is AdEvent.LayerPairRequest) {
                                            sendMetric(PicoMetric.LayerPairRequest(event.projectId, event.parentLayerType, event.childLayerType))
                                        } else if (event is AdEvent.SingleLayerRequest) {
                                            sendMetric(PicoMetric.SingleLayerRequest(event.projectId, event.layerType))
                                        } else if (event is AdEvent.IdleRequest) {
                                            sendMetric(PicoMetric.IdleRequest)
                                        } else if (event is AdEvent.ResolutionRequest) {
                                            // maxResolution comes before maxResolutionNoVideo.
                                            // Keep that order in step with the metric's
                                            // parameters.
                                            sendMetric(PicoMetric.ResolutionRequest(event.maxResolution, event.maxResolutionNoVideo))
                                        } else if (event is AdEvent.ResetRequest) {
                                            sendMetric(PicoMetric.ResetRequest)
                                        } else if (event is AdEvent.ProjectRefParams) {
                                            sendMetric(PicoMetric.ProjectRefParams(event.projectId))
                                        } else if (event is AdEvent.ProjectNameParams) {
                                            sendMetric(PicoMetric.ProjectNameParams(event.projectId))
                                        } else if (event is AdEvent.EmptyCategoryParams) {
                                            sendMetric(PicoMetric.EmptyCategoryParams)
                                        } else if (event is AdEvent.CategoryParams) {
                                            sendMetric(PicoMetric.CategoryParams(event.categoryId))
                                        } else if (event is AdEvent.ContentLocationParams) {
                                            sendMetric(PicoMetric.ContentLocationParams(event.contentItemId, event.location))
                                        } else if (event is AdEvent.EmptyLocationParams) {
                                            sendMetric(PicoMetric.EmptyLocationParams)
                                        } else if (event is AdEvent.ProjectDeleteRequest) {
                                            sendMetric(PicoMetric.ProjectDeleteRequest(event.projectId))
                                        } else if (event is AdEvent.CancelRequest) {
                                            sendMetric(PicoMetric.CancelRequest)
                                        } else if (event is AdEvent.CloseRequest) {
                                            sendMetric(PicoMetric.CloseRequest)
                                        } else if (event is AdEvent.ProductHookRequest) {
                                            sendMetric(PicoMetric.ProductHookRequest(event.productId, event.hook))
                                        } else if (event is AdEvent.PaywallRequest) {
                                            // Seven positional fields in the order of
                                            // PicoMetric.PaywallRequest's parameters.
                                            // numberOfSessions and isFirstPaywall sit between hook
                                            // and subscriptionTier.
                                            sendMetric(
                                                PicoMetric.PaywallRequest(
                                                    event.productId,
                                                    event.hook,
                                                    event.numberOfSessions,
                                                    event.isFirstPaywall,
                                                    event.subscriptionTier,
                                                    event.availableProducts,
                                                    event.paywallType
                                                )
                                            )
                                        } else if (event is AdEvent.ClearRequest) {
                                            sendMetric(PicoMetric.ClearRequest)
                                        } else if (event is AdEvent.OptionalProjectRequest) {
                                            sendMetric(PicoMetric.OptionalProjectRequest(event.projectId))
                                        } else if (event is AdEvent.LayerListRequest) {
                                            sendMetric(PicoMetric.LayerListRequest(event.projectId, event.layers))
                                        } else if (event is AdEvent.RefreshRequest) {
                                            sendMetric(PicoMetric.RefreshRequest)
                                        } else if (event is AdEvent.SyncRequest) {
                                            sendMetric(PicoMetric.SyncRequest)
                                        } else if (event is AdEvent.PauseRequest) {
                                            sendMetric(PicoMetric.PauseRequest)
                                        } else if (event is AdEvent.ResumeRequest) {
                                            sendMetric(PicoMetric.ResumeRequest)
                                        } else if (event is AdEvent.StopRequest) {
                                            sendMetric(PicoMetric.StopRequest)
                                        } else if (event is AdEvent.ProjectQueryRequest) {
                                            sendMetric(PicoMetric.ProjectQueryRequest(event.projectId))
                                        } else if (event is AdEvent.ProjectFetchRequest) {
                                            sendMetric(PicoMetric.ProjectFetchRequest(event.projectId))
                                        } else if (event is AdEvent.PaywallWithBackButton) {
                                            // withAndroidBackButton sits between availableProducts
                                            // and paywallType. PaywallBasic and
                                            // PaywallWithProductList send the other three fields
                                            // in the same order and differ only in the metric
                                            // type.
                                            sendMetric(
                                                PicoMetric.PaywallWithBackButton(
                                                    event.hook,
                                                    event.availableProducts,
                                                    event.withAndroidBackButton,
                                                    event.paywallType
                                                )
                                            )
                                        } else if (event is AdEvent.PaywallBasic) {
                                            sendMetric(
                                                PicoMetric.PaywallBasic(
                                                    event.hook,
                                                    event.availableProducts,
                                                    event.paywallType
                                                )
                                            )
                                        } else if (event is AdEvent.PaywallWithProductList) {
                                            sendMetric(
                                                PicoMetric.PaywallWithProductList(
                                                    event.hook,
                                                    event.availableProducts,
                                                    event.paywallType
                                                )
                                            )
                                        } else if (event is AdEvent.ProjectInfo2) {
                                            sendMetric(PicoMetric.ProjectInfo2(event.projectId))
                                        } else if (event is AdEvent.CallToAction) {
                                            sendMetric(PicoMetric.CallToAction(event.hook, event.ctaId))
                                        } else if (event is AdEvent.Hook) {
                                            // Hook sends withAndroidBackButton next to the hook.
                                            // HookRoute below sends the hook alone.
                                            sendMetric(PicoMetric.Hook(event.hook, event.withAndroidBackButton))
                                        } else if (event is AdEvent.HookRoute) {
                                            sendMetric(PicoMetric.HookRoute(event.hook))
                                        } else if (event is AdEvent.LayerPreset) {
                                            sendMetric(PicoMetric.LayerPreset(event.projectId, event.presetId, event.layerType))
                                        } else if (event is AdEvent.ProjectLayer) {
                                            sendMetric(PicoMetric.ProjectLayer(event.projectId, event.layerType))
                                        } else if (event is AdEvent.Exit) {
                                            sendMetric(PicoMetric.Exit)
                                        } else if (event is AdEvent.PresetList) {
                                            sendMetric(PicoMetric.PresetList(event.presetIds))
                                        } else if (event is AdEvent.ProjectPackage) {
                                            sendMetric(PicoMetric.ProjectPackage(event.projectPackageId))
                                        } else if (event is AdEvent.LayerLocation) {
                                            sendMetric(PicoMetric.LayerLocation(event.projectId, event.presetId, event.layerType, event.location))
                                        } else if (event is AdEvent.ProjectShare) {
                                            sendMetric(PicoMetric.ProjectShare(event.projectId))
                                        } else if (event is AdEvent.ProjectSettings) {
                                            // projectWidth and projectHeight come before frameRate
                                            // and background. This is a different event and metric
                                            // from ProjectSettingsChanged above, which has no
                                            // background.
                                            sendMetric(
                                                PicoMetric.ProjectSettings(
                                                    event.projectId,
                                                    event.projectWidth,
                                                    event.projectHeight,
                                                    event.frameRate,
                                                    event.background
                                                )
                                            )
                                        } else if (event is AdEvent.ProjectLoaded) {
                                            sendMetric(PicoMetric.ProjectLoaded(event.projectId))
                                        } else if (event is AdEvent.PackageError) {
                                            sendMetric(PicoMetric.PackageError(event.projectPackageId, event.errorInfo))
                                        } else if (event is AdEvent.PackageAuthored) {
                                            // authorFirebaseId is forwarded as received, next to
                                            // the packageId.
                                            sendMetric(PicoMetric.PackageAuthored(event.packageId, event.authorFirebaseId))
                                        } else if (event is AdEvent.PackageSelected) {
                                            sendMetric(PicoMetric.PackageSelected(event.packageId))
                                        } else if (event is AdEvent.PackageDeleted) {
                                            sendMetric(PicoMetric.PackageDeleted(event.packageId))
                                        } else if (event is AdEvent.PackageOpened) {
                                            sendMetric(PicoMetric.PackageOpened(event.packageId))
                                        } else if (event is AdEvent.ProjectCreated) {
                                            sendMetric(PicoMetric.ProjectCreated(event.projectId, event.packageId, event.sceneType))
                                        } else if (event is AdEvent.ExportStarted) {
                                            sendMetric(PicoMetric.ExportStarted(event.exportSnapshot))
                                        } else if (event is AdEvent.ExportFinished) {
                                            sendMetric(PicoMetric.ExportFinished(event.exportSnapshot))
                                        } else if (event is AdEvent.PackageFailed) {
                                            sendMetric(PicoMetric.PackageFailed(event.packageName, event.error))
                                        } else if (event is AdEvent.Cancelled) {
                                            sendMetric(PicoMetric.Cancelled)
                                        } else if (event is AdEvent.Dismissed2) {
                                            sendMetric(PicoMetric.Dismissed2)
                                        } else if (event is AdEvent.Paused2) {
                                            sendMetric(PicoMetric.Paused2)
                                        } else if (event is AdEvent.Closed) {
                                            sendMetric(PicoMetric.Closed)
                                        } else if (event is AdEvent.Retry) {
                                            sendMetric(PicoMetric.Retry)
                                        } else if (event is AdEvent.SocialLinked) {
                                            sendMetric(PicoMetric.SocialLinked(event.socialMedia))
                                        } else if (event is AdEvent.ProjectRemoved) {
                                            sendMetric(PicoMetric.ProjectRemoved(event.projectId))
                                        } else if (event is AdEvent.PositionChanged2) {
                                            sendMetric(PicoMetric.PositionChanged2(event.position.value))
                                        } else if (event is AdEvent.LayerAdded) {
                                            sendMetric(PicoMetric.LayerAdded(event.projectId, event.layerType))
                                        } else if (event is AdEvent.Cleared) {
                                            sendMetric(PicoMetric.Cleared)
                                        } else if (event is AdEvent.ProjectRenamed2) {
                                            sendMetric(PicoMetric.ProjectRenamed2(event.projectId))
                                        } else if (event is AdEvent.Refreshed) {
                                            sendMetric(PicoMetric.Refreshed)
                                        } else if (event is AdEvent.SignInPrompted) {
                                            sendMetric(PicoMetric.SignInPrompted(event.signInPosition))
                                        } else if (event is AdEvent.Skipped) {
                                            sendMetric(PicoMetric.Skipped)
                                        } else if (event is AdEvent.ErrorParams) {
                                            // The exception object itself is passed to the metric.
                                            // How it is turned into a parameter is left to
                                            // PicoMetric.ErrorParams.
                                            sendMetric(PicoMetric.ErrorParams(event.exception))
                                        } else if (event is AdEvent.SignInPopupParams) {
                                            sendMetric(PicoMetric.SignInPopupParams(event.signInPopupType))
                                        } else if (event is AdEvent.SignInPopupAltParams) {
                                            sendMetric(PicoMetric.SignInPopupAltParams(event.signInPopupType))
                                        } else if (event is AdEvent.ProjectLayerParams) {
                                            sendMetric(PicoMetric.ProjectLayerParams(event.projectId, event.layerType))
                                        } else if (event is AdEvent.OptionalProjectLayerParams) {
                                            sendMetric(
                                                PicoMetric.OptionalProjectLayerParams(
                                                    event.projectId,
                                                    event.layerType
                                                )
                                            )
                                        } else if (event is AdEvent.LayerOptionalProjectParams) {
                                            sendMetric(
                                                PicoMetric.LayerOptionalProjectParams(
                                                    event.projectId,
                                                    event.layerType
                                                )
                                            )
                                        } else if (event is AdEvent.SubTabParams) {
                                            sendMetric(PicoMetric.SubTabParams(event.subTab))
                                        } else if (event is AdEvent.HookParams) {
                                            sendMetric(PicoMetric.HookParams(event.hook))
                                        } else if (event is AdEvent.HookOnlyParams) {
                                            sendMetric(PicoMetric.HookOnlyParams(event.hook))
                                        } else if (event is AdEvent.HookAnswerFreeTextParams) {
                                            // answerSelected comes before freeText.
                                            // HookAnswerParams below sends the same first two
                                            // fields without freeText.
                                            sendMetric(
                                                PicoMetric.HookAnswerFreeTextParams(
                                                    event.hook,
                                                    event.answerSelected,
                                                    event.freeText
                                                )
                                            )
                                        } else if (event is AdEvent.HookResultParams) {
                                            sendMetric(PicoMetric.HookResultParams(event.hook))
                                        } else if (event is AdEvent.HookAnswerParams) {
                                            sendMetric(
                                                PicoMetric.HookAnswerParams(
                                                    event.hook,
                                                    event.answerSelected
                                                )
                                            )
                                        } else if (event is AdEvent.TabParams) {
                                            sendMetric(PicoMetric.TabParams(event.tab.value))
                                        } else if (event is AdEvent.AbsentTabParams) {
                                            sendMetric(PicoMetric.AbsentTabParams)
                                        } else if (event is AdEvent.TemplateParams) {
                                            sendMetric(
                                                PicoMetric.TemplateParams(
                                                    event.packageId,
                                                    event.projectId,
                                                    event.sceneType,
                                                    event.triggerPoint
                                                )
                                            )
                                        } else if (event is AdEvent.TemplateAltParams) {
                                            sendMetric(
                                                PicoMetric.TemplateAltParams(
                                                    event.packageId,
                                                    event.projectId,
                                                    event.sceneType,
                                                    event.triggerPoint
                                                )
                                            )
                                        } else if (event is AdEvent.CountedProject) {
                                            // This branch and ProjectPackageParams send both
                                            // originalMediaCount and replacedMediaCount.
                                            // SingleCountProject sends only the original count.
                                            // TypedMediaProject, ReplacedMediaProject and
                                            // OriginalTypeProject send media types instead of
                                            // counts. Every one of them passes
                                            // templateEditorTriggerPoint last.
                                            sendMetric(
                                                PicoMetric.CountedProject(
                                                    event.projectPackageId,
                                                    event.projectId,
                                                    event.projectType,
                                                    event.originalMediaCount,
                                                    event.replacedMediaCount,
                                                    event.templateEditorTriggerPoint
                                                )
                                            )
                                        } else if (event is AdEvent.SingleCountProject) {
                                            sendMetric(
                                                PicoMetric.SingleCountProject(
                                                    event.projectPackageId,
                                                    event.projectId,
                                                    event.projectType,
                                                    event.originalMediaCount,
                                                    event.templateEditorTriggerPoint
                                                )
                                            )
                                        } else if (event is AdEvent.TypedMediaProject) {
                                            sendMetric(
                                                PicoMetric.TypedMediaProject(
                                                    event.projectPackageId,
                                                    event.projectId,
                                                    event.projectType,
                                                    event.originalMediaType,
                                                    event.templateEditorTriggerPoint
                                                )
                                            )
                                        } else if (event is AdEvent.ReplacedMediaProject) {
                                            sendMetric(
                                                PicoMetric.ReplacedMediaProject(
                                                    event.projectPackageId,
                                                    event.projectId,
                                                    event.projectType,
                                                    event.originalMediaType,
                                                    event.replacedMediaType,
                                                    event.templateEditorTriggerPoint
                                                )
                                            )
                                        } else if (event is AdEvent.OriginalTypeProject) {
                                            // Reads event.packageId in the first position, where
                                            // the branches above read projectPackageId.
                                            sendMetric(
                                                PicoMetric.OriginalTypeProject(
                                                    event.packageId,
                                                    event.projectId,
                                                    event.projectType,
                                                    event.originalMediaType,
                                                    event.templateEditorTriggerPoint
                                                )
                                            )
                                        } else if (event is AdEvent.ProjectPackageParams) {
                                            sendMetric(
                                                PicoMetric.ProjectPackageParams(
                                                    event.packageId,
                                                    event.projectId,
                                                    event.projectType,
                                                    event.originalMediaCount,
                                                    event.replacedMediaCount,
                                                    event.templateEditorTriggerPoint
                                                )
                                            )
                                        } else if (event is AdEvent.HiddenParams) {
                                            sendMetric(PicoMetric.HiddenParams)
                                        } else if (event is AdEvent.BlankParams) {
                                            sendMetric(PicoMetric.BlankParams)
                                        } else if (event is AdEvent.FeatureParams) {
                                            sendMetric(PicoMetric.FeatureParams(event.feature))
                                        } else if (event is AdEvent.EmptyWatermarkParams) {
                                            sendMetric(PicoMetric.EmptyWatermarkParams)
                                        } else if (event is AdEvent.LinkParams) {
                                            sendMetric(PicoMetric.LinkParams(event.link))
                                        } else if (event is AdEvent.ProjectIdQueryParams) {
                                            sendMetric(PicoMetric.ProjectIdQueryParams(event.projectId))
                                        } else if (event is AdEvent.LayerTypeParams) {
                                            sendMetric(PicoMetric.LayerTypeParams(event.projectId, event.layers))
                                        } else if (event is AdEvent.NoneParams) {
                                            sendMetric(PicoMetric.NoneParams)
                                        } else if (event is AdEvent.ProjectKeyParams) {
                                            sendMetric(PicoMetric.ProjectKeyParams(event.projectId))
                                        } else if (event is AdEvent.WatermarkParams) {
                                            sendMetric(PicoMetric.WatermarkParams(event.projectId, event.watermarkType))
                                        } else if (event is AdEvent.EmptyLayerParams) {
                                            // This is the last forwarded type. Any event past this
                                            // point reaches the empty else and is not sent.
                                            sendMetric(PicoMetric.EmptyLayerParams)
                                        } else {
                                            // the remaining events are not forwarded to Pico
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
