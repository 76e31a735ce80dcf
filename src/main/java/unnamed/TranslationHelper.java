/*
 * Looks up a PlaceholderReplacer on each call and returns the text with its placeholders replaced.
 */
package unnamed;

public class TranslationHelper extends BaseComponentActivity {

    public String translate(String text) {
        final PlaceholderReplacer placeholderReplacer = findComponent(PlaceholderReplacer.class);
        return placeholderReplacer.replacePlaceholders(text);
    }
}
