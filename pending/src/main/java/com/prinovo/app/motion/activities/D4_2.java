/*
 * Runnable that captures one FontItem and, when run, passes it to the static
 * FontBrowserActivity.showSubsetBadge.
 */
package com.prinovo.app.motion.activities;

import fonts.FontItem;

public final class D4_2 implements Runnable {
    public final FontItem fontItem;

    public D4_2(FontItem fontItem) {
        this.fontItem = fontItem;
    }

    @Override
    public final void run() {
        FontBrowserActivity.showSubsetBadge(this.fontItem);
    }
}
