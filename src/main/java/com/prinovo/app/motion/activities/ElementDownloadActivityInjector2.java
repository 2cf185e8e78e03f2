/*
 * Declares the single injection entry point that receives an ElementDownloadActivity to populate.
 */
package com.prinovo.app.motion.activities;

public interface ElementDownloadActivityInjector2 {
    void injectElementDownload(ElementDownloadActivity elementDownloadActivity);
}
