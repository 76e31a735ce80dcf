/*
 * Finding built from text fields: an id, newline-separated ports and a priority are parsed into
 * numbers. Unparsable text becomes zero, or is skipped in the port list. Severity and details are
 * set afterwards. Severity maps fixed int values to levels, and FindingDetails holds a title, an
 * id and lists of strings keyed by int.
 */
package com.quanorix.ems.connectedhome.core.common.entities;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

import unnamed.StringUtils;

public class Finding {

    public int id;
    /**
     * Severity defaults to INFO and details to null until the setters run.
     */
    public Severity severity = Severity.INFO;
    public FindingDetails details = null;
    public List<Integer> ports;
    public int priority;
    public int timeout;

    public Finding(String idParam, String portsParam, String priorityParam, int timoutParam) {
        id = parseIntOrZero(idParam);
        ports = parsePorts(portsParam);
        priority = parseIntOrZero(priorityParam);
        timeout = timoutParam;
    }

    /**
     * Newlines are removed before the digit check, so "42\n" gives 42; blank text or non-digit
     * text such as "4a" gives 0.
     */
    public static int parseIntOrZero(String param){
        if(!StringUtils.isBlank(param)){
            String cleanParam = param.replace("\n","");
            if(StringUtils.isDigits(cleanParam)){
                return Integer.parseInt(cleanParam);
            }
        }
        return 0;
    }

    public List<Integer> getPorts() {
        return ports;
    }

    public int getId() {
        return id;
    }

    public int getPriority() {
        return priority;
    }

    public int getTimeout() {
        return timeout;
    }

    public Severity getSeverity() {
        return severity;
    }

    public FindingDetails getDetails() {
        return details;
    }

    /**
     * Splits on newlines and keeps only the lines that pass the digit check, so "80\n443\nhttp"
     * gives [80, 443]. Blank input gives an empty list, never null.
     */
    public final List<Integer> parsePorts(String portString){
        List<Integer> ports = new ArrayList<>();
        if(!StringUtils.isBlank(portString)){
            for(String lPortString: portString.split("\n")){
                if(StringUtils.isDigits(lPortString)){
                    ports.add(Integer.parseInt(lPortString));
                }
            }
        }
        return ports;
    }

    public enum Severity {
        ANY(-1),
        INFO(0),
        WARNING(1),
        CRITICAL(2);

        public int value;

        Severity(int _value){
            value = _value;
        }

        public int getValue(){
            return value;
        }

        /**
         * Returns the first constant whose value matches. Any other value, such as 7, falls back
         * to ANY, which is also what -1 maps to.
         */
        static public Severity fromValue(int value){
            Severity result = ANY;
            for(Severity severity: values()){
                if(severity.getValue() == value){
                    result = severity;
                    break;
                }
            }
            return result;
        }
    }

    public void setSeverity(Severity severity) {
        this.severity = severity;
    }

    public void setDetails(FindingDetails _details) {
        details = _details;
    }


    public static class FindingDetails {

        /**
         * Lists of strings indexed by int keys.
         */
        public SparseArray<List<String>> data;

        public int id;

        public String title;

        public SparseArray<List<String>> getData() {
            return data;
        }

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public void setData(SparseArray<List<String>> _data) {
            data = _data;
        }

        public void setId(int _id) {
            id = _id;
        }

        public void setTitle(String _title) {
            title = _title;
        }

    }
}
