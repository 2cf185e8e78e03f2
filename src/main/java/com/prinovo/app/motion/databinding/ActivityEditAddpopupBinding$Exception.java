/*
 * Unchecked RuntimeException subclass, and only its no-argument constructor exists.
 */
package com.prinovo.app.motion.databinding;

public class ActivityEditAddpopupBinding$Exception extends RuntimeException {
}
