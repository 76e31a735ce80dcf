package com.quanorix.commoncore.common.entities;

/**
 * The native engine modules. The value is the module's id in the engine; the name is the base
 * name of the module's files (NAME.dat and NAME.ver) among the packaged assets.
 */
public enum ScanModule {
    UNKNOWN(0, "unknown"),
    LOADER(1, "loader"),
    CHARON(2, "charon"),
    SCANNER(3, "scanner"),
    UNPACKER(4, "unpacker"),
    PERSEUS(5, "perseus"),
    PROTOSCAN(6, "protoscan"),
    PARENTAL(7, "parental"),
    IRIS(8, "iris"),
    UTILS(9, "utils"),
    ROUTER_CHECKER(10, "router_checker"),
    HOME_NET(11, "home_net");

    public final int value;
    public final String name;

    ScanModule(int value, String name) {
        this.value = value;
        this.name = name;
    }

    public int getValue() {
        return value;
    }

    public String getName() {
        return name;
    }

    /**
     * An id that names no module gives UNKNOWN.
     */
    public static ScanModule fromValue(int value) {
        for (ScanModule module : values()) {
            if (module.value == value) {
                return module;
            }
        }
        return UNKNOWN;
    }
}
