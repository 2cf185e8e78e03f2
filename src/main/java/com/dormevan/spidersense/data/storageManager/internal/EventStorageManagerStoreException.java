package com.dormevan.spidersense.data.storageManager.internal;

public class EventStorageManagerStoreException extends  RuntimeException{
}
