/*
 * RuntimeException subclass adding no state and no constructors of its own.
 */
package com.prinovo.app.motion.activities;

public class VideoAndTemplateAdapter$Exception extends RuntimeException {
}
