/*
 * Declares the single injection entry point that receives a SaveToStorageActivity to populate.
 */
package com.prinovo.app.motion.activities;

public interface SaveToStorageActivityInjector {
    void injectSaveToStorage(SaveToStorageActivity saveToStorageActivity);
}
