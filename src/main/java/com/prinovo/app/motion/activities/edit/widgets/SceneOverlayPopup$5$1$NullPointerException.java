/*
 * Unchecked exception type holding no state; its only constructor takes no arguments.
 */
package com.prinovo.app.motion.activities.edit.widgets;

public class SceneOverlayPopup$5$1$NullPointerException extends RuntimeException {
                        
public SceneOverlayPopup$5$1$NullPointerException() {}
                         }
