/*
 * Unchecked exception type carrying no message, cause or extra state.
 */
package com.prinovo.app.motion.activities.mediabrowser;

public class VisualMediaListRecyclerAdapterException extends RuntimeException {}
