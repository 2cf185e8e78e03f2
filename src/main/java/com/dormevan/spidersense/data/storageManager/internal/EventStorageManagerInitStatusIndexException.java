package com.dormevan.spidersense.data.storageManager.internal;

public class EventStorageManagerInitStatusIndexException extends RuntimeException{
}
