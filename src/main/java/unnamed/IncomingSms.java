package unnamed;

/**
 * A received SMS: its text, joined from all of its parts, and the number it came from.
 */
public class IncomingSms {
    public final String body;
    public final String sender;

    public IncomingSms(String body, String sender) {
        this.body = body;
        this.sender = sender;
    }

    public String getBody() {
        return body;
    }

    public String getSender() {
        return sender;
    }
}
