/*
 * Empty RuntimeException subclass; instances have no message or cause.
 */
package com.prinovo.app.motion.activities.mediabrowser;

public class VisualMediaListRecyclerAdapterKtException extends RuntimeException {}
