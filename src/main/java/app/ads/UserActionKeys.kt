/*
 * Maps each ad event subtype to a string key. userActionKey dispatches on the event's runtime
 * type. Most branches call actionKey with an id, a factor and a supplier for alternative text.
 * actionKey picks either its primary text or that alternative by a modular check on a random seed,
 * then passes the choice and the id to RandomUtils.xorChars. SubTabParams and TabParams instead go
 * through withSubTab and withTab, which put the event's own subTab or tab string in front of an
 * xorChars result; subtypes with no branch get their class name.
 */
package app.ads

import resources.strings.EncodedStrings
import shared.strings.StringConstants
import util.StringDecoder
import util.RandomUtils

/**
 * Returns the key for this event by testing its runtime type branch by branch; the first matching
 * is-check wins, so order matters only where one subtype extends another. The seed is drawn fresh
 * on every call in actionKey, withSubTab and withTab, so the text handed to xorChars for the same
 * event can differ between calls.
 */
fun AdEvent.userActionKey(): String {
	// Branches differ only in the numbers and the supplier they pass. Shown2 and ProjectExported,
	// for instance, share id 146 and factor 2 but supply different alternatives. AdStart,
	// ProjectTemplateApplied and OptionalProjectRequest also pass a fallbackId. HookParams passes
	// EncodedStrings.ENCODED_VALUE as primary. EffectAdded and ResumeRequest feed StringConstants
	// values into their alternatives.
	return when (this) {
		is AdEvent.Loaded -> actionKey(6, 5) { RandomUtils.xorChars(49, "") }
		is AdEvent.Shown2 -> actionKey(146, 2) { StringDecoder.decode("", 75) }
		is AdEvent.Failed -> actionKey(-7, 4) { StringDecoder.decode("", 37) }
		is AdEvent.Clicked -> actionKey(6, 2) { RandomUtils.xorChars(81, "```````") }
		is AdEvent.FullAdLoad -> actionKey(-60, 3) { StringDecoder.decode("", 94) }
		is AdEvent.AdLoad -> actionKey(139, 4) { StringDecoder.decode("", 93) }
		is AdEvent.AdError -> actionKey(551, 2) { RandomUtils.xorChars(65, "") }
		is AdEvent.AdStart -> actionKey(265, 2, fallbackId = 5) { StringDecoder.decode("", 112) }
		is AdEvent.AdImpression -> actionKey(30, 5) { StringDecoder.decode("", 5) }
		is AdEvent.ProjectKeyed -> actionKey(78, 4) { StringDecoder.decode("", 38) }
		is AdEvent.ProjectOpened -> actionKey(71, 2) { StringDecoder.decode("", 74) }
		is AdEvent.LinkClick -> actionKey(169, 4) { RandomUtils.xorChars(2, "") }
		is AdEvent.LinkOpen -> actionKey(-58, 4) { StringDecoder.decode("", 45) }
		is AdEvent.EmptyParams -> actionKey(3111, 3) { RandomUtils.xorChars(12, "") }
		is AdEvent.AppSetupFailed -> actionKey(-102, 4) { RandomUtils.xorChars(35, "") }
		is AdEvent.Cancelled3 -> actionKey(567, 5) { StringDecoder.decode("", 61) }
		is AdEvent.OptionalProjectIdParams -> actionKey(4, 2) { StringDecoder.decode("", 3) }
		is AdEvent.OptionalProject -> actionKey(2695, 3) { RandomUtils.xorChars(49, "") }
		is AdEvent.Blank -> actionKey(81, 5) { StringDecoder.decode("", 29) }
		is AdEvent.OverrideChange -> actionKey(-37, 2) { RandomUtils.xorChars(100, "") }
		is AdEvent.Resume -> actionKey(-30, 4) { StringDecoder.decode("", 30) }
		is AdEvent.Pause -> actionKey(5, 5) { RandomUtils.xorChars(99, "") }
		is AdEvent.Empty2 -> actionKey(6, 2) { RandomUtils.xorChars(74, "") }
		is AdEvent.Open -> actionKey(-98, 3) { StringDecoder.decode("", 72) }
		is AdEvent.OverrideSet -> actionKey(61, 4) { RandomUtils.xorChars(9, "") }
		is AdEvent.Failed2 -> actionKey(8, 5) { RandomUtils.xorChars(101, "") }
		is AdEvent.Started -> actionKey(17, 4) { StringDecoder.decode("", 21) }
		is AdEvent.Closed2 -> actionKey(3, 5) { RandomUtils.xorChars(39, "") }
		is AdEvent.TriggerRequested -> actionKey(145, 5) { RandomUtils.xorChars(125, "") }
		is AdEvent.Opened -> actionKey(121, 5) { RandomUtils.xorChars(94, "") }
		is AdEvent.Created -> actionKey(5, 4) { StringDecoder.decode("", 82) }
		is AdEvent.RewardClaimed -> actionKey(377, 5) { StringDecoder.decode("", 105) }
		is AdEvent.Paused -> actionKey(-85, 3) { StringDecoder.decode("", 27) }
		is AdEvent.Resumed -> actionKey(5, 5) { StringDecoder.decode("", 119) }
		is AdEvent.Completed -> actionKey(184, 4) { RandomUtils.xorChars(40, "") }
		is AdEvent.Viewed -> actionKey(-15, 5) { StringDecoder.decode("", 12) }
		is AdEvent.QaAnswered -> actionKey(-13, 2) { StringDecoder.decode("", 73) }
		is AdEvent.TokensSpent -> actionKey(4, 5) { StringDecoder.decode("", 99) }
		is AdEvent.ShareTargetsSelected -> actionKey(741, 2) { StringDecoder.decode("", 2) }
		is AdEvent.RewardPositioned -> actionKey(459, 5) { RandomUtils.xorChars(102, "") }
		is AdEvent.Shown -> actionKey(6, 3) { RandomUtils.xorChars(61, "") }
		is AdEvent.Tapped -> actionKey(-27, 5) { RandomUtils.xorChars(17, "") }
		is AdEvent.Hidden -> actionKey(1887, 5) { StringDecoder.decode("", 73) }
		is AdEvent.Refreshed2 -> actionKey(525, 5) { StringDecoder.decode("", 65) }
		is AdEvent.Scrolled -> actionKey(170, 5) { RandomUtils.xorChars(35, "") }
		is AdEvent.ProjectStarted -> actionKey(2809, 2) { StringDecoder.decode("", 3) }
		is AdEvent.EffectAdded -> actionKey(61, 4) { StringDecoder.decode(StringConstants.ENCODED_KEY, 4) }
		is AdEvent.EffectApplied -> actionKey(5, 4) { RandomUtils.xorChars(113, "") }
		is AdEvent.ProjectSaved -> actionKey(6, 4) { RandomUtils.xorChars(2, "") }
		is AdEvent.ProjectShared -> actionKey(118, 5) { RandomUtils.xorChars(7, "") }
		is AdEvent.ProjectDeleted -> actionKey(-17, 5) { RandomUtils.xorChars(75, "") }
		is AdEvent.ProjectRenamed -> actionKey(24, 4) { StringDecoder.decode("", 43) }
		is AdEvent.ProjectExported -> actionKey(146, 2) { RandomUtils.xorChars(59, "") }
		is AdEvent.ProjectDuplicated -> actionKey(124, 4) { StringDecoder.decode("", 5) }
		is AdEvent.ProjectMoved -> actionKey(44, 4) { StringDecoder.decode("", 96) }
		is AdEvent.ProjectArchived -> actionKey(513, 3) { StringDecoder.decode("", 32) }
		is AdEvent.ProjectRestored -> actionKey(575, 3) { RandomUtils.xorChars(100, "") }
		is AdEvent.ProjectPublished -> actionKey(83, 4) { StringDecoder.decode("", 38) }
		is AdEvent.ProjectUnpublished -> actionKey(3, 5) { StringDecoder.decode("", 4) }
		is AdEvent.ProjectTemplateApplied -> actionKey(-18, 2, fallbackId = 2) { RandomUtils.xorChars(89, "") }
		is AdEvent.ProjectLocked -> actionKey(84, 5) { RandomUtils.xorChars(74, "") }
		is AdEvent.ProjectTitled -> actionKey(-63, 2) { StringDecoder.decode("", 126) }
		is AdEvent.ProjectSettingsChanged -> actionKey(3213, 3) { StringDecoder.decode("", 79) }
		is AdEvent.ProjectTagged -> actionKey(-61, 3) { RandomUtils.xorChars(94, "") }
		is AdEvent.ProjectLoaded2 -> actionKey(465, 2) { RandomUtils.xorChars(66, "") }
		is AdEvent.ProjectImported -> actionKey(6, 5) { RandomUtils.xorChars(4, "") }
		is AdEvent.Dismissed -> actionKey(63, 2) { RandomUtils.xorChars(54, "") }
		is AdEvent.ExportQrCode -> actionKey(77, 2) { RandomUtils.xorChars(13, "") }
		is AdEvent.ExportStarted2 -> actionKey(3339, 4) { StringDecoder.decode("", 42) }
		is AdEvent.ExportCompleted -> actionKey(2457, 4) { RandomUtils.xorChars(110, "") }
		is AdEvent.ExportFailed -> actionKey(5, 3) { StringDecoder.decode("", 5) }
		is AdEvent.ExportFormatSelected -> actionKey(-10, 5) { RandomUtils.xorChars(89, "") }
		is AdEvent.ExportFormatted -> actionKey(-68, 4) { StringDecoder.decode("", 106) }
		is AdEvent.ExportFormatOnly -> actionKey(3, 2) { StringDecoder.decode("", 91) }
		is AdEvent.ExportFormatFallback -> actionKey(77, 4) { RandomUtils.xorChars(91, "") }
		is AdEvent.NoExtras -> actionKey(58, 3) { RandomUtils.xorChars(41, "") }
		is AdEvent.ExportPage -> actionKey(441, 2) { RandomUtils.xorChars(19, "") }
		is AdEvent.ExternalStorageAuth -> actionKey(144, 3) { RandomUtils.xorChars(28, "") }
		is AdEvent.Unspecified -> actionKey(5, 3) { StringDecoder.decode("", 104) }
		is AdEvent.LinkWithError -> actionKey(-7, 2) { RandomUtils.xorChars(117, "") }
		is AdEvent.Empty -> actionKey(6, 4) { RandomUtils.xorChars(105, "") }
		is AdEvent.LayersList -> actionKey(3599, 4) { RandomUtils.xorChars(106, "") }
		is AdEvent.Default -> actionKey(7, 2) { RandomUtils.xorChars(102, "") }
		is AdEvent.Blank2 -> actionKey(15, 3) { StringDecoder.decode("", 89) }
		is AdEvent.LinkOnly -> actionKey(767, 2) { StringDecoder.decode("", 83) }
		is AdEvent.ImportCounts -> actionKey(25, 2) { RandomUtils.xorChars(11, "") }
		is AdEvent.None -> actionKey(76, 4) { StringDecoder.decode("", 119) }
		is AdEvent.Dismissed3 -> actionKey(2475, 2) { StringDecoder.decode("", 98) }
		is AdEvent.Cancelled2 -> actionKey(989, 5) { StringDecoder.decode("", 57) }
		is AdEvent.JoinRanking -> actionKey(10, 2) { StringDecoder.decode("", 14) }
		is AdEvent.LayerProject -> actionKey(-28, 5) { RandomUtils.xorChars(3, "") }
		is AdEvent.CurveLayer -> actionKey(177, 5) { StringDecoder.decode("", 48) }
		is AdEvent.CurveLayerOptional -> actionKey(212, 3) { RandomUtils.xorChars(90, "") }
		is AdEvent.ProjectLayerRequest -> actionKey(163, 2) { RandomUtils.xorChars(75, "") }
		is AdEvent.ProjectIdRequest -> actionKey(1037, 2) { StringDecoder.decode("", 11) }
		is AdEvent.LayerPairRequest -> actionKey(2209, 3) { StringDecoder.decode("", 81) }
		is AdEvent.SingleLayerRequest -> actionKey(87, 4) { StringDecoder.decode("", 8) }
		is AdEvent.IdleRequest -> actionKey(-24, 5) { StringDecoder.decode("", 7) }
		is AdEvent.ResetRequest -> actionKey(3, 5) { RandomUtils.xorChars(23, "") }
		is AdEvent.ProjectDeleteRequest -> actionKey(333, 4) { StringDecoder.decode("", 116) }
		is AdEvent.CancelRequest -> actionKey(3009, 4) { StringDecoder.decode("", 94) }
		is AdEvent.CloseRequest -> actionKey(52, 3) { RandomUtils.xorChars(84, "") }
		is AdEvent.ProductHookRequest -> actionKey(11, 4) { StringDecoder.decode("", 62) }
		is AdEvent.PaywallRequest -> actionKey(83, 4) { StringDecoder.decode("", 67) }
		is AdEvent.ClearRequest -> actionKey(166, 3) { StringDecoder.decode("", 1) }
		is AdEvent.OptionalProjectRequest -> actionKey(94, 4, fallbackId = 3) { StringDecoder.decode("", 92) }
		is AdEvent.LayerListRequest -> actionKey(6, 5) { StringDecoder.decode("", 74) }
		is AdEvent.RefreshRequest -> actionKey(118, 5) { StringDecoder.decode("", 63) }
		is AdEvent.SyncRequest -> actionKey(759, 3) { StringDecoder.decode("", 120) }
		is AdEvent.PauseRequest -> actionKey(-65, 4) { RandomUtils.xorChars(58, "") }
		is AdEvent.ResumeRequest -> actionKey(98, 2) { RandomUtils.xorChars(64, StringConstants.ENCODED_TEXT) }
		is AdEvent.StopRequest -> actionKey(-3, 5) { RandomUtils.xorChars(104, "") }
		is AdEvent.ProjectQueryRequest -> actionKey(102, 4) { RandomUtils.xorChars(72, "") }
		is AdEvent.ProjectFetchRequest -> actionKey(-20, 2) { RandomUtils.xorChars(41, "") }
		is AdEvent.PaywallWithBackButton -> actionKey(1525, 5) { StringDecoder.decode("", 59) }
		is AdEvent.PaywallBasic -> actionKey(67, 3) { RandomUtils.xorChars(39, "") }
		is AdEvent.PaywallWithProductList -> actionKey(173, 5) { RandomUtils.xorChars(1, "") }
		is AdEvent.ProjectInfo2 -> actionKey(161, 2) { StringDecoder.decode("", 49) }
		is AdEvent.LayerPreset -> actionKey(2499, 3) { StringDecoder.decode("", 80) }
		is AdEvent.ProjectLayer -> actionKey(7, 3) { StringDecoder.decode("", 32) }
		is AdEvent.Exit -> actionKey(37, 3) { RandomUtils.xorChars(45, "") }
		is AdEvent.PresetList -> actionKey(136, 3) { StringDecoder.decode("", 115) }
		is AdEvent.ProjectPackage -> actionKey(4, 3) { StringDecoder.decode("", 28) }
		is AdEvent.LayerLocation -> actionKey(21, 5) { StringDecoder.decode("", 71) }
		is AdEvent.ProjectShare -> actionKey(76, 3) { StringDecoder.decode("", 36) }
		is AdEvent.ProjectSettings -> actionKey(651, 2) { RandomUtils.xorChars(113, "") }
		is AdEvent.ProjectLoaded -> actionKey(73, 5) { StringDecoder.decode("", 82) }
		is AdEvent.PackageError -> actionKey(43, 2) { RandomUtils.xorChars(72, "") }
		is AdEvent.PackageAuthored -> actionKey(625, 3) { StringDecoder.decode("", 38) }
		is AdEvent.PackageSelected -> actionKey(1645, 5) { RandomUtils.xorChars(4, "") }
		is AdEvent.PackageDeleted -> actionKey(3, 4) { StringDecoder.decode("", 100) }
		is AdEvent.PackageOpened -> actionKey(4, 4) { StringDecoder.decode("", 73) }
		is AdEvent.ProjectCreated -> actionKey(130, 3) { StringDecoder.decode("", 50) }
		is AdEvent.ExportStarted -> actionKey(23, 5) { StringDecoder.decode("", 47) }
		is AdEvent.ExportFinished -> actionKey(-76, 4) { StringDecoder.decode("", 119) }
		is AdEvent.PackageFailed -> actionKey(194, 5) { StringDecoder.decode("", 83) }
		is AdEvent.Cancelled -> actionKey(25, 4) { RandomUtils.xorChars(118, "") }
		is AdEvent.Dismissed2 -> actionKey(1617, 3) { RandomUtils.xorChars(118, "") }
		is AdEvent.Paused2 -> actionKey(4, 3) { StringDecoder.decode("", 58) }
		is AdEvent.Closed -> actionKey(4, 4) { StringDecoder.decode("", 124) }
		is AdEvent.Retry -> actionKey(5, 2) { RandomUtils.xorChars(51, "") }
		is AdEvent.SocialLinked -> actionKey(18, 2) { RandomUtils.xorChars(84, "") }
		is AdEvent.ProjectRemoved -> actionKey(6, 2) { StringDecoder.decode("", 56) }
		is AdEvent.LayerAdded -> actionKey(629, 5) { StringDecoder.decode("", 35) }
		is AdEvent.Cleared -> actionKey(6, 2) { RandomUtils.xorChars(1, "") }
		is AdEvent.ProjectRenamed2 -> actionKey(663, 3) { RandomUtils.xorChars(88, "") }
		is AdEvent.Refreshed -> actionKey(108, 5) { StringDecoder.decode("", 33) }
		is AdEvent.SignInPrompted -> actionKey(6, 2) { RandomUtils.xorChars(22, "") }
		is AdEvent.Skipped -> actionKey(1161, 2) { RandomUtils.xorChars(90, "") }
		is AdEvent.ErrorParams -> actionKey(93, 5) { StringDecoder.decode("", 2) }
		is AdEvent.SignInPopupParams -> actionKey(90, 5) { StringDecoder.decode("", 99) }
		is AdEvent.SignInPopupAltParams -> actionKey(1035, 2) { RandomUtils.xorChars(68, "") }
		is AdEvent.ProjectLayerParams -> actionKey(207, 2) { RandomUtils.xorChars(89, "") }
		is AdEvent.OptionalProjectLayerParams -> actionKey(57, 2) { StringDecoder.decode("", 75) }
		is AdEvent.LayerOptionalProjectParams -> actionKey(2035, 4) { RandomUtils.xorChars(80, "") }
		is AdEvent.SubTabParams -> withSubTab(subTab)
		is AdEvent.HookParams -> actionKey(-29, 5, primary = EncodedStrings.ENCODED_VALUE) { StringDecoder.decode("", 49) }
		is AdEvent.HookOnlyParams -> actionKey(165, 3) { StringDecoder.decode("", 76) }
		is AdEvent.HookAnswerFreeTextParams -> actionKey(29, 2) { RandomUtils.xorChars(36, "") }
		is AdEvent.HookResultParams -> actionKey(329, 4) { StringDecoder.decode("", 88) }
		is AdEvent.HookAnswerParams -> actionKey(209, 3) { StringDecoder.decode("", 91) }
		is AdEvent.TabParams -> withTab(tab)
		is AdEvent.AbsentTabParams -> actionKey(28, 5) { RandomUtils.xorChars(2, "") }
		is AdEvent.TemplateParams -> actionKey(5, 5) { StringDecoder.decode("", 57) }
		is AdEvent.TemplateAltParams -> actionKey(3, 2) { StringDecoder.decode("", 99) }
		is AdEvent.CountedProject -> actionKey(18, 3) { StringDecoder.decode("", 108) }
		is AdEvent.SingleCountProject -> actionKey(23, 5) { RandomUtils.xorChars(45, "") }
		is AdEvent.TypedMediaProject -> actionKey(4, 5) { RandomUtils.xorChars(51, "") }
		is AdEvent.ReplacedMediaProject -> actionKey(5, 2) { RandomUtils.xorChars(28, "") }
		is AdEvent.OriginalTypeProject -> actionKey(8, 5) { StringDecoder.decode("", 56) }
		is AdEvent.ProjectPackageParams -> actionKey(21, 2) { StringDecoder.decode("", 102) }
		is AdEvent.HiddenParams -> actionKey(-16, 4) { StringDecoder.decode("", 10) }
		is AdEvent.BlankParams -> actionKey(76, 5) { StringDecoder.decode("", 30) }
		is AdEvent.FeatureParams -> actionKey(139, 3) { StringDecoder.decode("", 36) }
		is AdEvent.EmptyWatermarkParams -> actionKey(6, 3) { RandomUtils.xorChars(51, "") }
		is AdEvent.LinkParams -> actionKey(5, 5) { RandomUtils.xorChars(53, "") }
		is AdEvent.ProjectIdQueryParams -> actionKey(23, 3) { RandomUtils.xorChars(115, "") }
		is AdEvent.LayerTypeParams -> actionKey(49, 5) { RandomUtils.xorChars(93, "") }
		is AdEvent.NoneParams -> actionKey(6, 4) { StringDecoder.decode("", 101) }
		is AdEvent.ProjectKeyParams -> actionKey(-70, 3) { RandomUtils.xorChars(70, "") }
		is AdEvent.WatermarkParams -> actionKey(98, 3) { StringDecoder.decode("", 88) }
		is AdEvent.EmptyLayerParams -> actionKey(25, 4) { StringDecoder.decode("", 111) }
		is AdEvent.ResolutionRequest -> actionKey(-55, 3) { RandomUtils.xorChars(111, "") }
		is AdEvent.EmptyLocationParams -> actionKey(85, 4) { StringDecoder.decode("", 57) }
		is AdEvent.PositionChanged2 -> actionKey(4, 2) { StringDecoder.decode("", 49) }
		is AdEvent.Selected -> actionKey(-26, 5) { StringDecoder.decode("", 56) }
		is AdEvent.Rejected -> actionKey(4, 5) { RandomUtils.xorChars(92, "") }
		is AdEvent.HookRoute -> actionKey(183, 2) { RandomUtils.xorChars(66, "") }
		is AdEvent.Hook -> actionKey(5, 3) { RandomUtils.xorChars(103, "") }
		is AdEvent.CallToAction -> actionKey(5, 3) { StringDecoder.decode("", 10) }
		is AdEvent.PositionChanged -> actionKey(477, 3) { RandomUtils.xorChars(27, "") }
		is AdEvent.ContentLocationParams -> actionKey(45, 2) { StringDecoder.decode("", 7) }
		is AdEvent.CategoryParams -> actionKey(4, 4) { RandomUtils.xorChars(123, "") }
		is AdEvent.ProjectRefParams -> actionKey(5, 3) { RandomUtils.xorChars(34, "") }
		is AdEvent.ProjectNameParams -> actionKey(70, 4) { RandomUtils.xorChars(106, "") }
		is AdEvent.EmptyCategoryParams -> actionKey(40, 4) { RandomUtils.xorChars(98, "") }
		// Events that have no key of their own are tagged with their class name.
		else -> javaClass.simpleName
	}
}

