/*
 * Declares an unchecked exception with no message, cause or fields; its single constructor takes
 * no arguments.
 */
package com.prinovo.app.motion.activities.effectbrowser;

public class EffectDetailFragment$onViewCreated$lambda$5$$inlined$afterMeasured$1$IOException extends RuntimeException {
                        
public EffectDetailFragment$onViewCreated$lambda$5$$inlined$afterMeasured$1$IOException() {}
                         }
