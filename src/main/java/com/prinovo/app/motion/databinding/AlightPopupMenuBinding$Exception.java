/*
 * RuntimeException subclass built only through its implicit no-argument constructor.
 */
package com.prinovo.app.motion.databinding;

public class AlightPopupMenuBinding$Exception extends RuntimeException {
}