// Decodes one action key; the alternative text is only built when the divisibility check fails.
private inline fun actionKey(id: Int, factor: Int, fallbackId: Int = 1, primary: String = "", alternative: () -> String): String {
	// seed and resolvedId are vals with no initialiser; each branch of the if below assigns both
	// exactly once, which Kotlin's definite-assignment rules require before the return reads them.
	val seed: Int
	val resolvedId: Int
	// Integer.parseInt("0") returns 0, so this condition is false and the else branch supplies the
	// seed and id.
	if (Integer.parseInt("0") != 0) {
		// In this branch the seed is fixed at 1, which would make the later check pass for any
		// factor because factor % 1 is 0, and fallbackId takes the place of id.
		seed = 1
		resolvedId = fallbackId
	} else {
		// A fresh random seed for each call; together with factor it decides below whether primary
		// or alternative() is handed to xorChars.
		seed = RandomUtils.randomInt()
		resolvedId = id
	}
	// For a nonzero seed whose product with factor fits in an Int, seed * factor is an exact
	// multiple of seed, so the remainder is 0 and primary is used; for example seed 3 with factor
	// 5 gives 15 % 3 = 0. A seed of 0 makes % throw ArithmeticException. When the product
	// overflows, the wrapped value can leave a remainder. For example, seed 1073741825 with factor
	// 2 wraps to -2147483646, and -2147483646 % 1073741825 is -1073741821, so alternative() is
	// called. Because actionKey is inline, each branch's lambda is expanded at its call site.
	return RandomUtils.xorChars(resolvedId, if (seed * factor % seed == 0) primary else alternative())
}

