/*
 * Turns each incoming app event into at most one analytics call on a reporter that is obtained
 * lazily. onEvent runs the event through one long chain of checks, and the first check that passes
 * rebuilds the event's fields as the matching MetricEvent. That metric goes to sendMetric, which
 * reads its tag and map and passes them to trackActionEvent. Revenue events bypass that path and
 * call trackRevenueEvent directly. The only state is the injected Lazy, so calls do not depend on
 * each other, and an event that no check matches leads to no reporter call and no error.
 */
package app.ads

import app.bundle.optionName
import app.export2.AdEvent
import app.ads.AdEvent as MetricEvent
import app.export2.EventSink
import dagger.Lazy
import app.startup.AnalyticsReporter
import app.additionalinfo.trackActionEvent
import app.additionalinfo.trackRevenueEvent

/**
 * Two classes share the simple name AdEvent here. Unqualified AdEvent is app.export2.AdEvent, the
 * incoming event, because an explicit import takes precedence over a type in the file's own
 * package. app.ads.AdEvent, the outgoing metric, is reachable only through the MetricEvent alias.
 * The forwarder keeps nothing between calls, so events are reported in the order, and on the
 * thread, in which the caller delivers them to onEvent.
 */
class PicoMetricForwarder(private val lazyPico: Lazy<AnalyticsReporter>): EventSink {
    /**
     * Every forwarded metric except revenue passes through this one method, so it is the single
     * point where action metrics meet the reporter. lazyPico.get() runs on each send. A dagger
     * Lazy creates its value on the first get and returns that same instance afterwards, so the
     * reporter is not built until the first metric goes out, and later sends reuse it. Nothing
     * here catches exceptions, so a failure in get() or in trackActionEvent propagates to whoever
     * called onEvent.
     */
    private fun sendMetric(metric: MetricEvent) {
        // The metric decides both what is recorded and under which name, because tag and map are
        // read from the MetricEvent object. Renaming a metric or changing its parameters is
        // therefore done in the MetricEvent class, not in this file. trackActionEvent is imported
        // from app.additionalinfo and called with the reporter as its receiver.
        lazyPico.get().trackActionEvent(metric.tag, metric.map)
    }
    /**
     * Dispatch is a plain if/else chain rather than a when over a sealed type, so the compiler
     * raises nothing when AdEvent gains a subtype. A new event falls through to the final else and
     * is dropped until a branch is added for it. Checks run top to bottom and only the first
     * passing one sends, so if an event class ever extends another listed class, the subtype's
     * branch has to sit above the supertype's. A late branch such as EmptyLayerParams runs only
     * after every check above it has failed.
     */
    override fun onEvent(event: AdEvent) {
        // The first eight checks, Loaded through AdStart, are each nested inside the else of the
        // one before, and from AdImpression onward the chain is flat else-if. The nesting changes
        // nothing: each else body runs only when every test above it failed, which is the same
        // rule the flat chain follows. A new branch can be added at either level.
        if (event is AdEvent.Loaded) {
            // Arguments are positional and must follow MetricEvent.Loaded's parameter order. Where
            // neighbouring parameters share a type, a reordered argument still compiles and sends
            // the value under the wrong field.
            sendMetric(MetricEvent.Loaded(event.type, event.location, event.responseId, event.unitId, event.mediator, event.network, event.rewardContent))
        } else {
            // An AdEvent.Rewarded is recorded as MetricEvent.Shown2, so the tag that reaches the
            // reporter comes from Shown2. Anyone tracing that recorded metric back to its source
            // has to look for Rewarded, since no incoming event in this file is named Shown2.
            if (event is AdEvent.Rewarded) {
                // From here to FullAdLoad the ad metrics take the same seven fields in one order:
                // type, location, responseId, unitId, mediator, network, rewardContent. Keeping
                // the order identical lets a change to one branch be copied to the others.
                sendMetric(MetricEvent.Shown2(event.type, event.location, event.responseId,event.unitId,  event.mediator, event.network, event.rewardContent))
            } else {
                // AdEventData is reported as MetricEvent.Failed. Of the seven-field ad group it is
                // the only branch with an eighth argument, event.error, placed after
                // rewardContent. How that error is turned into map entries is decided by
                // MetricEvent.Failed.
                if (event is AdEvent.AdEventData) {
                    sendMetric(MetricEvent.Failed(event.type, event.location, event.responseId,event.unitId,  event.mediator, event.network, event.rewardContent, event.error))
                } else {
                    // AdRequest is reported as MetricEvent.Clicked, with the same seven fields in
                    // the same order as its neighbours. The recorded name again differs from the
                    // incoming event's name.
                    if (event is AdEvent.AdRequest) {
                        sendMetric(MetricEvent.Clicked(event.type, event.location, event.responseId,event.unitId,  event.mediator, event.network, event.rewardContent))
                    } else {
                        // FullAdLoad and AdLoad are separate branches with separate metrics.
                        // FullAdLoad is tested first and keeps rewardContent, while AdLoad, below,
                        // sends six fields without it.
                        if (event is AdEvent.FullAdLoad) {
                            sendMetric(MetricEvent.FullAdLoad(event.type, event.location, event.responseId,event.unitId,  event.mediator, event.network, event.rewardContent))
                        } else {
                            if (event is AdEvent.AdLoad) {
                                // rewardContent is not sent for this event. Keep the order in
                                // step with MetricEvent.AdLoad's parameters.
                                sendMetric(MetricEvent.AdLoad(event.type, event.location, event.responseId, event.unitId, event.mediator, event.network))
                            } else {
                                // AdError sends a reduced field set: type, location, unitId and
                                // error. responseId, mediator, network and rewardContent are not
                                // passed, so unlike the branches above, this metric carries no
                                // responseId linking it to a particular ad response.
                                if (event is AdEvent.AdError) {
                                    sendMetric(MetricEvent.AdError(event.type, event.location, event.unitId, event.error))
                                } else {
                                    // AdStart passes type alone, so no location, unit or network
                                    // reaches the reporter for this event.
                                    if (event is AdEvent.AdStart) {
                                        sendMetric(MetricEvent.AdStart(event.type))
                                    } else {
                                        // AdImpression passes type and location only, dropping the
                                        // unit, response and network fields that the load and show
                                        // branches above carry.
                                        if (event is AdEvent.AdImpression) {
                                            sendMetric(MetricEvent.AdImpression(event.type, event.location))
                                        } else if (event is AdEvent.AdRevenue) {
                                            // Revenue is the only event that skips MetricEvent and
                                            // sendMetric. It goes to trackRevenue with its own
                                            // eight positional arguments, and the ad format is
                                            // sent as its optionName rather than as the format
                                            // value. Changes to sendMetric or to a metric's tag or
                                            // map do not reach this call.
                                            lazyPico.get().trackRevenueEvent(event.adFormat.optionName(), event.location, event.placement, event.sourceType, event.sourceId, event.network, event.currencyCode, event.revenue)
                                        } else if (event is AdEvent.CreateNewProject) {
                                            // CreateNewProject is reported as NewProjectCreated
                                            // and carries projectPackageId rather than a
                                            // projectId, unlike the project-keyed branches further
                                            // down.
                                            sendMetric(MetricEvent.NewProjectCreated(event.projectPackageId))
                                        } else if (event is AdEvent.ProjectKeyed) {
                                            // ProjectKeyed, and each single-id branch like it
                                            // below, copies one field straight across. The value
                                            // is neither checked nor transformed here, so whatever
                                            // the event holds is sent as it is.
                                            sendMetric(MetricEvent.ProjectKeyed(event.projectId))
                                        } else if (event is AdEvent.LinkClick) {
                                            // LinkClick and LinkOpen both take link first and
                                            // source second. The two metrics differ only in class,
                                            // and so in the tag each one reports.
                                            sendMetric(MetricEvent.LinkClick(event.link, event.source))
                                        } else if (event is AdEvent.LinkOpen) {
                                            sendMetric(MetricEvent.LinkOpen(event.link, event.source))
                                        } else if (event is AdEvent.EmptyParams) {
                                            // Branches such as this one pass a MetricEvent object
                                            // with no constructor arguments. The recorded metric
                                            // then carries nothing from the incoming event beyond
                                            // the fact that it happened.
                                            sendMetric(MetricEvent.EmptyParams)
                                        } else if (event is AdEvent.AppSetupFailed) {
                                            // AppSetupFailed forwards setupError unchanged.
                                            // Converting it into a parameter value is left to
                                            // MetricEvent.AppSetupFailed.
                                            sendMetric(MetricEvent.AppSetupFailed(event.setupError))
                                        } else if (event is AdEvent.Cancelled3) {
                                            sendMetric(MetricEvent.Cancelled3)
                                        } else if (event is AdEvent.OptionalProjectIdParams) {
                                            // OptionalProjectIdParams and OptionalProject both
                                            // pass projectId through with no default applied here.
                                            // If the field is nullable, a null value reaches the
                                            // metric unchanged.
                                            sendMetric(MetricEvent.OptionalProjectIdParams(event.projectId))
                                        } else if (event is AdEvent.OptionalProject) {
                                            sendMetric(MetricEvent.OptionalProject(event.projectId))
                                        } else if (event == AdEvent.Blank) {
                                            // Some object-like events are matched with == and
                                            // others, such as Dismissed or Unspecified, with is.
                                            // For a Kotlin object with no equals override, both
                                            // tests accept only that single instance. == calls
                                            // equals, so overriding equals on an event type would
                                            // change which events this branch accepts, while is
                                            // depends only on the runtime type.
                                            sendMetric(MetricEvent.Blank)
                                        } else if (event is AdEvent.OverrideChange) {
                                            // OverrideChange and OverrideSet, further down, both
                                            // pass overridden but report under different metric
                                            // classes.
                                            sendMetric(MetricEvent.OverrideChange(event.overridden))
                                        } else if (event == AdEvent.Resume) {
                                            // Resume and Pause here are distinct from Resumed,
                                            // Paused and Paused2 further down. Each incoming event
                                            // has its own branch and its own metric, and none of
                                            // them is merged with another.
                                            sendMetric(MetricEvent.Resume)
                                        } else if (event == AdEvent.Pause) {
                                            sendMetric(MetricEvent.Pause)
                                        } else if (event == AdEvent.Empty2) {
                                            sendMetric(MetricEvent.Empty2)
                                        } else if (event == AdEvent.Open) {
                                            sendMetric(MetricEvent.Open)
                                        } else if (event is AdEvent.OverrideSet) {
                                            sendMetric(MetricEvent.OverrideSet(event.overridden))
                                        } else if (event is AdEvent.Failed2) {
                                            // Failed2 forwards only kind. It shares nothing with
                                            // the ad-failure branch, AdEventData, which is
                                            // reported as MetricEvent.Failed.
                                            sendMetric(MetricEvent.Failed2(event.kind))
                                        } else if (event == AdEvent.Started) {
                                            sendMetric(MetricEvent.Started)
                                        } else if (event == AdEvent.Closed2) {
                                            sendMetric(MetricEvent.Closed2)
                                        } else if (event is AdEvent.TriggerRequested) {
                                            // TriggerRequested forwards requestTrigger as its
                                            // single parameter, with no other context attached.
                                            sendMetric(MetricEvent.TriggerRequested(event.requestTrigger))
                                        } else if (event is AdEvent.Opened) {
                                            // Opened and Created each carry projectId only.
                                            // Created is separate from CreateNewProject and from
                                            // ProjectCreated, which send different fields.
                                            sendMetric(MetricEvent.Opened(event.projectId))
                                        } else if (event is AdEvent.Created) {
                                            sendMetric(MetricEvent.Created(event.projectId))
                                        } else if (event is AdEvent.ShareTargetsSelected) {
                                            // The three values go in the order tiktok, youtube,
                                            // instagram and are matched to ShareTargetsSelected's
                                            // parameters by position. If they share a type,
                                            // swapping two still compiles and records one target's
                                            // value under another target's name.
                                            sendMetric(
                                                MetricEvent.ShareTargetsSelected(
                                                    event.tiktokAdded,
                                                    event.youtubeAdded,
                                                    event.instagramAdded
                                                )
                                            )
                                        } else if (event is AdEvent.RewardClaimed) {
                                            // RewardClaimed forwards rewardType. It is unrelated
                                            // to the Rewarded ad branch at the top, which is
                                            // reported as Shown2.
                                            sendMetric(MetricEvent.RewardClaimed(event.rewardType))
                                        } else if (event == AdEvent.Paused) {
                                            // Paused, Resumed, Completed and Viewed are matched
                                            // with == and send argument-free metrics of the same
                                            // names.
                                            sendMetric(MetricEvent.Paused)
                                        } else if (event == AdEvent.Resumed) {
                                            sendMetric(MetricEvent.Resumed)
                                        } else if (event == AdEvent.Completed) {
                                            sendMetric(MetricEvent.Completed)
                                        } else if (event == AdEvent.Viewed) {
                                            sendMetric(MetricEvent.Viewed)
                                        } else if (event is AdEvent.QaAnswered) {
                                            // QaAnswered forwards qaType only.
                                            sendMetric(MetricEvent.QaAnswered(event.qaType))
                                        } else if (event is AdEvent.TokensSpent) {
                                            // Five positional values, ending with tokensUsed and
                                            // then tokensRemaining. If those two are the same
                                            // numeric type, a swapped pair compiles: an event with
                                            // 3 used and 7 remaining would be recorded as 7 used
                                            // and 3 remaining.
                                            sendMetric(
                                                MetricEvent.TokensSpent(
                                                    event.reward,
                                                    event.email,
                                                    event.phoneNumber,
                                                    event.tokensUsed,
                                                    event.tokensRemaining
                                                )
                                            )
                                        } else if (event is AdEvent.PositionChanged) {
                                            // The position wrapper is unwrapped here, so the
                                            // metric receives position.value, not the wrapper
                                            // object. Selected, Rejected and PositionChanged2
                                            // unwrap position the same way, and TabParams unwraps
                                            // tab. A change to the wrapper's value type therefore
                                            // reaches all of those metrics.
                                            sendMetric(MetricEvent.PositionChanged(event.position.value))
                                        } else if (event is AdEvent.Selected) {
                                            sendMetric(MetricEvent.Selected(event.position.value))
                                        } else if (event is AdEvent.Rejected) {
                                            sendMetric(MetricEvent.Rejected(event.position.value))
                                        } else if (event is AdEvent.RewardPositioned) {
                                            // RewardPositioned forwards selected as it is, with no
                                            // unwrapping, unlike the position branches just above.
                                            sendMetric(MetricEvent.RewardPositioned(event.selected))
                                        } else if (event is AdEvent.Shown) {
                                            // From Shown through Scrolled, each event is reported
                                            // under a metric of the same name carrying only
                                            // projectId.
                                            sendMetric(MetricEvent.Shown(event.projectId))
                                        } else if (event is AdEvent.Tapped) {
                                            sendMetric(MetricEvent.Tapped(event.projectId))
                                        } else if (event is AdEvent.Hidden) {
                                            sendMetric(MetricEvent.Hidden(event.projectId))
                                        } else if (event is AdEvent.Refreshed2) {
                                            sendMetric(MetricEvent.Refreshed2(event.projectId))
                                        } else if (event is AdEvent.Scrolled) {
                                            sendMetric(MetricEvent.Scrolled(event.projectId))
                                        } else if (event is AdEvent.ProjectStarted) {
                                            // ProjectStarted passes only projectId. Wider project
                                            // data is sent by other branches, such as
                                            // ProjectSettingsChanged and ProjectCreated.
                                            sendMetric(MetricEvent.ProjectStarted(event.projectId))
                                        } else if (event is AdEvent.EffectAdded) {
                                            // EffectAdded sends five values in the order
                                            // projectId, effectName, isPremiumEffect, layerType,
                                            // isStandard. If isPremiumEffect and isStandard are
                                            // both Booleans, a swap between them still compiles
                                            // even though they are not adjacent, so check the
                                            // order against the constructor when editing.
                                            sendMetric(MetricEvent.EffectAdded(event.projectId, event.effectName, event.isPremiumEffect, event.layerType, event.isStandard))
                                        } else if (event is AdEvent.EffectApplied) {
                                            // EffectApplied sends only projectId and effectName, a
                                            // subset of what EffectAdded sends.
                                            sendMetric(MetricEvent.EffectApplied(event.projectId, event.effectName))
                                        } else if (event is AdEvent.ProjectSaved) {
                                            // ProjectSaved through ProjectTitled form a run of
                                            // single-projectId branches, each sending a metric of
                                            // the same name. Adding one more follows the same
                                            // one-line pattern.
                                            sendMetric(MetricEvent.ProjectSaved(event.projectId))
                                        } else if (event is AdEvent.ProjectShared) {
                                            sendMetric(MetricEvent.ProjectShared(event.projectId))
                                        } else if (event is AdEvent.ProjectDeleted) {
                                            sendMetric(MetricEvent.ProjectDeleted(event.projectId))
                                        } else if (event is AdEvent.ProjectRenamed) {
                                            sendMetric(MetricEvent.ProjectRenamed(event.projectId))
                                        } else if (event is AdEvent.ProjectExported) {
                                            sendMetric(MetricEvent.ProjectExported(event.projectId))
                                        } else if (event is AdEvent.ProjectTagged) {
                                            sendMetric(MetricEvent.ProjectTagged(event.projectId))
                                        } else if (event is AdEvent.ProjectDuplicated) {
                                            sendMetric(MetricEvent.ProjectDuplicated(event.projectId))
                                        } else if (event is AdEvent.ProjectMoved) {
                                            sendMetric(MetricEvent.ProjectMoved(event.projectId))
                                        } else if (event is AdEvent.ProjectArchived) {
                                            sendMetric(MetricEvent.ProjectArchived(event.projectId))
                                        } else if (event is AdEvent.ProjectRestored) {
                                            sendMetric(MetricEvent.ProjectRestored(event.projectId))
                                        } else if (event is AdEvent.ProjectPublished) {
                                            sendMetric(MetricEvent.ProjectPublished(event.projectId))
                                        } else if (event is AdEvent.ProjectUnpublished) {
                                            sendMetric(MetricEvent.ProjectUnpublished(event.projectId))
                                        } else if (event is AdEvent.ProjectTemplateApplied) {
                                            sendMetric(MetricEvent.ProjectTemplateApplied(event.projectId))
                                        } else if (event is AdEvent.ProjectLocked) {
                                            sendMetric(MetricEvent.ProjectLocked(event.projectId))
                                        } else if (event is AdEvent.ProjectTitled) {
                                            sendMetric(MetricEvent.ProjectTitled(event.projectId))
                                        } else if (event is AdEvent.ProjectSettingsChanged) {
                                            // Width, height and frameRate follow projectId in that
                                            // order. Width and height are adjacent, so if they
                                            // share a type, swapping them compiles: a 1080 by 1920
                                            // project would be recorded as 1920 by 1080.
                                            // ProjectCanvas, further down, sends similar data
                                            // through a different metric class.
                                            sendMetric(MetricEvent.ProjectSettingsChanged(event.projectId, event.width, event.height, event.frameRate))
                                        } else if (event is AdEvent.ProjectLoaded2) {
                                            // ProjectLoaded2 and ProjectLoaded are separate
                                            // incoming types with separate metrics, and both carry
                                            // projectId only.
                                            sendMetric(MetricEvent.ProjectLoaded2(event.projectId))
                                        } else if (event is AdEvent.ProjectImported) {
                                            sendMetric(MetricEvent.ProjectImported(event.projectId))
                                        } else if (event is AdEvent.Dismissed) {
                                            // Dismissed, Dismissed2 and Dismissed3 are each
                                            // matched with is and mapped one to one onto metrics
                                            // of the same names.
                                            sendMetric(MetricEvent.Dismissed)
                                        } else if (event is AdEvent.ExportQrCode) {
                                            // ExportQrCode passes the whole exportSnapshot plus
                                            // qrCodeGenerationError. How the snapshot is flattened
                                            // into map entries is up to the metric class.
                                            sendMetric(MetricEvent.ExportQrCode(event.exportSnapshot, event.qrCodeGenerationError))
                                        } else if (event is AdEvent.ExportFailed) {
                                            sendMetric(MetricEvent.ExportFailed(event.exportSnapshot))
                                        } else if (event is AdEvent.ExportFormatted) {
                                            // ExportFormatted and ExportFormatFallback both
                                            // forward exportFormat and differ only in the metric
                                            // class they report.
                                            sendMetric(MetricEvent.ExportFormatted(event.exportFormat))
                                        } else if (event is AdEvent.ExportFormatFallback) {
                                            sendMetric(MetricEvent.ExportFormatFallback(event.exportFormat))
                                        } else if (event is AdEvent.ExportFormatOnly) {
                                            // ExportFormatOnly forwards projectIds unchanged as
                                            // one argument. Any joining or counting of the ids is
                                            // left to the metric.
                                            sendMetric(MetricEvent.ExportFormatOnly(event.projectIds))
                                        } else if (event is AdEvent.ExportFormatSelected) {
                                            // ExportFormatSelected reads format, not exportFormat,
                                            // from its event.
                                            sendMetric(MetricEvent.ExportFormatSelected(event.format))
                                        } else if (event is AdEvent.ExportStarted2) {
                                            // ExportStarted2 and ExportCompleted read snapshot,
                                            // while ExportStarted and ExportFinished further down
                                            // read exportSnapshot. The two pairs are separate
                                            // events and separate metrics.
                                            sendMetric(MetricEvent.ExportStarted2(event.snapshot))
                                        } else if (event is AdEvent.ExportCompleted) {
                                            sendMetric(MetricEvent.ExportCompleted(event.snapshot))
                                        } else if (event is AdEvent.NoExtras) {
                                            sendMetric(MetricEvent.NoExtras)
                                        } else if (event is AdEvent.ExportPage) {
                                            // ExportPage forwards page unchanged.
                                            sendMetric(MetricEvent.ExportPage(event.page))
                                        } else if (event is AdEvent.ExternalStorageAuth) {
                                            // Four positional fields: the permission answer,
                                            // how far access reaches, location and projectIds.
                                            sendMetric(
                                                MetricEvent.ExternalStorageAuth(
                                                    event.externalStorageAuthorization,
                                                    event.authorizationType,
                                                    event.location,
                                                    event.projectIds
                                                )
                                            )
                                        } else if (event is AdEvent.Unspecified) {
                                            sendMetric(MetricEvent.Unspecified)
                                        } else if (event is AdEvent.LinkWithError) {
                                            // LinkWithError sends link and errorInfo, while
                                            // LinkOnly below sends link alone.
                                            sendMetric(MetricEvent.LinkWithError(event.link, event.errorInfo))
                                        } else if (event is AdEvent.Empty) {
                                            sendMetric(MetricEvent.Empty)
                                        } else if (event is AdEvent.LayersList) {
                                            // LayersList passes projectId and layers.
                                            // LayerListRequest and LayerTypeParams below take the
                                            // same two fields but report under their own metric
                                            // classes.
                                            sendMetric(MetricEvent.LayersList(event.projectId, event.layers))
                                        } else if (event is AdEvent.Default) {
                                            sendMetric(MetricEvent.Default)
                                        } else if (event is AdEvent.Blank2) {
                                            sendMetric(MetricEvent.Blank2)
                                        } else if (event is AdEvent.LinkOnly) {
                                            sendMetric(MetricEvent.LinkOnly(event.link))
                                        } else if (event is AdEvent.ImportCounts) {
                                            // Three positional values: importsAttempted,
                                            // importsCompleted, importSource. The two counts are
                                            // adjacent, so if they share a type a swap compiles,
                                            // and 5 attempted with 3 completed would be recorded
                                            // as 3 attempted with 5 completed.
                                            sendMetric(
                                                MetricEvent.ImportCounts(
                                                    event.importsAttempted,
                                                    event.importsCompleted,
                                                    event.importSource
                                                )
                                            )
                                        } else if (event is AdEvent.None) {
                                            sendMetric(MetricEvent.None)
                                        } else if (event is AdEvent.Dismissed3) {
                                            sendMetric(MetricEvent.Dismissed3)
                                        } else if (event is AdEvent.Cancelled2) {
                                            sendMetric(MetricEvent.Cancelled2)
                                        } else if (event is AdEvent.JoinRanking) {
                                            // JoinRanking forwards joinRankingSource only.
                                            sendMetric(MetricEvent.JoinRanking(event.joinRankingSource))
                                        } else if (event is AdEvent.LayerProject) {
                                            sendMetric(MetricEvent.LayerProject(event.projectId, event.layerType))
                                        } else if (event is AdEvent.CurveLayer) {
                                            // CurveLayer and CurveLayerOptional take the same
                                            // three values, projectId, layerType and curveType, in
                                            // the same order. Only the metric class, and so the
                                            // reported tag, differs.
                                            sendMetric(MetricEvent.CurveLayer(event.projectId, event.layerType, event.curveType))
                                        } else if (event is AdEvent.CurveLayerOptional) {
                                            sendMetric(MetricEvent.CurveLayerOptional(event.projectId, event.layerType, event.curveType))
                                        } else if (event is AdEvent.ProjectLayerRequest) {
                                            sendMetric(MetricEvent.ProjectLayerRequest(event.projectId, event.layerType))
                                        } else if (event is AdEvent.ProjectIdRequest) {
                                            sendMetric(MetricEvent.ProjectIdRequest(event.projectId))
                                        } else if (event is AdEvent.LayerPairRequest) {
                                            // parentLayerType comes before childLayerType. If both
                                            // have the same type, reversing them compiles and
                                            // records the parent as the child.
                                            sendMetric(MetricEvent.LayerPairRequest(event.projectId, event.parentLayerType, event.childLayerType))
                                        } else if (event is AdEvent.SingleLayerRequest) {
                                            sendMetric(MetricEvent.SingleLayerRequest(event.projectId, event.layerType))
                                        } else if (event is AdEvent.IdleRequest) {
                                            sendMetric(MetricEvent.IdleRequest)
                                        } else if (event is AdEvent.ResolutionRequest) {
                                            // maxResolution goes first and maxResolutionNoVideo
                                            // second. If they share a type, reversing them
                                            // compiles and swaps the two values in the recorded
                                            // metric.
                                            sendMetric(MetricEvent.ResolutionRequest(event.maxResolution, event.maxResolutionNoVideo))
                                        } else if (event is AdEvent.ResetRequest) {
                                            sendMetric(MetricEvent.ResetRequest)
                                        } else if (event is AdEvent.ProjectRefParams) {
                                            sendMetric(MetricEvent.ProjectRefParams(event.projectId))
                                        } else if (event is AdEvent.ProjectNameParams) {
                                            sendMetric(MetricEvent.ProjectNameParams(event.projectId))
                                        } else if (event is AdEvent.EmptyCategoryParams) {
                                            sendMetric(MetricEvent.EmptyCategoryParams)
                                        } else if (event is AdEvent.CategoryParams) {
                                            // CategoryParams forwards categoryId, while
                                            // EmptyCategoryParams just above sends no data.
                                            sendMetric(MetricEvent.CategoryParams(event.categoryId))
                                        } else if (event is AdEvent.ContentLocationParams) {
                                            // ContentLocationParams passes contentItemId first and
                                            // location second.
                                            sendMetric(MetricEvent.ContentLocationParams(event.contentItemId, event.location))
                                        } else if (event is AdEvent.EmptyLocationParams) {
                                            sendMetric(MetricEvent.EmptyLocationParams)
                                        } else if (event is AdEvent.ProjectDeleteRequest) {
                                            sendMetric(MetricEvent.ProjectDeleteRequest(event.projectId))
                                        } else if (event is AdEvent.CancelRequest) {
                                            sendMetric(MetricEvent.CancelRequest)
                                        } else if (event is AdEvent.CloseRequest) {
                                            sendMetric(MetricEvent.CloseRequest)
                                        } else if (event is AdEvent.ProductHookRequest) {
                                            // ProductHookRequest passes productId and then hook.
                                            // PaywallRequest below begins with the same two and
                                            // adds five more.
                                            sendMetric(MetricEvent.ProductHookRequest(event.productId, event.hook))
                                        } else if (event is AdEvent.PaywallRequest) {
                                            // Seven positional fields in the order of
                                            // MetricEvent.PaywallRequest's parameters.
                                            // numberOfSessions and isFirstPaywall sit between hook
                                            // and subscriptionTier.
                                            sendMetric(
                                                MetricEvent.PaywallRequest(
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
                                            sendMetric(MetricEvent.ClearRequest)
                                        } else if (event is AdEvent.OptionalProjectRequest) {
                                            sendMetric(MetricEvent.OptionalProjectRequest(event.projectId))
                                        } else if (event is AdEvent.LayerListRequest) {
                                            sendMetric(MetricEvent.LayerListRequest(event.projectId, event.layers))
                                        } else if (event is AdEvent.RefreshRequest) {
                                            // RefreshRequest, SyncRequest, PauseRequest,
                                            // ResumeRequest and StopRequest each send an
                                            // argument-free metric. None of them carries a project
                                            // or layer id.
                                            sendMetric(MetricEvent.RefreshRequest)
                                        } else if (event is AdEvent.SyncRequest) {
                                            sendMetric(MetricEvent.SyncRequest)
                                        } else if (event is AdEvent.PauseRequest) {
                                            sendMetric(MetricEvent.PauseRequest)
                                        } else if (event is AdEvent.ResumeRequest) {
                                            sendMetric(MetricEvent.ResumeRequest)
                                        } else if (event is AdEvent.StopRequest) {
                                            sendMetric(MetricEvent.StopRequest)
                                        } else if (event is AdEvent.ProjectQueryRequest) {
                                            // ProjectQueryRequest and ProjectFetchRequest both
                                            // forward projectId only.
                                            sendMetric(MetricEvent.ProjectQueryRequest(event.projectId))
                                        } else if (event is AdEvent.ProjectFetchRequest) {
                                            sendMetric(MetricEvent.ProjectFetchRequest(event.projectId))
                                        } else if (event is AdEvent.PaywallWithBackButton) {
                                            // Four positional values: hook, availableProducts,
                                            // withAndroidBackButton, paywallType. Compared with
                                            // PaywallBasic below, only withAndroidBackButton is
                                            // added, in third place.
                                            sendMetric(
                                                MetricEvent.PaywallWithBackButton(
                                                    event.hook,
                                                    event.availableProducts,
                                                    event.withAndroidBackButton,
                                                    event.paywallType
                                                )
                                            )
                                        } else if (event is AdEvent.PaywallBasic) {
                                            // PaywallBasic and PaywallWithProductList take the
                                            // same three values in the same order and differ only
                                            // in metric class.
                                            sendMetric(
                                                MetricEvent.PaywallBasic(
                                                    event.hook,
                                                    event.availableProducts,
                                                    event.paywallType
                                                )
                                            )
                                        } else if (event is AdEvent.PaywallWithProductList) {
                                            sendMetric(
                                                MetricEvent.PaywallWithProductList(
                                                    event.hook,
                                                    event.availableProducts,
                                                    event.paywallType
                                                )
                                            )
                                        } else if (event is AdEvent.ProjectInfo2) {
                                            sendMetric(MetricEvent.ProjectInfo2(event.projectId))
                                        } else if (event is AdEvent.CallToAction) {
                                            // CallToAction sends hook and then ctaId.
                                            sendMetric(MetricEvent.CallToAction(event.hook, event.ctaId))
                                        } else if (event is AdEvent.Hook) {
                                            // Hook sends hook together with withAndroidBackButton,
                                            // while HookRoute below sends hook alone.
                                            sendMetric(MetricEvent.Hook(event.hook, event.withAndroidBackButton))
                                        } else if (event is AdEvent.HookRoute) {
                                            sendMetric(MetricEvent.HookRoute(event.hook))
                                        } else if (event is AdEvent.LayerPreset) {
                                            // LayerPreset passes projectId, presetId and layerType
                                            // in that order. LayerPresetPlacement, further down,
                                            // sends the same three in the same order with location
                                            // appended.
                                            sendMetric(MetricEvent.LayerPreset(event.projectId, event.presetId, event.layerType))
                                        } else if (event is AdEvent.ProjectLayer) {
                                            sendMetric(MetricEvent.ProjectLayer(event.projectId, event.layerType))
                                        } else if (event is AdEvent.Exit) {
                                            sendMetric(MetricEvent.Exit)
                                        } else if (event is AdEvent.PresetList) {
                                            // PresetList forwards presetIds unchanged as one
                                            // argument.
                                            sendMetric(MetricEvent.PresetList(event.presetIds))
                                        } else if (event is AdEvent.ProjectPackage) {
                                            // ProjectPackage sends projectPackageId, the same
                                            // field CreateNewProject reports as NewProjectCreated.
                                            sendMetric(MetricEvent.ProjectPackage(event.projectPackageId))
                                        } else if (event is AdEvent.LayerPresetPlacement) {
                                            // LayerPresetPlacement is reported as
                                            // MetricEvent.LayerLocation. Its first three arguments
                                            // follow LayerPreset's order, and location is the
                                            // fourth.
                                            sendMetric(MetricEvent.LayerLocation(event.projectId, event.presetId, event.layerType, event.location))
                                        } else if (event is AdEvent.ProjectShare) {
                                            sendMetric(MetricEvent.ProjectShare(event.projectId))
                                        } else if (event is AdEvent.ProjectCanvas) {
                                            // ProjectCanvas is reported as
                                            // MetricEvent.ProjectSettings and reads projectWidth
                                            // and projectHeight rather than width and height. It
                                            // is distinct from ProjectSettingsChanged above, which
                                            // uses a metric of its own name and sends no
                                            // background.
                                            sendMetric(
                                                MetricEvent.ProjectSettings(
                                                    event.projectId,
                                                    event.projectWidth,
                                                    event.projectHeight,
                                                    event.frameRate,
                                                    event.background
                                                )
                                            )
                                        } else if (event is AdEvent.ProjectLoaded) {
                                            sendMetric(MetricEvent.ProjectLoaded(event.projectId))
                                        } else if (event is AdEvent.ProjectError) {
                                            // ProjectError is reported as
                                            // MetricEvent.PackageError, passing projectPackageId
                                            // and errorInfo. The metric's name follows the
                                            // package, not the project.
                                            sendMetric(MetricEvent.PackageError(event.projectPackageId, event.errorInfo))
                                        } else if (event is AdEvent.PackageAuthored) {
                                            // PackageAuthored sends packageId and then
                                            // authorFirebaseId.
                                            sendMetric(MetricEvent.PackageAuthored(event.packageId, event.authorFirebaseId))
                                        } else if (event is AdEvent.PackageSelected) {
                                            sendMetric(MetricEvent.PackageSelected(event.packageId))
                                        } else if (event is AdEvent.PackageDeleted) {
                                            sendMetric(MetricEvent.PackageDeleted(event.packageId))
                                        } else if (event is AdEvent.PackageOpened) {
                                            sendMetric(MetricEvent.PackageOpened(event.packageId))
                                        } else if (event is AdEvent.ProjectCreated) {
                                            // ProjectCreated sends projectId, packageId and
                                            // sceneType in that order. It is a separate event from
                                            // both Created and CreateNewProject.
                                            sendMetric(MetricEvent.ProjectCreated(event.projectId, event.packageId, event.sceneType))
                                        } else if (event is AdEvent.ExportStarted) {
                                            sendMetric(MetricEvent.ExportStarted(event.exportSnapshot))
                                        } else if (event is AdEvent.ExportFinished) {
                                            sendMetric(MetricEvent.ExportFinished(event.exportSnapshot))
                                        } else if (event is AdEvent.PackageFailed) {
                                            // PackageFailed sends packageName, not an id, together
                                            // with error.
                                            sendMetric(MetricEvent.PackageFailed(event.packageName, event.error))
                                        } else if (event is AdEvent.Cancelled) {
                                            // Cancelled, Dismissed2, Paused2, Closed and Retry
                                            // each send an argument-free metric of the same name.
                                            sendMetric(MetricEvent.Cancelled)
                                        } else if (event is AdEvent.Dismissed2) {
                                            sendMetric(MetricEvent.Dismissed2)
                                        } else if (event is AdEvent.Paused2) {
                                            sendMetric(MetricEvent.Paused2)
                                        } else if (event is AdEvent.Closed) {
                                            sendMetric(MetricEvent.Closed)
                                        } else if (event is AdEvent.Retry) {
                                            sendMetric(MetricEvent.Retry)
                                        } else if (event is AdEvent.SocialLinked) {
                                            // SocialLinked forwards socialMedia only.
                                            sendMetric(MetricEvent.SocialLinked(event.socialMedia))
                                        } else if (event is AdEvent.ProjectRemoved) {
                                            sendMetric(MetricEvent.ProjectRemoved(event.projectId))
                                        } else if (event is AdEvent.PositionChanged2) {
                                            // PositionChanged2 unwraps position.value, as
                                            // PositionChanged does, but reports its own metric
                                            // class.
                                            sendMetric(MetricEvent.PositionChanged2(event.position.value))
                                        } else if (event is AdEvent.LayerAdded) {
                                            // LayerAdded sends projectId and then layerType.
                                            sendMetric(MetricEvent.LayerAdded(event.projectId, event.layerType))
                                        } else if (event is AdEvent.Cleared) {
                                            sendMetric(MetricEvent.Cleared)
                                        } else if (event is AdEvent.ProjectRenamed2) {
                                            sendMetric(MetricEvent.ProjectRenamed2(event.projectId))
                                        } else if (event is AdEvent.Refreshed) {
                                            sendMetric(MetricEvent.Refreshed)
                                        } else if (event is AdEvent.SignInPrompted) {
                                            // SignInPrompted forwards signInPosition as it is, and
                                            // no .value is read from it.
                                            sendMetric(MetricEvent.SignInPrompted(event.signInPosition))
                                        } else if (event is AdEvent.Skipped) {
                                            sendMetric(MetricEvent.Skipped)
                                        } else if (event is AdEvent.ErrorParams) {
                                            // The exception object itself is passed to the metric.
                                            // How it is turned into a parameter is left to
                                            // MetricEvent.ErrorParams.
                                            sendMetric(MetricEvent.ErrorParams(event.exception))
                                        } else if (event is AdEvent.SignInPopupParams) {
                                            // SignInPopupParams and SignInPopupAltParams both
                                            // forward signInPopupType and differ only in metric
                                            // class.
                                            sendMetric(MetricEvent.SignInPopupParams(event.signInPopupType))
                                        } else if (event is AdEvent.SignInPopupAltParams) {
                                            sendMetric(MetricEvent.SignInPopupAltParams(event.signInPopupType))
                                        } else if (event is AdEvent.ProjectLayerParams) {
                                            // ProjectLayerParams, OptionalProjectLayerParams and
                                            // LayerOptionalProjectParams all pass projectId and
                                            // then layerType. The order is the same even though
                                            // the last class name puts Layer first.
                                            sendMetric(MetricEvent.ProjectLayerParams(event.projectId, event.layerType))
                                        } else if (event is AdEvent.OptionalProjectLayerParams) {
                                            sendMetric(
                                                MetricEvent.OptionalProjectLayerParams(
                                                    event.projectId,
                                                    event.layerType
                                                )
                                            )
                                        } else if (event is AdEvent.LayerOptionalProjectParams) {
                                            sendMetric(
                                                MetricEvent.LayerOptionalProjectParams(
                                                    event.projectId,
                                                    event.layerType
                                                )
                                            )
                                        } else if (event is AdEvent.SubTabParams) {
                                            // SubTabParams forwards subTab without unwrapping,
                                            // unlike TabParams below, which reads tab.value.
                                            sendMetric(MetricEvent.SubTabParams(event.subTab))
                                        } else if (event is AdEvent.HookParams) {
                                            // HookParams and HookOnlyParams each send hook alone.
                                            // HookResultParams below does the same under a third
                                            // metric class.
                                            sendMetric(MetricEvent.HookParams(event.hook))
                                        } else if (event is AdEvent.HookOnlyParams) {
                                            sendMetric(MetricEvent.HookOnlyParams(event.hook))
                                        } else if (event is AdEvent.HookAnswerFreeTextParams) {
                                            // The values go in the order hook, answerSelected,
                                            // freeText. HookAnswerParams below sends the first two
                                            // only.
                                            sendMetric(
                                                MetricEvent.HookAnswerFreeTextParams(
                                                    event.hook,
                                                    event.answerSelected,
                                                    event.freeText
                                                )
                                            )
                                        } else if (event is AdEvent.HookResultParams) {
                                            sendMetric(MetricEvent.HookResultParams(event.hook))
                                        } else if (event is AdEvent.HookAnswerParams) {
                                            sendMetric(
                                                MetricEvent.HookAnswerParams(
                                                    event.hook,
                                                    event.answerSelected
                                                )
                                            )
                                        } else if (event is AdEvent.TabParams) {
                                            // TabParams sends tab.value, so the metric receives
                                            // the unwrapped value rather than the tab object.
                                            sendMetric(MetricEvent.TabParams(event.tab.value))
                                        } else if (event is AdEvent.AbsentTabParams) {
                                            sendMetric(MetricEvent.AbsentTabParams)
                                        } else if (event is AdEvent.TemplateParams) {
                                            // TemplateParams and TemplateAltParams pass packageId,
                                            // projectId, sceneType and triggerPoint in the same
                                            // order. packageId and projectId are adjacent, so if
                                            // they share a type a swap compiles and records each
                                            // id under the other's name.
                                            sendMetric(
                                                MetricEvent.TemplateParams(
                                                    event.packageId,
                                                    event.projectId,
                                                    event.sceneType,
                                                    event.triggerPoint
                                                )
                                            )
                                        } else if (event is AdEvent.TemplateAltParams) {
                                            sendMetric(
                                                MetricEvent.TemplateAltParams(
                                                    event.packageId,
                                                    event.projectId,
                                                    event.sceneType,
                                                    event.triggerPoint
                                                )
                                            )
                                        } else if (event is AdEvent.CountedProject) {
                                            // Six positional values, with originalMediaCount and
                                            // replacedMediaCount adjacent. With 4 original items
                                            // and 2 replaced, a swapped pair of the same numeric
                                            // type would still compile and record 2 original and 4
                                            // replaced.
                                            sendMetric(
                                                MetricEvent.CountedProject(
                                                    event.projectPackageId,
                                                    event.projectId,
                                                    event.projectType,
                                                    event.originalMediaCount,
                                                    event.replacedMediaCount,
                                                    event.templateEditorTriggerPoint
                                                )
                                            )
                                        } else if (event is AdEvent.SingleCountProject) {
                                            // SingleCountProject drops replacedMediaCount and
                                            // keeps the other five values in CountedProject's
                                            // order.
                                            sendMetric(
                                                MetricEvent.SingleCountProject(
                                                    event.projectPackageId,
                                                    event.projectId,
                                                    event.projectType,
                                                    event.originalMediaCount,
                                                    event.templateEditorTriggerPoint
                                                )
                                            )
                                        } else if (event is AdEvent.TypedMediaProject) {
                                            // TypedMediaProject sends originalMediaType, a type
                                            // rather than a count, in the slot where
                                            // SingleCountProject sends originalMediaCount.
                                            sendMetric(
                                                MetricEvent.TypedMediaProject(
                                                    event.projectPackageId,
                                                    event.projectId,
                                                    event.projectType,
                                                    event.originalMediaType,
                                                    event.templateEditorTriggerPoint
                                                )
                                            )
                                        } else if (event is AdEvent.ReplacedMediaProject) {
                                            // ReplacedMediaProject adds replacedMediaType right
                                            // after originalMediaType, mirroring how
                                            // CountedProject pairs the two counts.
                                            sendMetric(
                                                MetricEvent.ReplacedMediaProject(
                                                    event.projectPackageId,
                                                    event.projectId,
                                                    event.projectType,
                                                    event.originalMediaType,
                                                    event.replacedMediaType,
                                                    event.templateEditorTriggerPoint
                                                )
                                            )
                                        } else if (event is AdEvent.OriginalTypeProject) {
                                            // OriginalTypeProject starts with packageId, where
                                            // TypedMediaProject starts with projectPackageId.
                                            // Otherwise the five values follow the same order.
                                            sendMetric(
                                                MetricEvent.OriginalTypeProject(
                                                    event.packageId,
                                                    event.projectId,
                                                    event.projectType,
                                                    event.originalMediaType,
                                                    event.templateEditorTriggerPoint
                                                )
                                            )
                                        } else if (event is AdEvent.ProjectPackageParams) {
                                            // ProjectPackageParams matches CountedProject field
                                            // for field, except that its first value is read from
                                            // packageId instead of projectPackageId.
                                            sendMetric(
                                                MetricEvent.ProjectPackageParams(
                                                    event.packageId,
                                                    event.projectId,
                                                    event.projectType,
                                                    event.originalMediaCount,
                                                    event.replacedMediaCount,
                                                    event.templateEditorTriggerPoint
                                                )
                                            )
                                        } else if (event is AdEvent.HiddenParams) {
                                            // HiddenParams and BlankParams send argument-free
                                            // metrics.
                                            sendMetric(MetricEvent.HiddenParams)
                                        } else if (event is AdEvent.BlankParams) {
                                            sendMetric(MetricEvent.BlankParams)
                                        } else if (event is AdEvent.FeatureParams) {
                                            // FeatureParams forwards feature only.
                                            sendMetric(MetricEvent.FeatureParams(event.feature))
                                        } else if (event is AdEvent.EmptyWatermarkParams) {
                                            sendMetric(MetricEvent.EmptyWatermarkParams)
                                        } else if (event is AdEvent.LinkParams) {
                                            sendMetric(MetricEvent.LinkParams(event.link))
                                        } else if (event is AdEvent.ProjectIdQueryParams) {
                                            sendMetric(MetricEvent.ProjectIdQueryParams(event.projectId))
                                        } else if (event is AdEvent.LayerTypeParams) {
                                            sendMetric(MetricEvent.LayerTypeParams(event.projectId, event.layers))
                                        } else if (event is AdEvent.NoneParams) {
                                            sendMetric(MetricEvent.NoneParams)
                                        } else if (event is AdEvent.ProjectKeyParams) {
                                            sendMetric(MetricEvent.ProjectKeyParams(event.projectId))
                                        } else if (event is AdEvent.WatermarkParams) {
                                            // WatermarkParams sends projectId and then
                                            // watermarkType, while EmptyWatermarkParams above
                                            // sends no data.
                                            sendMetric(MetricEvent.WatermarkParams(event.projectId, event.watermarkType))
                                        } else if (event is AdEvent.EmptyLayerParams) {
                                            // EmptyLayerParams is the last branch tested. An event
                                            // that gets past it has failed every check in this
                                            // method and is discarded by the else below.
                                            sendMetric(MetricEvent.EmptyLayerParams)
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
