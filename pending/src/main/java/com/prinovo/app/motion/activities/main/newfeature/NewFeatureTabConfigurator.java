/*
 * Acts as the TabLayoutMediator strategy and passes each tab and its position to
 * NewFeaturePagerActivity.applyTabConfig; it keeps no state of its own.
 */
package com.prinovo.app.motion.activities.main.newfeature;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public final class NewFeatureTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int pos) {
        NewFeaturePagerActivity.applyTabConfig(tab, pos);
    }
}
