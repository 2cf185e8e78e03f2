/*
 * Callback that receives the ImportActivity instance from HiltActivityBase.inject so its
 * dependencies get filled in.
 */
package com.prinovo.importer.ui;

public interface ActivityInjector {
    void injectActivity(ImportActivity activity);
}
