/*
 * Empty RuntimeException subclass, built without arguments and carrying no message.
 */
package com.prinovo.app.motion.activities.edit.widgets;

public class SceneOverlayOption$ParseException extends RuntimeException {
                        
public SceneOverlayOption$ParseException() {}
                         }
