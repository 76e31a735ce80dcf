package com.quanorix.nativeapi.framework;

/**
 * Type of one item of the tagged binary messages exchanged with the native engine; the code is the
 * type byte that follows the item's id in its header.
 */
public enum ParamType {
    INT(1),
    LONG(2),
    BOOLEAN(3),
    STRING(4),
    BYTE_ARRAY(5),
    INT_ARRAY(6),
    LONG_ARRAY(7),
    STRING_ARRAY(8),
    BINARY_READER_ARRAY(9);

    public final int code;

    ParamType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * The type with the given code, or null for a code no type has.
     */
    public static ParamType fromCode(int code) {
        for (ParamType type : values()) {
            if (type.code == code) {
                return type;
            }
        }
        return null;
    }
}
