/*
 * Empty unchecked exception; constructing it takes no message, cause or other arguments.
 */
package com.prinovo.widget;

public class AlightPopupMenu$addMembersOnly$1$IOException extends RuntimeException {
}
