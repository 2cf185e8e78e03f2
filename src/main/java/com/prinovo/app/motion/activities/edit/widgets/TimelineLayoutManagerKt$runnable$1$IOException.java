/*
 * Declares an unchecked exception with no message or fields, built only without arguments.
 */
package com.prinovo.app.motion.activities.edit.widgets;

public class TimelineLayoutManagerKt$runnable$1$IOException extends RuntimeException {
                        
public TimelineLayoutManagerKt$runnable$1$IOException() {}
                         }
