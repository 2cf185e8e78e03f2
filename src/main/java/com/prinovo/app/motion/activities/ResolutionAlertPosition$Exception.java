/*
 * RuntimeException subclass declaring no state or constructors of its own.
 */
package com.prinovo.app.motion.activities;

public class ResolutionAlertPosition$Exception extends RuntimeException {
}
