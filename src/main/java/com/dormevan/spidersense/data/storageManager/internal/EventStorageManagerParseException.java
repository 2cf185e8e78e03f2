package com.dormevan.spidersense.data.storageManager.internal;

public class EventStorageManagerParseException extends  RuntimeException{
}
