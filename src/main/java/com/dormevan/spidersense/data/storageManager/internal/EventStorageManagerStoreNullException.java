package com.dormevan.spidersense.data.storageManager.internal;

public class EventStorageManagerStoreNullException extends  RuntimeException{
}
