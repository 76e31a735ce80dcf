/*
 * Rotating log file registered under the name sms_commands.
 */
package unnamed;

public class SmsCommandsModule extends RotatingLogFile {

    @Override
    public String getName() {
        return "sms_commands";
    }
}
