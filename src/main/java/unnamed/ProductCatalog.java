/*
 * Builds the list of requirement message items: at least 10 characters, one lowercase letter, one
 * uppercase letter and one digit. createDefaultItems adds one more item, which matches the empty
 * string exactly and is built with true.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ProductCatalog {
    public static List<MessageItem> createDefaultItems() {
        // copied, since the list from Arrays.asList has a fixed size
        List<MessageItem> items = new ArrayList<>(getDefaultItems());
        items.add(new MessageItem(ResourceUtils.getText(ResourceIds5.matchRequirement), new ExactStringMatcher(""), true));
        return items;
    }

    public static List<MessageItem> getDefaultItems() {
        // Builds new items on every call.
        return Arrays.asList(new MessageItem(ResourceUtils.getString(ResourceIds5.minLengthRequirement), new MinLengthValidator(10)), new MessageItem(ResourceUtils.getString(ResourceIds5.lowercaseRequirement), new LowerCaseCountPredicate(1)), new MessageItem(ResourceUtils.getString(ResourceIds5.uppercaseRequirement), new UppercaseCountPredicate(1)), new MessageItem(ResourceUtils.getString(ResourceIds5.digitRequirement), new DigitCountPredicate(1)));
    }
}
