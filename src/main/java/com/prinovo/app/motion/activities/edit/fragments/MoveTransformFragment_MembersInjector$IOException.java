package com.prinovo.app.motion.activities.edit.fragments;

/**
 * Unchecked exception with no message or cause, so callers need not declare it.
 */
public class MoveTransformFragment_MembersInjector$IOException extends RuntimeException {
    public MoveTransformFragment_MembersInjector$IOException() { super(); }
}
