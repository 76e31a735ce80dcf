/*
 * A rotating log file whose name is "push_messages".
 */
package unnamed;

public class PushMessagesTracker extends RotatingLogFile {
    @Override
    public String getName() {
        return "push_messages";
    }
}
