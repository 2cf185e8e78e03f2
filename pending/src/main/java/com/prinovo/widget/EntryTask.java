/*
 * Runnable that holds a copy-paste popup binding and one map entry and, when run, passes both to
 * the static CancelClickListener2.addEntry. The raw Map.Entry type leaves the key and value
 * untyped.
 */
package com.prinovo.widget;

import app.ui.binding.CopyPasteMenuPopupBinding;

import java.util.Map;

public final class EntryTask implements Runnable {
    public final CopyPasteMenuPopupBinding binding;
    public final Map.Entry entry;

    public EntryTask(CopyPasteMenuPopupBinding copyPasteMenuPopupBinding, Map.Entry entry) {
        this.binding = copyPasteMenuPopupBinding;
        this.entry = entry;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CancelClickListener2.addEntry(this.binding, this.entry);
    }
}
