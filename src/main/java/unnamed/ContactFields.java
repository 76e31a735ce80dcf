/*
 * Mutable holder for a link, a message, button text and a title. Each value starts as null and is
 * stored without checks. The fields are public, so they can also be set without the setters.
 */
package unnamed;

public class ContactFields {
    public String link;
    public String message;
    public String buttonText;
    public String title;

    public String getLink() {
        return link;
    }

    public String getMessage() {
        return message;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getTitle() {
        return title;
    }

    public void setLink(String str) {
        this.link = str;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setButtonText(String str) {
        this.buttonText = str;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
