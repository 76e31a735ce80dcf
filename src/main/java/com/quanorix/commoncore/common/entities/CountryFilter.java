/*
 * Holds a filter mode, a country set, a code, a label, a start and end time, a limit and a delay
 * as public fields with getters and setters. No method checks the time window or the countries;
 * the class only carries the values for other code to read.
 */
package com.quanorix.commoncore.common.entities;

import java.util.Set;

/**
 * A special offer: its code and product label, the time it runs from and until, its discount
 * limit and the countries it is limited to or excluded from.
 */
public class CountryFilter {

    public enum FilterMode {
        INCLUDE_COUNTRIES,
        EXCLUDE_COUNTRIES
    }

    /**
     * Null until setMode is called, as are countries, code and label; the numeric fields start at
     * 0.
     */
    public FilterMode mode;

    public Set<String> countries;

    public String code;

    public String label;

    public long startTime;

    public long endTime;

    public int limit;

    /**
     * Has a getter but no setter, so it can only be assigned through the public field.
     */
    public long delay;

    public FilterMode getMode() {
        return mode;
    }

    public void setMode(FilterMode mode) {
        this.mode = mode;
    }

    public Set<String> getCountries() {
        return countries;
    }

    public void setCountries(Set<String> countries) {
        this.countries = countries;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public long getDelay() {
        return delay;
    }
}
