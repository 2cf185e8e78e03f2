package com.dormevan.spidersense.data.storageManager.internal;

public class EventStorageManagerReadIndexException extends RuntimeException{
}
