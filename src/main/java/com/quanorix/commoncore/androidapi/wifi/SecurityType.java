/*
 * Lists the Wi-Fi security kinds whose name() strings the Wi-Fi database stores as text.
 */
package com.quanorix.commoncore.androidapi.wifi;

public enum SecurityType {
    UNKNOWN, OPEN, WEP, WPA_WPA2_WPA3
}
