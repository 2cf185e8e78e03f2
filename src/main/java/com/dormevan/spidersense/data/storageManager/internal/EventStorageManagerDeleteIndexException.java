package com.dormevan.spidersense.data.storageManager.internal;

public class EventStorageManagerDeleteIndexException  extends RuntimeException {
}
