/*
 * Matches SMS text against the RemoteCommand values: one check tests for a known command prefix,
 * the other builds a ParsedCommand from a full pattern match.
 */
package unnamed;

import java.util.Locale;
import java.util.regex.Matcher;

public class MessageParser {

   
    public static boolean startsWithKnownPrefix(SmsMessage message) {
        // Only this check lowercases the text, so prefix matching ignores case while parseMessage
        // matches the text as received.
        String messageText = message.getText().toLowerCase(Locale.ROOT);
        boolean prefixFound = false;
        RemoteCommand[] values = RemoteCommand.values();

        for (RemoteCommand command : values) {
            if (messageText.startsWith(command.getCommandText())){
                prefixFound = true;
                break;
            }
        }

        return prefixFound;
    }
    
    public static ParsedCommand parseMessage(SmsMessage message) {
        String messageText = message.getText();
        ParsedCommand command = null;
        RemoteCommand[] values = RemoteCommand.values();

        // There is no break, so if several patterns match, the last matching command in enum order
        // wins; with no match the result is null.
        for (RemoteCommand remoteCommand : values) {
            Matcher matcher = remoteCommand.getPattern().matcher(messageText);
            if (matcher.matches()) {
                String commandArg = null;
                
                // Group 2, when the pattern has it, is the argument and is trimmed; an unmatched
                // optional group stays null.
                if (matcher.groupCount() >= 2) {
                    commandArg = matcher.group(2);
                    if (commandArg != null) {
                        commandArg = commandArg.trim();
                    }
                }
                
                command = new ParsedCommand(remoteCommand, commandArg, message.getSender());
            }
        }
        return command;
    }
}
