/*
 * Wires MainActivity to its fragment screens: the show functions add fragments over
 * android.R.id.content under string tags, and the await functions register fragment result
 * listeners that turn a returned Bundle into boolean callbacks. Three of the four private handlers
 * first remove a tagged fragment in a committed transaction, then read the bundle. Passing the
 * activity as lifecycle owner means results arrive only while it is at least started, and the
 * listeners are dropped when it is destroyed.
 */
package com.prinovo.app.motion.activities.main

import android.os.Bundle
import com.prinovo.priteza.ui.PritezaFragment
import com.prinovo.setup.ui.AppSetupFragment
import app.privacy.banner.PrivacyBannerFragment
import app.privacy.banner.SettingsFragment
import text.StringTable
import util.StringDecoder

// Helpers for attaching Fragments to [MainActivity] and receiving their results.

// Resolve Result Listeners
fun MainActivity.awaitInitialized(
    onInitialized: () -> Unit
) {
    // Registering again for the same request key replaces the earlier listener, so only the latest
    // callback receives the result.
    supportFragmentManager.setFragmentResultListener(
        StringDecoder.decode(4, ""),
        this
    ) { requestKey, bundle -> dismissFragmentThen(this, onInitialized, requestKey, bundle) }
}

fun MainActivity.awaitBooleanResult(
    onResult: (Boolean) -> Unit
) {
    supportFragmentManager.setFragmentResultListener(
        StringTable.decode("", 4),
        this
    ) { requestKey, bundle -> reportFragmentResult(this, onResult, requestKey, bundle) }
}

fun MainActivity.awaitFlagResult(
    onResult: (Boolean) -> Unit
) {
    supportFragmentManager.setFragmentResultListener(
        StringTable.decode("", 56),
        this
    ) { requestKey, bundle -> showFragmentOrFinish(this, onResult, requestKey, bundle) }
}

fun MainActivity.awaitTwoFlags(
    onResult: (Boolean, Boolean) -> Unit
) {
    supportFragmentManager.setFragmentResultListener(
        StringDecoder.decode(94, ""),
        this
    ) { requestKey, bundle -> deliverBooleanFlags(onResult, requestKey, bundle) }
}


// Removes the result fragment, then reports the boolean it sent.
private fun reportFragmentResult(activity: MainActivity, block: (Boolean) -> Unit, requestKey: String, bundle: Bundle) {
    activity.supportFragmentManager.run {
        beginTransaction().apply {
            findFragmentByTag(StringTable.decode("", -42))?.let { remove(it) }
        }.commit()
        // The default of false means a bundle without this key is reported as false rather than
        // failing.
        block(bundle.getBoolean(StringTable.decode("", 6), false))
    }
}

private fun dismissFragmentThen(activity: MainActivity, block: () -> Unit, requestKey: String, bundle: Bundle) {
    activity.supportFragmentManager.run {
        beginTransaction().apply {
            findFragmentByTag(StringDecoder.decode(88, ""))?.let { remove(it) }
        }.commit()
    }
    // The callback gets no data from the bundle; the result only signals that the step finished.
    block()
}

// Finishes the activity when the result carries no answer.
private fun showFragmentOrFinish(activity: MainActivity, block: (Boolean) -> Unit, requestKey: String, bundle: Bundle) {
    activity.supportFragmentManager.run {
        beginTransaction().apply {
            findFragmentByTag(StringTable.decode("", -29))?.let { remove(it) }
        }.commit()
    }
    // If the key is absent the activity finishes and the callback never runs, so callers see only
    // real answers.
    if (!bundle.containsKey(StringTable.decode("", 3))) {
        activity.finish()
        return
    }
    block(bundle.getBoolean(StringTable.decode("", 4)))
}

/**
 * No fragment is removed here. Example: value=false, value2=true gives (true, true); value=true,
 * value2=true gives (false, true); value2=false always gives (false, false).
 */
private fun deliverBooleanFlags(block: (Boolean, Boolean) -> Unit, requestKey: String, bundle: Bundle) {
    val value = bundle.getBoolean(StringTable.decode("", 47), false)
    val value2 = bundle.getBoolean(StringTable.decode("", 150), false)
    block(value2 && !value, value2)
}

fun MainActivity.showPritezaScreen() {
    supportFragmentManager.beginTransaction().apply {
        add(android.R.id.content, PritezaFragment(), StringDecoder.decode(329, ""))
        commit()
    }
}

fun MainActivity.showPrivacyBannerScreen() {
    val filteredArgs = PrivacyBannerFragment()
    supportFragmentManager.beginTransaction().apply {
        add(android.R.id.content, filteredArgs, StringDecoder.decode(2301, ""))
        commit()
    }
}

fun MainActivity.showSetupScreen() {
    supportFragmentManager.beginTransaction().apply {
        add(android.R.id.content, AppSetupFragment(), StringDecoder.decode(3245, ""))
        commit()
    }
}

/** Shows the settings screen on the back stack, animated unless opened from the intro flow. */
fun MainActivity.showIntroFlow(isFromIntroFlow: Boolean) {
    val fragment = SettingsFragment.FACTORY.newInstance(isFromIntroFlow)
    supportFragmentManager.beginTransaction().apply {
        // Removing any fragment under this tag in the same transaction keeps at most one such
        // fragment in the container.
        supportFragmentManager.findFragmentByTag(StringTable.decode("", 116))?.let { remove(it) }
        // Adding to the back stack lets Back undo this transaction.
        addToBackStack(null)
        if (!isFromIntroFlow) {
            setCustomAnimations(2130772028, 2130772023, 2130772023, 2130772030)
        }
        add(android.R.id.content, fragment, StringTable.decode("", 6))
        commit()
    }
}
