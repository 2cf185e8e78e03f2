package com.prinovo.app.motion.activities;

/**
 * Unchecked exception type that declares no members of its own.
 */
public class EditActivityKtFailure extends RuntimeException {}
