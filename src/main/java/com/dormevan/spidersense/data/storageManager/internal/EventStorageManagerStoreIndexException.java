package com.dormevan.spidersense.data.storageManager.internal;

public class EventStorageManagerStoreIndexException extends  RuntimeException{
}
