/*
 * Plain mutable holder for five strings describing a contact entry: image URL, description, label,
 * summary and identifier. The fields are public and also exposed through getters and setters,
 * which store and return values as given, null included.
 */
package unnamed;

public class ContactInfo {
    public String imageUrl;
    public String description;
    public String label;
    public String summary;
    public String identifier;

    public String getSummary() {
        return summary;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getDescription() {
        return description;
    }

    public String getLabel() {
        return label;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
