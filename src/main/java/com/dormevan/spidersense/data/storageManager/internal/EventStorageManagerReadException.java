package com.dormevan.spidersense.data.storageManager.internal;

public class EventStorageManagerReadException extends RuntimeException {
}
