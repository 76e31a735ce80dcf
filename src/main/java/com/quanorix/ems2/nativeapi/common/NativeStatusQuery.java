/*
 * Sends legacy native commands and turns their TLV replies into Java values. The license query
 * writes three strings into a TlvWriter and runs command 131. It then reads the reply tags listed
 * in QueryFields, and keeps fixed defaults when the command does not return 0.
 */
package com.quanorix.ems2.nativeapi.common;

import com.quanorix.nativeapi.framework.NativeCommandHandler;

import unnamed.StringUtils;
import unnamed.License;
import unnamed.NativeResponse;
import unnamed.TlvWriter;

/**
 * Wraps calls for retrieving general native information.
 */
public class NativeStatusQuery {

    /**
     * Returns whatever the handler reports for command 130 run with its default arguments.
     */
    public static boolean isNativeSupported() {
        return NativeCommandHandler.runWithDefaults(130);
    }

    /**
     * Queries license details from the native layer.
     */
    public static License queryVersionInfo(String productCode, String protoToken, String iconName) {
        TlvWriter request = new TlvWriter()
                .putString(QueryFields.firstArgField, productCode)
                .putString(QueryFields.secondArgField, protoToken)
                .putString(QueryFields.thirdArgField, iconName);
        NativeResponse response = new NativeResponse();
        // These defaults reach the License unchanged when command 131 fails.
        long expiration = 0;
        String ownerName = "";
        String ownerId = "";
        String productName = "";
        int licenseType = -1;
        int statusCode = -1;
        if (NativeCommandHandler.executeLegacy(131, request, response) == 0) {
            // The reply value is scaled by 1000, so a reply of 90 becomes 90000.
            expiration = response.getLong(QueryFields.timeField, 0L) * 1000L;
            ownerName = response.getString(QueryFields.pathField);
            // The owner text holds a name and an id joined by a colon, so "abc:42" gives name
            // "abc" and id "42". Text without a colon leaves both empty.
            if (!StringUtils.isBlank(ownerName) && ownerName.contains(":")) {
                String[] values = ownerName.split(":");
                ownerName = values[0];
                ownerId = values[1].replace(":", "");
            } else {
                ownerName = "";
            }
            licenseType = response.getInt(QueryFields.indexField, 0);
            productName = response.getString(QueryFields.valueField);
            statusCode = response.getInt(QueryFields.codeField, -1);
        }
        return new License(statusCode, expiration, ownerName, ownerId, licenseType, productName);
    }

    /**
     * Tags 1 to 3 carry request arguments and tags 4 to 8 are read from the reply. The owner text
     * arrives under pathField.
     */
    public interface QueryFields {
        int firstArgField = 1;
        int secondArgField = 2;
        int thirdArgField = 3;

        int pathField = 4;
        int timeField = 5;
        int valueField = 6;
        int indexField = 7;
        int codeField = 8;
    }
}
