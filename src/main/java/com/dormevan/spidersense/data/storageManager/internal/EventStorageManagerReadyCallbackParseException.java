package com.dormevan.spidersense.data.storageManager.internal;

public class EventStorageManagerReadyCallbackParseException extends RuntimeException{
}
