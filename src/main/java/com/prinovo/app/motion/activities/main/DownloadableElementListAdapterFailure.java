/*
 * Empty unchecked exception class; instances carry no message or cause.
 */
package com.prinovo.app.motion.activities.main;

public class DownloadableElementListAdapterFailure extends RuntimeException {
}
