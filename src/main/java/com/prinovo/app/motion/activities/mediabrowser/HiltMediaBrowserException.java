/*
 * Unchecked, empty exception that Hilt_MediaBrowser catches around its injection steps.
 */
package com.prinovo.app.motion.activities.mediabrowser;

public class HiltMediaBrowserException extends RuntimeException {}
