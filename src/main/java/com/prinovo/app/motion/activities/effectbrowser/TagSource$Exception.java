/*
 * Member-less RuntimeException subclass, so instances carry no message.
 */
package com.prinovo.app.motion.activities.effectbrowser;

public class TagSource$Exception extends RuntimeException {
}
