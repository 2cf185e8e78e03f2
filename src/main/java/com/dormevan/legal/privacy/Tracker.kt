/*
 * Tracker describes one consent-controlled data collector: its display name, consent category,
 * localized description, retention period and optional privacy policy URL, plus an on/off flag.
 * The flag starts from the constructor's isActive value. setEnabled changes it and forwards each
 * real change to a callback supplied by whoever builds the instance; construction itself never
 * calls that callback. Each nested subclass fixes the metadata, reads descriptions through
 * Context.getString, and mostly passes the caller's isActive and setActive straight through.
 * PicoProfiling instead reads and writes its state through an AnalyticsReporter, and IronSource
 * always starts enabled. Because the constructor is private, only classes nested inside Tracker
 * can extend it.
 */
package com.dormevan.legal.privacy

import android.content.Context
import androidx.annotation.Keep
import app.startup.AnalyticsReporter
import legal.StringResources
import shared.strings.StringConstants
import util.StringDecoder
import codec.StringCodec
import consent.CategoryState
import retention.RetentionPreset

abstract class Tracker private constructor(
    val name: String,
    val category: CategoryState,
    val description: String,
    val retentionDuration: RetentionDuration,
    /**
     * The URL to the privacy policy.
     */
    val privacyPolicyUrl: String? = null,
    isActive: Boolean = false,
    private val setActive: (Boolean) -> Unit
) {
    /**
     * Seeded only from isActive, so the caller must pass a value that already matches the real
     * state of the collector; nothing here syncs them at construction.
     */
    private var enabled: Boolean = isActive
    fun isEnabled() = enabled

    /**
     * Only a real change reaches the callback, so repeated calls with the same value are cheap
     * no-ops.
     */
    fun setEnabled(value: Boolean) {
        // Example: with enabled false, setEnabled(false) returns here untouched, while
        // setEnabled(true) falls through and calls setActive(true) once.
        if (value == enabled) {
            return
        }

        // The field is assigned before the callback runs, so isEnabled() already reports the new
        // value from inside setActive.
        enabled = value
        setActive(value)
    }




    /**
     * Keep stops code shrinking from removing or renaming this class. This subclass is the only
     * one in the analytics category, and its isActive defaults to false so callers may omit it.
     */
    @Keep
    class FirebaseAnalytics(context: Context, isActive: Boolean = false, setActive: (Boolean) -> Unit) :
        Tracker(
            name = StringDecoder.decode(-114, ""),
            category = CategoryState.ANALYTICS,
            description = context.getString(StringResources.ANALYTICS_DESCRIPTION),
            retentionDuration = RetentionDuration(3, RetentionPreset.MONTH),
            privacyPolicyUrl = StringDecoder.decode(160, ""),
            isActive = isActive,
            setActive = setActive
        ) {
        /**
         * NAME is a compile-time constant reachable without an instance; it is separate from the
         * name property, which is computed per instance at construction.
         */
        companion object {
            const val NAME = ""
        }
    }
    /**
     * Same shape as the analytics subclass, including the false default for isActive, but filed
     * under the tracking category with its own description resource.
     */
    @Keep
    class FirebaseProfiling(context: Context, isActive: Boolean = false, setActive: (Boolean) -> Unit) :
        Tracker(
            name = StringDecoder.decode(3, ""),
            category = CategoryState.TRACKING,
            description = context.getString(StringResources.PROFILING_DESCRIPTION),
            retentionDuration = RetentionDuration(3, RetentionPreset.MONTH),
            privacyPolicyUrl = StringDecoder.decode(427, ""),
            isActive = isActive,
            setActive = setActive
        ) {
        companion object {
            const val NAME = ""
        }
    }
    /**
     * Unlike the two subclasses above, isActive has no default here, so every caller must state
     * the initial state.
     */
    @Keep
    class Adjust(context: Context, isActive: Boolean, setActive: (Boolean) -> Unit) :
        Tracker(
            name = StringCodec.decode("", 6),
            category = CategoryState.TRACKING,
            description = context.getString(StringResources.ADJUST_DESCRIPTION),
            retentionDuration = RetentionDuration(3, RetentionPreset.MONTH),
            privacyPolicyUrl = StringCodec.decode("", 897),
            isActive = isActive,
            setActive = setActive
        ) {
        companion object {
            const val NAME = ""
        }
    }
    /**
     * The description comes from the shared DESCRIPTION_FORMAT resource, filled with a decoded
     * argument. The retention is the unset value rather than a count of months.
     */
    @Keep
    class GoogleMobileAds(context: Context, isActive: Boolean, setActive: (Boolean) -> Unit) :
        Tracker(
            name = StringCodec.decode("", 3),
            category = CategoryState.TRACKING,
            description = context.getString(StringResources.DESCRIPTION_FORMAT, StringCodec.decode("", 24)),
            retentionDuration = RetentionDuration.unset,
            privacyPolicyUrl = StringCodec.decode("", 285),
            isActive = isActive,
            setActive = setActive
        ) {
        companion object {
            const val NAME = ""
        }
    }
    /**
     * Follows the same pattern as the previous subclass: shared format string, unset retention and
     * a caller-supplied initial state.
     */
    @Keep
    class AppLovin(context: Context, isActive: Boolean, setActive: (Boolean) -> Unit) :
        Tracker(
            name = StringDecoder.decode(855, ""),
            category = CategoryState.TRACKING,
            description = context.getString(StringResources.DESCRIPTION_FORMAT, StringDecoder.decode(1125, "")),
            retentionDuration = RetentionDuration.unset,
            privacyPolicyUrl = StringDecoder.decode(28, ""),
            isActive = isActive,
            setActive = setActive
        ) {
        companion object {
            const val NAME = ""
        }
    }
    /**
     * Same pattern as the subclasses above: shared description format, unset retention,
     * caller-supplied state and callback.
     */
    @Keep
    class MetaAudienceNetwork(context: Context, isActive: Boolean, setActive: (Boolean) -> Unit) :
        Tracker(
            name = StringDecoder.decode(93, ""),
            category = CategoryState.TRACKING,
            description = context.getString(StringResources.DESCRIPTION_FORMAT, StringDecoder.decode(6, "")),
            retentionDuration = RetentionDuration.unset,
            privacyPolicyUrl = StringDecoder.decode(161, ""),
            isActive = isActive,
            setActive = setActive
        ) {
        companion object {
            const val NAME = ""
        }
    }
    /**
     * Same shared-format, unset-retention pattern, with its own decoded values.
     */
    @Keep
    class Fyber(context: Context, isActive: Boolean, setActive: (Boolean) -> Unit) :
        Tracker(
            name = StringDecoder.decode(6, ""),
            category = CategoryState.TRACKING,
            description = context.getString(StringResources.DESCRIPTION_FORMAT, StringDecoder.decode(533, "")),
            retentionDuration = RetentionDuration.unset,
            privacyPolicyUrl = StringDecoder.decode(4, ""),
            isActive = isActive,
            setActive = setActive
        ) {
        companion object {
            const val NAME = ""
        }
    }
    /**
     * Same shared-format, unset-retention pattern, with its own decoded values.
     */
    @Keep
    class Vungle(context: Context, isActive: Boolean, setActive: (Boolean) -> Unit) :
        Tracker(
            name = StringDecoder.decode(1325, ""),
            category = CategoryState.TRACKING,
            description = context.getString(StringResources.DESCRIPTION_FORMAT, StringDecoder.decode(805, "")),
            retentionDuration = RetentionDuration.unset,
            privacyPolicyUrl = StringDecoder.decode(57, ""),
            isActive = isActive,
            setActive = setActive
        ) {
        companion object {
            const val NAME = ""
        }
    }
    /**
     * Takes no callback from the caller. The initial state is read once from
     * pico.isTrackingEnabled() at construction, each change is written back through
     * pico.setTrackingEnabled, and no privacy policy URL is passed, so it stays null.
     */
    @Keep
    class PicoProfiling(
        context: Context,
        appName: String,
        pico: AnalyticsReporter
    ) : Tracker(
        name = buildAppTag(appName),
        category = CategoryState.TRACKING,
        description = context.getString(StringResources.PICO_DESCRIPTION),
        retentionDuration = RetentionDuration(3, RetentionPreset.MONTH),
        isActive = pico.isTrackingEnabled(),
        setActive = { enabledValue ->
            pico.setTrackingEnabled(enabledValue)
        }
    ) {
        companion object {
            /**
             * Lives in the companion because arguments passed to the superclass constructor cannot
             * use instance members. It returns appName followed by a decoded suffix.
             */
            fun buildAppTag(appName: String) = StringBuilder()
                .append(appName)
                .append(StringDecoder.decode(47, ""))
                .toString()
        }
    }
    /**
     * isActive is fixed to true, so a first setEnabled(true) does nothing. Only setEnabled(false)
     * reaches the callback at first.
     */
    @Keep
    class IronSource(context: Context, setActive: (Boolean) -> Unit) :
        Tracker(
            name = StringCodec.decode("", 88),
            category = CategoryState.TRACKING,
            description = context.getString(
                StringResources.DESCRIPTION_FORMAT,
                StringCodec.decode(StringConstants.IRON_SOURCE_TEXT, 31)
            ),
            retentionDuration = RetentionDuration.unset,
            privacyPolicyUrl = StringCodec.decode("", 5),
            isActive = true,
            setActive = setActive
        ) {
        companion object {
            const val NAME = ""
        }
    }
    /**
     * Same shared-format, unset-retention pattern as the other tracking subclasses, with a
     * caller-supplied initial state.
     */
    @Keep
    class Unity(context: Context, isActive: Boolean, setActive: (Boolean) -> Unit) :
        Tracker(
            name = StringCodec.decode("", 7),
            category = CategoryState.TRACKING,
            description = context.getString(StringResources.DESCRIPTION_FORMAT, StringCodec.decode("", 78)),
            retentionDuration = RetentionDuration.unset,
            privacyPolicyUrl = StringCodec.decode("", 137),
            isActive = isActive,
            setActive = setActive
        ) {
        companion object {
            const val NAME = ""
        }
    }
}
