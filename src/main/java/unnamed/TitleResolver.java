/*
 * Gives a contact's title, falling back to the default title string from resources when the
 * contact has none.
 */
package unnamed;

public class TitleResolver {
    public static String resolveTitle(ContactRecord contactRecord) {
        // Only null triggers the fallback. An empty title is returned as it is.
        return contactRecord.getTitle() == null ? ResourceUtils.getString(TitleStrings.defaultTitle) : contactRecord.getTitle();
    }
}
