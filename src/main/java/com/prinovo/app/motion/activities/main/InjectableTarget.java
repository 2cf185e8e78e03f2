/*
 * Contract that the fragment's Hilt component is cast to; inject receives the NewProjectFragment
 * being attached.
 */
package com.prinovo.app.motion.activities.main;

public interface InjectableTarget {
    void inject(NewProjectFragment target);
}
