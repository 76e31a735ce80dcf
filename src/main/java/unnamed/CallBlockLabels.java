/*
 * Fixed prefixes and tags for entries in a rotating log named call_block. Each prefix ends in a
 * colon and a space, so a value can be appended directly after it.
 */
package unnamed;

public class CallBlockLabels extends RotatingLogFile {

    public static String blockedPrefix = "BL: ";

    public static String conversationRecordPrefix = "CR: ";
    public static String removedTag = "RM";
    public static String receivedRecordTag = "RR";

    public static String notificationTextPrefix = "NT: ";
    public static String notificationCountPrefix = "NC: ";
    public static String notificationVersionPrefix = "NV: ";
    public static String hangupMessagePrefix = "HM: ";
    public static String hangupVersionPrefix = "HV: ";

    public static String scheduleTag = "SCH";
    public static String failedTag = "failed";

    @Override
    public String getName() {
        return "call_block";
    }
}
