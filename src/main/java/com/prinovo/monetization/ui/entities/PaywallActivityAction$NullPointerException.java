package com.prinovo.monetization.ui.entities;

/**
 * Unchecked; the default constructor leaves its message and cause null.
 */
public class PaywallActivityAction$NullPointerException extends RuntimeException {
}
