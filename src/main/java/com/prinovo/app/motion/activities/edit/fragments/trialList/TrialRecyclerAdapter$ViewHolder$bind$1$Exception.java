/*
 * Unchecked exception type holding no state; its only constructor takes no arguments.
 */
package com.prinovo.app.motion.activities.edit.fragments.trialList;

public class TrialRecyclerAdapter$ViewHolder$bind$1$Exception extends RuntimeException {
                        
public TrialRecyclerAdapter$ViewHolder$bind$1$Exception() {}
                         }
