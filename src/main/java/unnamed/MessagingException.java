/*
 * Exception whose message is the messaging error code exactly as passed in, including null.
 */
package unnamed;

import java.util.Locale;

/*
 * Exception carrying a messaging error code as its message.
 */
public final class MessagingException extends Exception
    {

      public MessagingException(String messagingErrorCode)
        {
        super(messagingErrorCode);

        // A null code skips the switch. Other codes are compared in lower case using the US
        // locale, so the match does not depend on the device language.
        if (messagingErrorCode != null)
            switch (messagingErrorCode.toLowerCase(Locale.US))
                {
                case "service_not_available":
                case "invalid_parameters":
                    break;

                case "missing_to":
                case "messagetoobig":
                case "toomanymessages":
                default:
                    break;
                }
        }
    }
