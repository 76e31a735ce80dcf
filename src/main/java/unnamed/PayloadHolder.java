/*
 * Holds one arbitrary payload object plus a list of string tags; getFirstTag returns null when
 * there is no tag list or it is empty, and otherwise returns its first element.
 */
package unnamed;

import java.util.LinkedList;
import java.util.List;

public class PayloadHolder {
    public List<String> tags;
    public Object payload;

    public Object getPayload() {
        return this.payload;
    }

    public String getFirstTag() {
        if (this.tags == null || this.tags.size() <= 0) {
            return null;
        }
        return this.tags.get(0);
    }

    public void setPayload(Object obj) {
        this.payload = obj;
    }

    public void addTag(String str) {
        this.tags = new LinkedList();
        this.tags.add(str);
    }
}
