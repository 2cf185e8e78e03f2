/*
 * Empty unchecked exception; constructing it takes no message, cause or other arguments.
 */
package com.prinovo.time;

public class DurationKt$Exception extends RuntimeException {
}
