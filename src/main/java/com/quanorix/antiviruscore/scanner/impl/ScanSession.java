/*
 * Drives a native scan engine through numbered commands sent by NativeCommandHandler, each
 * carrying arguments packed into a TlvWriter under integer tags. The static helpers each build one
 * payload and either send it with execute or send it with executeLegacy, treating a returned
 * status of 0 as success and reading values back from a NativeResponse. The instance methods share
 * one native handle stored in the handle field, where 0 means no session. isAllowed must create
 * the handle first, and start later releases it and resets the field to 0. While the handle is 0,
 * every synchronized or guarded instance method except isPaused fails through ensureInitialized.
 * The running, terminated and enabled flags only mirror which commands have been sent and are not
 * read back from the engine.
 */
package com.quanorix.antiviruscore.scanner.impl;

import com.quanorix.nativeapi.framework.NativeCommandHandler;

import java.util.LinkedList;
import java.util.List;

import unnamed.Logger2;
import unnamed.NativeResponse;
import unnamed.ResourceRef;
import unnamed.ScanController2;
import unnamed.ScanResult2;
import unnamed.StatusFlags;
import unnamed.StringUtils;
import unnamed.TlvWriter;

public class ScanSession implements ScanController2 {

    /**
     * Tag numbers used in the payloads. Several names share a value (13, 14, 15 and 16 each appear
     * twice), so a tag's meaning depends on the command it is sent with, and the helpers below
     * write the numbers directly.
     */
    public interface ScanCommandKeys {
        int KEY_HANDLE = 1;
        int KEY_PATHS = 4;
        int KEY_RESULT_A = 5;
        int KEY_RESULT_B = 6;
        int KEY_RESULT_C = 7;
        int KEY_RESULT_D = 8;
        int KEY_RESULT_E = 9;
        int KEY_SCAN_LEVEL = 13;
        int KEY_FILE_ARG = 14;
        int KEY_TYPE_ARG = 15;
        int KEY_FLAG_ARG = 16;
        int KEY_THREAT_NAME = 10;
        int KEY_THREAT_PATH = 11;
        int KEY_THREAT_LEVEL = 12;
        int KEY_LEVEL_ARG = 13;
        int KEY_TYPE_ARG2 = 14;
        int KEY_FLAG_ARG2 = 15;
        int KEY_FLAG_ARG3 = 16;
        int KEY_OPTION_A = 17;
        int KEY_OPTION_B = 18;
        int KEY_OPTION_C = 19;
        int KEY_OPTION_D = 20;
        int KEY_OPTION_E = 21;
        int KEY_OPTION_F = 22;
        int KEY_BYTES = 23;
        int KEY_RESULT_FLAG = 24;
    }

    /**
     * Native session handle. It is set by isAllowed and cleared by start, and 0 means no session
     * exists.
     */
    public long handle;
    /**
     * True only while a scan submission call is in progress. removeItems, removeItem and start
     * refuse to proceed while it is set.
     */
    public boolean running;
    /**
     * Set to true by terminate and back to false by resume.
     */
    public boolean enabled;
    /**
     * Cleared whenever a scan is submitted, and set by stop from the status that queryFinished
     * returns.
     */
    public boolean terminated;
    /**
     * Sent under tag 19 when createHandle builds a session.
     */
    public int scanType;

    public ScanSession(int scanType) {
        this.handle = 0L;
        this.running = false;
        this.enabled = false;
        this.terminated = false;
        this.scanType = scanType;
    }

    /**
     * Sends command 1705 with the handle under tag 1 and the four item arguments under tags 13,
     * 16, 14 and 15. No status is read back.
     */
    public static void nativeScanFile(long handle, String item, String itemName, int itemType, String extra) {
        NativeCommandHandler.execute(1705, new TlvWriter().putLong(1, handle).putString(13, item)
                .putString(16, itemName).putInt(14, itemType).putString(15, extra));
    }

    public static void nativeScanPath(long handle, String path) {
        // A single path is wrapped in a one-element array, so it takes the same command 1706 as
        // nativeScanPaths.
        nativeScanPaths(handle, new String[]{path});
    }

