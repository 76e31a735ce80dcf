package com.quanorix.nativeapi.framework;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import unnamed.NativeResponse;
import unnamed.TlvWriter;

/**
 * Sends numbered commands to the native engine. A request is the tagged binary message of a
 * TlvWriter; the engine's answer, in the same format, is read through a NativeResponse.
 */
public final class NativeCommandHandler {

    private NativeCommandHandler() {
    }

    /**
     * Runs the command and fills the response with the engine's answer.
     *
     * @return the engine's result code, 0 on success
     */
    @WorkerThread
    public static int executeLegacy(int command, @NonNull TlvWriter request, @NonNull NativeResponse response) {
        byte[][] answer = new byte[1][];
        int code = NativeEngineBridge.call(command, request.toByteArray(), answer);
        // Without answer data the response keeps its empty buffer, so every read gives its default.
        if (answer[0] != null) {
            response.setBuffer(answer[0]);
        }
        return code;
    }

    /**
     * Runs the command when its answer is not needed.
     */
    @WorkerThread
    public static int execute(int command, @NonNull TlvWriter request) {
        return executeLegacy(command, request, new NativeResponse());
    }

    /**
     * Runs the command and returns the engine's answer.
     */
    @NonNull
    @WorkerThread
    public static NativeResponse executeForResponse(int command, @NonNull TlvWriter request) {
        NativeResponse response = new NativeResponse();
        executeLegacy(command, request, response);
        return response;
    }

    /**
     * Runs the command with an empty request and fills the response.
     */
    @WorkerThread
    public static int runWithResponse(int command, @NonNull NativeResponse response) {
        return executeLegacy(command, new TlvWriter(), response);
    }

    /**
     * Runs the command with an empty request; true when the engine reports success.
     */
    @WorkerThread
    public static boolean runWithDefaults(int command) {
        return executeLegacy(command, new TlvWriter(), new NativeResponse()) == 0;
    }
}
