/*
 * Mutable holder for a named scan entry with a severity level, risk score, network id, scan id,
 * timestamp and port, plus VulnerabilityResultLog entries keyed by MAC address.
 */
package com.quanorix.ems.connectedhome.core.common.entities;

import java.util.HashMap;
import java.util.Map;

import unnamed.VulnerabilityResultLog;

public class DeviceServices {

    /**
     * Starts with an empty map and severity ANY; numbers stay zero and the name stays null until
     * set.
     */
    public DeviceServices() {
        services = new HashMap<>();
        level = Finding.Severity.ANY;
    }

    public void addService(VulnerabilityResultLog service) {
        // A log whose MAC is already present replaces the earlier one, so at most one log is kept
        // per address.
        services.put(service.getMacAddress(), service);
    }

    public String getName() {
        return name;
    }

    public void setAlias(String alias) {
    }

    public void setName(String _name) {
        name = _name;
    }

    public Finding.Severity getLevel() {
        return level;
    }

    public void setLevel(Finding.Severity _level) {
        level = _level;
    }

    public int getRiskScore() {
        return riskScore;
    }

    public void setRiskScore(int _riskScore) {
        riskScore = _riskScore;
    }

    public int getNetworkId() {
        return networkId;
    }

    public void setNetworkId(int _networkId) {
        networkId = _networkId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long _timestamp) {
        timestamp = _timestamp;
    }

    public int getScanId() {
        return scanId;
    }

    public void setScanId(int _scanId) {
        scanId = _scanId;
    }

    /**
     * Returns the live map, so changes the caller makes show up in this object.
     */
    public Map<String, VulnerabilityResultLog> getServices() {
        return services;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int _port) {
        port = _port;
    }

    public String name;
    public Finding.Severity level;
    public int riskScore;
    public int networkId;
    public long timestamp;
    public int scanId;
    public Map<String, VulnerabilityResultLog> services;
    public int port;
}
