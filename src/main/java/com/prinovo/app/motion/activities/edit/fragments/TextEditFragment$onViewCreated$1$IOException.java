/*
 * Unchecked exception type holding nothing beyond what RuntimeException already provides.
 */
package com.prinovo.app.motion.activities.edit.fragments;

public class TextEditFragment$onViewCreated$1$IOException extends RuntimeException {
}
