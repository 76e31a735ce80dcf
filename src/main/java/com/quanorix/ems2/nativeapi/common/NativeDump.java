package com.quanorix.ems2.nativeapi.common;

/**
 * Holds the data and parameters of a native dump.
 */

public class NativeDump {

    public final String name;
    public final byte[] data;
    public final DumpType type;

    /**
     * Creates new instance of data structure with data and parameters of native dump.
     *
     * @param name Name of the dump file.
     * @param friendlyName Not stored.
     * @param data Content of the dump file.
     * @param type Type of dump file.
     */
    public NativeDump(String name, String friendlyName, byte[] data, DumpType type) {
        // friendlyName is accepted but dropped, and data is kept by reference, so later changes to
        // the array show through getData().
        this.name = name;
        this.data = data;
        this.type = type;
    }

    public DumpType getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public byte[] getData() {
        return data;
    }

    /**
     * Each constant carries a fixed numeric code; the codes are not ordinal positions, so
     * reordering constants leaves them unchanged.
     */
    public enum DumpKind {
        BREAKPAD_DUMP(7),
        NATIVE_MODULE_DUMP(11);

        public int code;

        DumpKind(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    /**
     * Type of dump.
     */
    public enum DumpType {
        /**
         * Codes are explicit and not in declaration order, so compare or persist getCode() rather
         * than ordinal().
         */
        EVENTS(14),
        STATS(12),
        EXCEPTIONS(13),
        APPLICATION_DUMP(1);

        public final int code;

        DumpType(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }
}
