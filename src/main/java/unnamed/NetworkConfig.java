/*
 * Mutable settings holder for network behaviour, with defaults set by field initializers and the
 * constructor. Getters and setters pass values straight through with no range checks, copying or
 * null checks, so callers own the sets they pass in. Units of the numeric values are not defined
 * here.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class NetworkConfig {

    /**
     * Every new instance starts with regions pointing at this same set object, not a copy, so
     * changes made through getRegions on a default instance are seen by all instances still using
     * it.
     */
    public static final Set<String> DEFAULT_REGIONS = new HashSet<>(Arrays.asList("TR", "IN"));
    public Set<String> regions = DEFAULT_REGIONS;
    public int connectTimeout;
    /**
     * Gets a fresh empty set per instance in the constructor, unlike regions.
     */
    public Set<String> excludedRegions;
    public int maxDelay;
    public int maxAttempts;
    public int threshold;
    public int batchSize;
    public int initialDelay;
    public int readTimeout;
    /**
     * Left at the Java default of false; the constructor does not set it.
     */
    public boolean customEnabled;
    public boolean cacheEnabled;
    public boolean secureOnly;

    public Set<String> getRegions() {
        return this.regions;
    }

    public int getConnectTimeout() {
        return this.connectTimeout;
    }

    public int getReadTimeout() {
        return this.readTimeout;
    }

    public int getBatchSize() {
        return this.batchSize;
    }

    public Set<String> getExcludedRegions() {
        return this.excludedRegions;
    }

    public int getInitialDelay() {
        return this.initialDelay;
    }

    public int getMaxDelay() {
        return this.maxDelay;
    }

    public int getThreshold() {
        return this.threshold;
    }

    public int getMaxAttempts() {
        return this.maxAttempts;
    }

    public boolean isCustomEnabled() {
        return this.customEnabled;
    }

    public boolean isCacheEnabled() {
        return this.cacheEnabled;
    }

    public boolean isSecureOnly() {
        return this.secureOnly;
    }

    /**
     * Stores the reference as given; a null here will be returned as null by getRegions.
     */
    public void setRegions(Set<String> regions) {
        this.regions = regions;
    }

    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    public void setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }

    public void setBatchSize(int batchSize) {
        this.batchSize = batchSize;
    }

    public void setCustomEnabled(boolean customEnabled) {
        this.customEnabled = customEnabled;
    }

    /**
     * Replaces the per-instance set; the caller's set is kept by reference.
     */
    public void setExcludedRegions(Set<String> excludedRegions) {
        this.excludedRegions = excludedRegions;
    }

    public void setInitialDelay(int initialDelay) {
        this.initialDelay = initialDelay;
    }

    public void setMaxDelay(int maxDelay) {
        this.maxDelay = maxDelay;
    }

    public void setCacheEnabled(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    public void setMaxAttempts(int maxAttempts) {
        this.maxAttempts = maxAttempts;
    }

    public void setSecureOnly(boolean secureOnly) {
        this.secureOnly = secureOnly;
    }

    /**
     * Defaults: both timeouts and both delays are 14, maxAttempts and threshold are 3, batchSize
     * is 5, and secureOnly and cacheEnabled are on.
     */
    public NetworkConfig() {
        this.connectTimeout = 14;
        this.maxAttempts = 3;
        this.secureOnly = true;
        this.readTimeout = 14;
        this.excludedRegions = new HashSet<>();
        this.batchSize = 5;
        this.threshold = 3;
        this.cacheEnabled = true;
        this.initialDelay = 14;
        this.maxDelay = 14;
    }
}