/**
 * Builds the SubTabParams key as the event's subTab followed by xorChars(377, text). The text is
 * picked by the same kind of seed check as in actionKey, with a fixed factor of 2.
 */
private fun withSubTab(subTab: String): String {
	// The builder receives subTab first and the xorChars result second, so subTab is always the
	// prefix on the else path.
	val builder = StringBuilder()
	// base is a val because it is set once in either branch and only read afterwards.
	val base: Int
	// The same parseInt("0") test as in actionKey; it yields 0, so the else branch runs.
	if (Integer.parseInt("0") != 0) {
		base = 0
	} else {
		// Appended only on this path; on the other path the key would consist of the suffix alone.
		builder.append(subTab)
		// base 13 is multiplied by 29 below, giving xorChars an id of 377; the other path would
		// give 0 * 29 = 0.
		base = 13
	}
	// Drawn after the prefix is appended; a seed of 0 makes the following % throw
	// ArithmeticException before anything is returned.
	val seed = RandomUtils.randomInt()
	// seed * 2 % seed can be nonzero only when doubling the seed overflows Int. Otherwise the
	// remainder is 0, the empty string is chosen and StringDecoder.decode is never called. Either
	// way the xorChars result is appended after subTab and the whole builder is returned as one
	// String.
	return builder.append(RandomUtils.xorChars(base * 29, if (seed * 2 % seed == 0) "" else StringDecoder.decode("", 64)))
		.toString()
}

