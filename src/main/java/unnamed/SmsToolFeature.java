/*
 * RotatingLogFile named "sms_tool"; whether it is enabled is left to the superclass.
 */
package unnamed;

public class SmsToolFeature extends RotatingLogFile {
    @Override
    public String getName() {
        return "sms_tool";
    }
}
