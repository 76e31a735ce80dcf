/*
 * Holds a title, a string predicate used as the item's action, and a dismissable flag. The
 * two-argument constructor sets the flag to false. Equality and hash code depend only on the
 * title.
 */
package unnamed;

import androidx.annotation.Nullable;

public class MessageItem {
    public final CharSequence title;
    public final Predicate<String> action;
    public final boolean dismissable;

    public MessageItem(CharSequence title, Predicate<String> action) {
        this(title, action, false);
    }

    public MessageItem(CharSequence title, Predicate<String> action, boolean dismissable) {
        this.title = title;
        this.action = action;
        this.dismissable = dismissable;
    }

    public CharSequence getTitle() {
        return title;
    }

    public Predicate<String> getAction() {
        return action;
    }

    public boolean isDismissable() {
        return dismissable;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessageItem)) {
            return false;
        }
        CharSequence otherTitle = ((MessageItem) obj).getTitle();
        // Items with equal titles are equal even when their actions or flags differ. An item with
        // a null title equals only itself, which stays consistent with its hash code of 0.
        return (this.title != null && this.title.equals(otherTitle));
    }

    @Override
    public int hashCode() {
        return title != null ? this.title.hashCode() : 0;
    }
}
