package com.dormevan.spidersense.data.storageManager.internal;

public class EventStorageManagerReadyParseException extends RuntimeException{
}
