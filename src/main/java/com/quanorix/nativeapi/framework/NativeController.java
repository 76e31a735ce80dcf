package com.quanorix.nativeapi.framework;

import androidx.annotation.NonNull;

import javax.inject.Inject;
import javax.inject.Singleton;

import unnamed.NativeCallbackRegistry;
import unnamed.NativePropertySource;
import unnamed.ObjectResolver;

/**
 * Entry point to the native engine: holds its start-up steps and the environment params passed to
 * it.
 */
@Singleton
public class NativeController implements ObjectResolver {
    @NonNull
    public final NativeCallbackRegistry callbackRegistry;
    @NonNull
    public final NativePropertySource propertySource;

    @Inject
    public NativeController(@NonNull NativeCallbackRegistry callbackRegistry,
            @NonNull NativePropertySource propertySource) {
        this.callbackRegistry = callbackRegistry;
        this.propertySource = propertySource;
    }

    /**
     * Starts a command to the engine.
     */
    @NonNull
    public NativeRequest newRequest() {
        return new NativeRequest();
    }

    @NonNull
    public NativeRequest newCommand() {
        return new NativeRequest();
    }
}
