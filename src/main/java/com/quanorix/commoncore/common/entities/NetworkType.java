package com.quanorix.commoncore.common.entities;

/**
 * Kind of the network the device is connected through.
 */
public enum NetworkType {
    UNKNOWN,
    WIFI,
    MOBILE
}
