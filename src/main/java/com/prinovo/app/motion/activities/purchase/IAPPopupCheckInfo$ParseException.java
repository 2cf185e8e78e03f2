/*
 * Declares an empty RuntimeException subclass with no members of its own.
 */
package com.prinovo.app.motion.activities.purchase;

public class IAPPopupCheckInfo$ParseException extends RuntimeException { }
