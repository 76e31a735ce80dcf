/*
 * Stand-in for the device-side native engine library (loaded with System.loadLibrary), which can't
 * be had. It takes the place of the library's entry point only: every command answers that the
 * engine is not available, with no answer data, so the Java code above it runs and takes its
 * failure paths.
 */
package com.quanorix.nativeapi.framework;

public final class NativeEngineBridge {

    /**
     * Result code of a command the engine could not run.
     */
    public static final int NOT_AVAILABLE = -1;

    private NativeEngineBridge() {
    }

    /**
     * Runs a command with its encoded request; the engine puts its encoded answer into answer[0].
     *
     * @return the engine's result code, 0 on success
     */
    public static int call(int command, byte[] request, byte[][] answer) {
        return NOT_AVAILABLE;
    }
}
