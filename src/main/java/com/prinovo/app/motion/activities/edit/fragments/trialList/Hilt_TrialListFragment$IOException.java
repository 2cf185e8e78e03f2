package com.prinovo.app.motion.activities.edit.fragments.trialList;

/**
 * Unchecked exception caught by HiltFragmentBase around injection and component lookup.
 */
public class Hilt_TrialListFragment$IOException extends RuntimeException {
}
