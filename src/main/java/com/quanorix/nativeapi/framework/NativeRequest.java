package com.quanorix.nativeapi.framework;

import androidx.annotation.NonNull;

import java.util.function.Consumer;

import io.reactivex.rxjava3.core.Single;

import unnamed.ActionResult;
import unnamed.NativeResponse;
import unnamed.TlvWriter;

/**
 * One command to the native engine: its request fields are collected here, and the command runs
 * when the Single it is sent with is subscribed.
 */
public class NativeRequest {
    @NonNull
    public final TlvWriter request = new TlvWriter();

    public NativeRequest putInt(int id, int value) {
        request.putInt(id, value);
        return this;
    }

    public NativeRequest putLong2(int id, long value) {
        request.putLong(id, value);
        return this;
    }

    public NativeRequest setLongParameter(int id, long value) {
        request.putLong(id, value);
        return this;
    }

    public NativeRequest withArgument(int id, long value) {
        request.putLong(id, value);
        return this;
    }

    public NativeRequest putString(int id, String value) {
        request.putString(id, value);
        return this;
    }

    public NativeRequest putBoolean(int id, boolean value) {
        request.putBoolean(id, value);
        return this;
    }

    public NativeRequest putBytes(int id, byte[] value) {
        request.putByteArray(id, value);
        return this;
    }

    public NativeRequest putIntArray(int id, int[] value) {
        request.putIntArray(id, value);
        return this;
    }

    public NativeRequest putStringArray(int id, String[] value) {
        request.putStringArray(id, value);
        return this;
    }

    /**
     * Lets the caller add fields that are only known when the request is built.
     */
    public NativeRequest withParams(@NonNull Consumer<NativeRequest> params) {
        params.accept(this);
        return this;
    }

    /**
     * Runs the command on the subscribing thread; the result carries the engine's code and answer.
     */
    @NonNull
    public Single<ActionResult> execute(int command) {
        return Single.fromCallable(() -> {
            NativeResponse response = new NativeResponse();
            int code = NativeCommandHandler.executeLegacy(command, request, response);
            return new ActionResult(code, response);
        });
    }

    @NonNull
    public Single<ActionResult> send(int command) {
        return execute(command);
    }

    @NonNull
    public Single<ActionResult> call(int command) {
        return execute(command);
    }

    @NonNull
    public Single<ActionResult> start(int command) {
        return execute(command);
    }
}
