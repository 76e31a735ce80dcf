/*
 * Builds the localized text of SMS replies to remote anti-theft commands by filling ResourceUtils
 * format strings with command text, command values and caller-supplied strings. Every method is a
 * stateless static helper, and availableCommandsReply is the only one that combines others,
 * appending one commandDescription line per command to a header.
 */
package unnamed;

import com.quanorix.ems2.megafon.R;

import java.util.List;

public class AntiTheftSmsReplies {
    /**
     * Only LOCK, FIND, SIREN and WIPE have a short description; any other command leaves i at 0
     * and yields an empty string, so it adds nothing to a command list.
     */
    public static String commandDescription(RemoteCommand remoteCommand) {
        int i = 0;
        switch (remoteCommand) {
            case LOCK:
                i = R.string.antitheft_sms_commands_lock_description_short;
                break;
            case FIND:
                i = R.string.antitheft_sms_commands_find_description_short;
                break;
            case SIREN:
                i = R.string.antitheft_sms_commands_siren_description_short;
                break;
            case WIPE:
                i = R.string.antitheft_sms_commands_wipe_description_short;
                break;
        }
        if (i != 0) {
            // The leading newline puts each command on its own line: newline, quoted command text,
            // a space, then the short description.
            return "\n" + ResourceUtils.getString(R.string.common_quoted_format, remoteCommand.getCommandText()) + " " + ResourceUtils.getString(i);
        }
        return "";
    }

    public static String confirmReplyShort(RemoteCommand remoteCommand) {
        return ResourceUtils.getString(R.string.antitheft_sms_reply_confirm_short, remoteCommand.getValue());
    }

    /**
     * Unlike the token replies below, the confirmations use getValue rather than getCommandText;
     * the two strings fill the next format slots in order.
     */
    public static String confirmReply(RemoteCommand remoteCommand, String str, String str2) {
        return ResourceUtils.getString(R.string.antitheft_sms_reply_confirm, remoteCommand.getValue(), str, str2);
    }

    public static String availableCommandsReply(List<RemoteCommand> list) {
        // With an empty list the reply is just this header.
        StringBuilder sb = new StringBuilder(ResourceUtils.getString(R.string.antitheft_sms_reply_available_commands));
        for (RemoteCommand remoteCommand : list) {
            sb.append(commandDescription(remoteCommand));
        }
        return sb.toString();
    }

    public static String wrongTokenReply(RemoteCommand remoteCommand, String str) {
        return ResourceUtils.getString(R.string.antitheft_sms_reply_wrong_token, remoteCommand.getCommandText(), str);
    }

    public static String newTokenReply(RemoteCommand remoteCommand, String str) {
        return ResourceUtils.getString(R.string.antitheft_sms_reply_new_token, remoteCommand.getCommandText(), str);
    }

    public static String wipeStartedReply() {
        return ResourceUtils.getString(R.string.antitheft_sms_reply_wipe_started);
    }

    public static String deviceLostFirstReply(String str) {
        // A null argument is formatted as an empty string.
        return ResourceUtils.getString(R.string.antitheft_sms_reply_device_lost_1, StringUtils.nullToEmpty(str));
    }

    public static String deviceLostSecondReply(String str, String str2) {
        // The arguments are passed in swapped order: str2 fills the first slot and str, with null
        // turned into an empty string, fills the second.
        return ResourceUtils.getString(R.string.antitheft_sms_reply_device_lost_2, str2, StringUtils.nullToEmpty(str));
    }

    public static String findUnavailableReply() {
        return ResourceUtils.getString(R.string.antitheft_sms_reply_find_unavailable);
    }

    public static String locationFoundReply(double d, double d2, double d3) {
        // The three doubles are boxed and filled into the format in the order given.
        return ResourceUtils.getString(R.string.antitheft_sms_reply_location_found, Double.valueOf(d), Double.valueOf(d2), Double.valueOf(d3));
    }

    public static String wipeFinishedReply() {
        return ResourceUtils.getString(R.string.antitheft_sms_reply_wipe_finished);
    }
}