    public static void nativeScanPaths(long handle, String[] paths) {
        NativeCommandHandler.execute(1706, new TlvWriter().putLong(1, handle).putStringArray(4, paths));
    }

    /**
     * Packs each boolean option as 1 or 0 and each int option as it is, with scanType under tag
     * 19.
     */
    public static long createHandle(StatusFlags statusFlags, int scanType) {
        TlvWriter writer = new TlvWriter().putInt(14, statusFlags.hasTypeArg() ? 1 : 0)
                .putInt(15, statusFlags.hasFlagArg() ? 1 : 0)
                .putInt(16, statusFlags.hasExtraFlagArg() ? 1 : 0)
                .putInt(17, statusFlags.getOptionA())
                .putInt(18, statusFlags.isOptionB() ? 1 : 0)
                .putInt(19, scanType)
                .putInt(20, statusFlags.getOptionD())
                .putInt(21, statusFlags.isOptionE() ? 1 : 0)
                .putInt(22, statusFlags.isOptionF() ? 1 : 0);
        NativeResponse response = new NativeResponse();
        // On status 0 the new handle is read from response tag 1, defaulting to 0. Any other
        // status gives 0L, which isAllowed reports as a failed creation.
        return NativeCommandHandler.executeLegacy(1700, writer, response) == 0 ? response.getLong(1, 0L) : 0L;
    }

    /**
     * Pulls one detection per call. It returns null when the command fails or when either the
     * threat name or the path is empty, and getResults uses that null as the end of the list. The
     * level from tag 12 defaults to 0.
     */
    public static ResourceRef nextDetection(long handle) {
        TlvWriter writer = new TlvWriter().putLong(1, handle);
        NativeResponse response = new NativeResponse();
        if (NativeCommandHandler.executeLegacy(1708, writer, response) == 0) {
            String threatName = response.getString(10);
            String threatPath = response.getString(11);
            byte[] data = response.getByteArray(23);
            if (!StringUtils.isEmptyChars(threatName) && !StringUtils.isEmptyChars(threatPath)) {
                return new ResourceRef(threatPath, threatName, response.getInt(12, 0), data);
            }
        }
        return null;
    }

    public static ScanResult2 getScanResult(long handle) {
        TlvWriter writer = new TlvWriter().putLong(1, handle);
        NativeResponse response = new NativeResponse();
        ScanResult2 scanResult;
        // The four counters come from tags 5 to 8, each defaulting to 0, and the string comes from
        // tag 9. A nonzero status yields null.
        if (NativeCommandHandler.executeLegacy(1707, writer, response) == 0) {
            scanResult = new ScanResult2();
            scanResult.setValues(response.getInt(5, 0), response.getInt(6, 0), response.getInt(7, 0),
                    response.getInt(8, 0), response.getString(9));
        } else {
            scanResult = null;
        }
        return scanResult;
    }

    /**
     * Sends command 1710 with an empty payload and returns only the raw status. The response
     * object is discarded.
     */
    public static int getStatus2() {
        return NativeCommandHandler.executeLegacy(1710, new TlvWriter(), new NativeResponse());
    }

    /**
     * Returns the raw status of command 1704. stop treats 0 as finished.
     */
    public static int queryFinished(long handle) {
        return NativeCommandHandler.executeLegacy(1704, new TlvWriter().putLong(1, handle), new NativeResponse());
    }

    public static void releaseHandle(long handle) {
        NativeCommandHandler.execute(1701, new TlvWriter().putLong(1, handle));
    }

    public static void setScanLevel(int level) {
        // Carries no handle, only the level under tag 13.
        NativeCommandHandler.execute(1709, new TlvWriter().putInt(13, level));
    }

    public static void startScan(long handle) {
        NativeCommandHandler.execute(1702, new TlvWriter().putLong(1, handle));
    }

    public static void stopScan(long handle) {
        NativeCommandHandler.execute(1703, new TlvWriter().putLong(1, handle));
    }

    /**
     * Always throws. Callers reach it only after finding handle == 0, so it serves as the failure
     * branch of that check.
     */
    public final void ensureInitialized() {
        throwIllegalState("Scan is not initialized!");
    }

