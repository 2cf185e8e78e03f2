package com.prinovo.app.motion.databinding;

/**
 * This is unchecked. A catch of Exception or RuntimeException still catches it.
 */
public class MinibrowserListbuttonBackBinding$Exception extends RuntimeException {
}
