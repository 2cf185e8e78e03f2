package com.prinovo.app.motion.activities;

/**
 * Unchecked exception type that adds no fields, constructors or message.
 */
public class EditActivityInjectorFailure extends RuntimeException {}
