package com.prinovo.app.motion.activities;

/**
 * The component of KeyboardActivity's Hilt base implements this to inject it.
 */
public interface KeyboardActivityInjector {
    void injectKeyboard(KeyboardActivity injectee);
}
