/*
 * Writes one log file per API request into an indexed file cache named ecp_requests. logRequest
 * skips requests without items, takes the command name from the last child of the document's last
 * item and the response text from the request's parsed header, then writeLog builds the full text
 * and names the file after command and response. The text holds seat id, timing, version, the
 * request XML with its password hashed for persistent requests, the response XML, extra info and
 * an optional stack trace. The remaining methods look up app components through
 * LegacyExtensionsKt.
 */
package unnamed;

import android.content.Context;
import android.util.Base64;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RequestLogger extends IndexedFileCache implements ComponentHolder2 {

    /**
     * Summary of one logged call; request stays null until writeLog stores the full log text in
     * it.
     */
    public static class RequestRecord {
        public String request = null;
        public String response = "";
        public long timestamp = 0;
        public String command = "";
        public long timeSpent = 0; //milliseconds

        public RequestRecord() {
            // The timestamp is taken when logRequest creates the record.
            timestamp = System.currentTimeMillis();
        }

        public static String getCommand(RequestRecord record) {
            return record.command;
        }

        /**
         * Setters return the value they store, so a call can also be used as an expression.
         */
        public static String setCommand(RequestRecord record, String command) {
            record.command = command;
            return command;
        }

        public static String getResponse(RequestRecord record) {
            return record.response;
        }

        public static String setResponse(RequestRecord record, String response) {
            record.response = response;
            return response;
        }

        public static long getTimeSpent(RequestRecord record) {
            return record.timeSpent;
        }

        public static long setTimeSpent(RequestRecord record, long timeSpent) {
            record.timeSpent = timeSpent;
            return timeSpent;
        }

        public static String setRequest(RequestRecord record, String request) {
            record.request = request;
            return request;
        }

        public static long getTimestamp(RequestRecord record) {
            return record.timestamp;
        }

        @Override
        public String toString() {
            // timeSpent is in milliseconds and printed as seconds, so 1500 shows as 1.5.
            return "Timestamp: " + formatTimestamp(timestamp) + '\n' + "Command: " + command + '\n' + "Response: " + response + '\n' +
                    "Time spent: " + ((double) timeSpent / 1000.0) + '\n' + "Request:" + '\n' + request + '\n';
        }
    }

    /**
     * Synchronized on this logger, so calls of logRequest run one at a time.
     */
    public synchronized void logRequest(BaseApiRequest request, RequestDocument requestDocument, RequestDocument responseDocument, String info, long millis, StackTraceElement[] stackTrace) {
        // A missing or empty request document produces no log.
        if ((requestDocument == null) || (requestDocument.getItems().size() <= 0)) {
            return;
        }
        String commandName = findLastItem(requestDocument).getName();
        String responseLogRecord = null;
        if (responseDocument != null) {
            // The response part of the file name is the header's source; it stays null when there
            // is no response document or no header.
            final ProductInfo header = request.fetchResponse(responseDocument);
            if (header != null) {
                responseLogRecord = header.getSource();
            }
        }

        RequestRecord logRecord = new RequestRecord();
        RequestRecord.setCommand(logRecord, commandName);
        RequestRecord.setResponse(logRecord, responseLogRecord);
        RequestRecord.setTimeSpent(logRecord, millis);

        writeLog(requestDocument, responseDocument, info, logRecord, stackTrace, request);
    }

    /**
     * Falls back to EcpCommand.EMPTY when the document has no items or its last item has no
     * children; the last item is cast to NodeRepository and its last child to VersionedItem, so
     * other types throw ClassCastException.
     */
    public static VersionedItem findLastItem(RequestDocument doc) {
        VersionedItem command = EcpCommand.EMPTY;
        if (doc.getItems().size() > 0) {
            NodeRepository item = (NodeRepository) doc.getItems().get(doc.getItems().size() - 1);
            if (item.getItems().size() > 0) {
                command = (VersionedItem) item.getItems().get(item.getItems().size() - 1);
            }
        }
        return command;
    }

    public static String formatTimestamp(long timestamp) {
        return LogFormatter.formatTimestamp(timestamp);
    }

    public final StringBuilder buildLogText(RequestDocument requestDoc, RequestDocument responseDoc, String info, RequestRecord logItem, StackTraceElement[] stackTrace, BaseApiRequest request) {
        StringBuilder logText = new StringBuilder();
        logText.append("SeatId: ").append(request.getSeatId()).append("\n");
        logText.append("Timestamp: ").append(formatTimestamp(logItem.timestamp)).append("\n");
        logText.append("Time spent: ").append(((double) logItem.timeSpent) / 1000.0).append("\n");
        logText.append("Version: ").append(getFactory(DeviceInfo2.class).getBuildVersionName()).append("\n");
        if (request.getEndpoint() != null) {
            logText.append("DebugTag: ").append(request.getEndpoint()).append("\n");
        }
        logText.append("\n");

        logText.append("\n");
        final String xmlRequest = requestDoc.toXml();
        // Persistent requests have their password replaced before logging; other requests are
        // written verbatim.
        logText.append(request.isPersistent() ? maskPasswords(xmlRequest) : xmlRequest).append("\n");

        logText.append("\n");
        // A missing response is written as the literal text null.
        logText.append(responseDoc != null ? responseDoc.toXml() : "null").append("\n");

        // A null info is appended as the text null by StringBuilder.
        logText.append(info);
        if (stackTrace != null) {
            logText.append("\n");
            logText.append("\n");
            // Each frame goes on its own line after two blank lines.
            for (StackTraceElement aStackTrace : stackTrace) {
                logText.append(aStackTrace.toString()).append("\n");
            }
        }
        return logText;
    }

    public final String maskPasswords(String xmlRequest) {
        try {
            // The greedy middle group spans from the first opening tag to the last closing tag on
            // the same line, since dot does not match newlines; only this first match is replaced.
            final Pattern pattern = Pattern.compile("(<passwd>)(.*)(</passwd>)");
            final Matcher matcher = pattern.matcher(xmlRequest);
            if (matcher.find()) {
                // The password text becomes the Base64 of the bytes CryptoUtils.sha1_KD returns,
                // kept on one line by NO_WRAP.
                final String hashedPassword = Base64.encodeToString(CryptoUtils.sha1_KD(matcher.group(2)), Base64.NO_WRAP);
                return new StringBuilder(xmlRequest).replace(matcher.start(2), matcher.end(2), hashedPassword).toString();
            }
        } catch (Throwable ignorable) {
        }
        // Reached when nothing matched or any Throwable was caught, so the input comes back
        // unchanged.
        return xmlRequest;
    }

    public final void writeLog(RequestDocument requestDoc, RequestDocument responseDoc, String info, RequestRecord logItem, StackTraceElement[] stackTrace, BaseApiRequest request) {
        StringBuilder logText = buildLogText(requestDoc, responseDoc, info, logItem, stackTrace, request);
        RequestRecord.setRequest(logItem, logText.toString());

        String targetFilePath;
        // With no response, no header or a valid header, the name is command_response, for example
        // login_OK; an invalid header gives only the command name.
        if (responseDoc == null || responseDoc.getHeader() == null || responseDoc.getHeader().isValid()) {
            targetFilePath = StringUtils.formatWithLocale(false, "%s_%s", RequestRecord.getCommand(logItem), RequestRecord.getResponse(logItem));
        } else {
            targetFilePath = RequestRecord.getCommand(logItem);
        }
        // The same text is kept in the record and written to the file created from that name.
        writeFile(createFile(targetFilePath), logText.toString());
    }

    public ComponentHolder getModuleScope() {
        return LegacyExtensionsKt.getEnvironment(this);
    }

    @Override
    public Context getApplicationContext() {
        return LegacyExtensionsKt.getContext(this);
    }

    public <T extends ObjectResolver> T getFactory(Class<T> aClass) {
        return LegacyExtensionsKt.getCallComponent(this, aClass);
    }

    public <T extends ObjectResolver> T getService(Class<T> aClass) {
        return LegacyExtensionsKt.getRepository(this, aClass);
    }

    public <T extends ObjectResolver> T getSingleton(Class<T> aClass) {
        return LegacyExtensionsKt.getComponent(this, aClass);
    }

    @Override
    public <T extends ObjectResolver> T getSettingsComponent(Class<T> aClass) {
        return LegacyExtensionsKt.getSettingsComponent(this, aClass);
    }

    @Override
    public String getName() {
        return "ecp_requests";
    }

    @Override
    public int getMaxFiles() {
        return 50;
    }
}
