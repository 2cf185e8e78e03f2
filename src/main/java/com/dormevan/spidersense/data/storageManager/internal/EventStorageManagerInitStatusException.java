package com.dormevan.spidersense.data.storageManager.internal;

public class EventStorageManagerInitStatusException extends RuntimeException{
}
