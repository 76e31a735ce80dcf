/*
 * Plain holder of device and app description strings. DeviceInfoBuilder fills some fields on a
 * single instance and returns it, and DeviceType supplies string ids for the deviceType field.
 */
package unnamed;

public class DeviceInfo3 {
    public String platform;
    public String appVersion;
    public String osVersion;
    public String brand;
    public String model;
    public String deviceType;
    public String locale;

    public DeviceInfo3() {
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getLocale() {
        return locale;
    }

    public String getBrand() {
        return brand;
    }

    public String getModel() {
        return model;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getPlatform() {
        return platform;
    }

    public enum DeviceType {
        /**
         * Each id equals its constant's name, and since deviceType is stored as a String, getId()
         * is the value to pass to withDeviceType.
         */
        TABLET("TABLET"), MOBILE("MOBILE");

        DeviceType(String id) {
            this.id = id;
        }

        public String id;

        public String getId() {
            return id;
        }
    }

    /**
     * No builder method sets platform, appVersion or brand, so objects built here keep those
     * fields null.
     */
    public static class DeviceInfoBuilder {

        public DeviceInfo3 instance = new DeviceInfo3();

        public DeviceInfoBuilder withLocale(String locale) {
            instance.locale = locale;
            return this;
        }

        public DeviceInfoBuilder withModel(String model) {
            instance.model = model;
            return this;
        }

        public DeviceInfoBuilder withDeviceType(String deviceType) {
            instance.deviceType = deviceType;
            return this;
        }

        public DeviceInfoBuilder withOsVersion(String osVersion) {
            instance.osVersion = osVersion;
            return this;
        }

        /**
         * Returns the same instance every time, so calling a with method after build changes
         * objects already returned.
         */
        public DeviceInfo3 build() {
            return instance;
        }

    }
}
