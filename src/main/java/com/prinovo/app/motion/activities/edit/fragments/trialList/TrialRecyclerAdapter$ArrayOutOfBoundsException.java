/*
 * Declares an unchecked exception with no message or fields, built only without arguments.
 */
package com.prinovo.app.motion.activities.edit.fragments.trialList;

public class TrialRecyclerAdapter$ArrayOutOfBoundsException extends RuntimeException {
                        
public TrialRecyclerAdapter$ArrayOutOfBoundsException() {}
                         }
