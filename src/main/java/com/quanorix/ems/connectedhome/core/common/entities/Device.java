/*
 * Mutable record of one device seen on a network: addresses, identity, trust status, platform,
 * category, timestamps and flags for being online, the user's own device or the router. Every
 * setter returns this so calls can be chained, and the copy constructor fills a new instance from
 * another through the same setters. toString joins the fields into one line, adding the device,
 * router and url parts only when they are set.
 */
package com.quanorix.ems.connectedhome.core.common.entities;

import unnamed.DateUtils2;
import unnamed.StringUtils;

public class Device {

    public String mac;
    public String name;
    public String ip;
    public String manufacturer;
    /**
     * Trust state of the device; it stays null until set, and toString then prints null.
     */
    public TrustStatus status;
    public String model;
    public Platform platform;
    /**
     * Time values; toString scales firstSeen and lastSeen by 1000 before handing them to
     * DateUtils2.formatDateTime.
     */
    public long firstSeen;
    public long lastChecked;
    public long lastSeen;
    /**
     * These flags are set by callers; nothing in this class derives them.
     */
    public boolean online;
    public boolean myDevice;
    public String url;
    public boolean myRouter;
    public int networkId;
    public Category category;

    /**
     * Trust state with a stable int per constant: TRUSTED 0, UNTRUSTED 1, NEW 2, read through
     * getValue.
     */
    public enum TrustStatus{
        TRUSTED(0), UNTRUSTED(1), NEW(2);
        public int value;
        TrustStatus(int enumValue){
            value = enumValue;
        }
        public int getValue(){
            return value;
        }
    }

    public Category getCategory() {
        return category;
    }

    /**
     * Setters return this, so new Device().setIp(ip).setMac(mac).setOnline(true) builds a device
     * in one expression.
     */
    public Device setCategory(Category category) {
        this.category = category;
        return this;
    }

    public TrustStatus getStatus() {
        return status;
    }

    public Device setStatus(TrustStatus status) {
        this.status = status;
        return this;
    }

    public long getFirstSeen() {
        return firstSeen;
    }

    public Device setFirstSeen(long firstSeen) {
        this.firstSeen = firstSeen;
        return this;
    }

    public String getName() {
        return name;
    }

    public Device setName(String name) {
        this.name = name;
        return this;
    }

    public String getIp() {
        return ip;
    }

    public Device setIp(String ip) {
        this.ip = ip;
        return this;
    }

    public long getLastChecked() {
        return lastChecked;
    }

    public Device setLastChecked(long lastChecked) {
        this.lastChecked = lastChecked;
        return this;
    }

    public long getLastSeen() {
        return lastSeen;
    }

    public Device setLastSeen(long lastSeen) {
        this.lastSeen = lastSeen;
        return this;
    }

    public String getMac() {
        return mac;
    }

    public Device setMac(String mac) {
        this.mac = mac;
        return this;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public Device setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
        return this;
    }

    public String getModel() {
        return model;
    }

    public Device setModel(String model) {
        this.model = model;
        return this;
    }

    public Device setOnline(boolean online){
        this.online = online;
        return this;
    }

    public boolean isOnline(){
        return online;
    }

    public Device setMyDevice(boolean myDevice) {
        this.myDevice = myDevice;
        return this;
    }

    public boolean isMyDevice() {
        return myDevice;
    }

    public String getUrl() {
        return url;
    }

    public Device setUrl(String url) {
        this.url = url;
        return this;
    }

    public boolean isMyRouter() {
        return myRouter;
    }

    public Device setMyRouter(boolean myRouter) {
        this.myRouter = myRouter;
        return this;
    }

    public int getNetworkId() {
        return networkId;
    }

    public Device setNetworkId(int networkId) {
        this.networkId = networkId;
        return this;
    }

    public Platform getPlatform() {
        return platform;
    }

    public Device setPlatform(Platform platform) {
        this.platform = platform;
        return this;
    }

    /**
     * Leaves every field at its default: null references, zero numbers and false flags.
     */
    public Device() {
    }

    /**
     * Copies all sixteen fields through the setters, and a null argument gives the same empty
     * device as the no-arg constructor. References such as strings and enums are shared with the
     * source object, not cloned.
     */
    public Device(Device copyDevice){
        if(copyDevice != null){
            setCategory(copyDevice.getCategory());
            setFirstSeen(copyDevice.getFirstSeen());
            setName(copyDevice.getName());
            setIp(copyDevice.getIp());
            setMac(copyDevice.getMac());
            setOnline(copyDevice.isOnline());
            setLastChecked(copyDevice.getLastChecked());
            setLastSeen(copyDevice.getLastSeen());
            setManufacturer(copyDevice.getManufacturer());
            setModel(copyDevice.getModel());
            setMyDevice(copyDevice.isMyDevice());
            setUrl(copyDevice.getUrl());
            setMyRouter(copyDevice.isMyRouter());
            setPlatform(copyDevice.getPlatform());
            setNetworkId(copyDevice.getNetworkId());
            setStatus(copyDevice.getStatus());
        }
    }

    @Override
    public String toString() {
        // Labels and values are joined into one line, and status always comes last.
        StringBuilder sb = new StringBuilder();
        sb.append("IP: ").append(ip).append(" ");
        sb.append("MAC: ").append(mac).append(" ");
        sb.append("Name: ").append(name).append(" ");
        // For example, a firstSeen of 60 is passed to the formatter as 60000.
        sb.append("First seen: ").append(DateUtils2.formatDateTime(firstSeen*1000));
        sb.append("Last seen: ").append(DateUtils2.formatDateTime(lastSeen*1000)).append(" ");
        sb.append("NetworkId: ").append(networkId).append(" ");
        sb.append("Manufacturer: ").append(manufacturer).append(" ");
        sb.append("Model: ").append(model).append(" ");
        sb.append("Platform: ").append(platform).append(" ");
        sb.append("Category: ").append(category).append(" ");
        sb.append("Online: ").append(online).append(" ");
        // The device, router and url parts appear only when true or non-blank, so a plain device
        // prints a shorter line.
        if (myDevice){
            sb.append("My device: ").append(myDevice).append(" ");
        }
        if (myRouter){
            sb.append("My router: ").append(myRouter).append(" ");
        }
        if (!StringUtils.isBlank(url)){
            sb.append("Url: ").append(url).append(" ");
        }
        sb.append("Status: ").append(status);
        return sb.toString();
    }
}
