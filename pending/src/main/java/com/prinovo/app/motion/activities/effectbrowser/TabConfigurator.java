/*
 * TabLayoutMediator strategy that, for each tab the mediator builds, passes the owning page
 * fragment, the tab and its position to EffectBrowserPageFragment$TabSetupAction.configureTab.
 */
package com.prinovo.app.motion.activities.effectbrowser;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public final class TabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final EffectBrowserPageFragment page;

    public TabConfigurator(EffectBrowserPageFragment effectBrowserPageFragment) {
        this.page = effectBrowserPageFragment;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        EffectBrowserPageFragment$TabSetupAction.configureTab(this.page, tab, i);
    }
}
