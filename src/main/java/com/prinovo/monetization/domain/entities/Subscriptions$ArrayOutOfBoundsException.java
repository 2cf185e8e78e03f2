package com.prinovo.monetization.domain.entities;

/**
 * Unchecked; the default constructor leaves its message and cause null.
 */
public class Subscriptions$ArrayOutOfBoundsException extends RuntimeException {
}
