/*
 * Unchecked exception type holding no state; its only constructor takes no arguments.
 */
package com.prinovo.app.motion.activities.edit.widgets;

public class SceneOverlayPopup$ArrayOutOfBoundsException extends RuntimeException {
                        
public SceneOverlayPopup$ArrayOutOfBoundsException() {}
                         }