    /**
     * Logs and throws an {@link IllegalStateException} with the given message.
     */
    public final void throwIllegalState(String message) {
        final IllegalStateException illegalStateException = new IllegalStateException(message);
        // The exception is logged before being thrown, so it is recorded even when a caller
        // catches it.
        Logger2.logAt(48, ScanSession.class, illegalStateException);
        throw illegalStateException;
    }

    @Override
    public synchronized boolean isAllowed(StatusFlags statusFlags) {
        boolean created = true;
        if (this.handle != 0) {
            throwIllegalState("Scan already initialized! It has to be finished at first.");
        }
        long createdHandle = createHandle(statusFlags, this.scanType);
        this.handle = createdHandle;
        if (createdHandle == 0) {
            created = false;
        }
        return created;
    }

    @Override
    public synchronized List<ResourceRef> getResults() {
        List<ResourceRef> results = null;
        if (this.handle != 0) {
            ResourceRef detection = nextDetection(this.handle);
            while (detection != null) {
                results = results == null ? new LinkedList<>() : results;
                results.add(detection);
                detection = nextDetection(this.handle);
            }
        }
        return results;
    }

    @Override
    public synchronized ScanResult2 getStatus() {
        ScanResult2 scanResult;
        if (this.handle != 0) {
            scanResult = getScanResult(this.handle);
        } else {
            scanResult = null;
        }
        return scanResult;
    }

    @Override
    public boolean isTerminated() {
        return this.terminated;
    }

    @Override
    public boolean isRunning() {
        return this.running;
    }

    @Override
    public boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public synchronized boolean isPaused() {
        TlvWriter writer = new TlvWriter();
        writer.putLong(1, this.handle);
        NativeResponse nativeResponse = new NativeResponse();
        return NativeCommandHandler.executeLegacy(1711, writer, nativeResponse) == 0
                ? nativeResponse.getBoolean(24, false) : false;
    }

    @Override
    public synchronized void resume() {
        if (this.handle == 0) {
            ensureInitialized();
        }
        stopScan(this.handle);
        this.enabled = false;
    }

    @Override
    public synchronized void stop() {
        if (this.handle == 0) {
            ensureInitialized();
        }
        this.terminated = queryFinished(this.handle) == 0;
    }

    @Override
    public synchronized void start() {
        if (isRunning()) {
            throwIllegalState("Scan is still running!");
        }
        if (this.handle == 0) {
            ensureInitialized();
        }
        releaseHandle(this.handle);
        this.handle = 0L;
    }

    @Override
    public synchronized void terminate() {
        if (this.handle == 0) {
            ensureInitialized();
        }
        this.enabled = true;
        startScan(this.handle);
    }

    @Override
    public void setPath(String path) {
        if (this.handle == 0) {
            ensureInitialized();
        }
        this.running = true;
        this.terminated = false;
        nativeScanPath(this.handle, path);
        this.running = false;
    }

    @Override
    public void removeItems(String[] paths) {
        if (this.handle == 0) {
            ensureInitialized();
        }
        // The check and set happen under the lock so two callers cannot both start a submission.
        // The native call runs outside the lock, so the synchronized status methods stay available
        // during the scan.
        synchronized (this) {
            if (this.running) {
                throwIllegalState("Scan is already running!");
            }
            this.running = true;
            this.terminated = false;
        }
        nativeScanPaths(this.handle, paths);
        this.running = false;
    }

    @Override
    public void removeItem(String path) {
        if (this.handle == 0) {
            ensureInitialized();
        }
        synchronized (this) {
            if (this.running) {
                throwIllegalState("Scan is already running!");
            }
            this.running = true;
            this.terminated = false;
        }
        nativeScanPath(this.handle, path);
        this.running = false;
    }

    @Override
    public void addItem(String item, String itemName, int itemType, String extra) {
        if (this.handle == 0) {
            ensureInitialized();
        }
        this.running = true;
        this.terminated = false;
        nativeScanFile(this.handle, item, itemName, itemType, extra);
        this.running = false;
    }

}
