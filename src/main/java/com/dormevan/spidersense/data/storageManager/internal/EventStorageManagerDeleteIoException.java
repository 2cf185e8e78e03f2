package com.dormevan.spidersense.data.storageManager.internal;

public class EventStorageManagerDeleteIoException extends RuntimeException{
}
