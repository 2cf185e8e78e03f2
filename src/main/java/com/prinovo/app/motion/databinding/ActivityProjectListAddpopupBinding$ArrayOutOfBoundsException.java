/*
 * RuntimeException subclass, not ArrayIndexOutOfBoundsException, built only without arguments.
 */
package com.prinovo.app.motion.databinding;

public class ActivityProjectListAddpopupBinding$ArrayOutOfBoundsException extends RuntimeException {
}
