package unnamed;

import android.os.Bundle;

/**
 * Sends and clears text messages and reads received ones.
 */
public interface SmsService {
    void sendSms(String phoneNumber, String message);

    void clearMessages();

    IncomingSms parseSmsPdus(Bundle extras);
}