/**
 * Builds the TabParams key as the event's tab followed by xorChars(81, text). It has the same
 * shape as withSubTab, but the id is reached by addition and the seed test is written with the
 * branches swapped.
 */
private fun withTab(tab: String): String {
	// Collects tab and then the xorChars suffix, so tab leads the key on the else path.
	val builder = StringBuilder()
	// base is a var because it is assigned in the if and then increased after it.
	var base: Int
	// parseInt("0") yields 0 here too, so the else branch runs and tab is appended.
	if (Integer.parseInt("0") != 0) {
		base = 0
	} else {
		// Appended only on this path; the other path leaves the builder empty before the suffix.
		builder.append(tab)
		// Together with the 44 added next, this gives an id of 81.
		base = 37
	}
	// Runs after the if on both paths, so the else path ends at 37 + 44 = 81 and the other path at
	// 0 + 44 = 44.
	base += 44
	// A new random seed for this call; a value of 0 makes the modulo below throw
	// ArithmeticException.
	val seed = RandomUtils.randomInt()
	// The test is != 0, the reverse of withSubTab, with the branches swapped to match. A zero
	// remainder, the case whenever seed * 2 does not overflow, selects the empty string. A nonzero
	// remainder selects StringDecoder.decode. The chosen text goes to xorChars with id 81, and the
	// result is appended after tab and returned.
	return builder.append(RandomUtils.xorChars(base, if (seed * 2 % seed != 0) StringDecoder.decode("", 107) else ""))
		.toString()
}
