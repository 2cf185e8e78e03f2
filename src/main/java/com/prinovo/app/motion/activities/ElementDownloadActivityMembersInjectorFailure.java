package com.prinovo.app.motion.activities;

/**
 * Unchecked exception type with an empty body; it carries no extra data.
 */
public class ElementDownloadActivityMembersInjectorFailure extends RuntimeException {}
