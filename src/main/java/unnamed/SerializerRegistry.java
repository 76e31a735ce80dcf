/*
 * Holds four request factories built once when the class loads. Three are bound to a key plus a
 * payload class, and one is bound to a key alone.
 */
package unnamed;

import android.util.Pair;

public class SerializerRegistry extends RequestFactory {

    public static final LegacyParamTask<Pair, SharedInstanceHolder> pairSerializer = RequestFactory.createWithParams(Keys.PAIR, Pair.class);
    /**
     * The list variant uses the same Pair class as the single one and differs only in the key
     * string passed to the factory.
     */
    public static final LegacyParamTask<Pair, SharedInstanceHolder> pairListSerializer = RequestFactory.createWithParams(Keys.PAIR_LIST, Pair.class);
    public static final LegacyParamTask<Payload, SharedInstanceHolder> profileSerializer = RequestFactory.createWithParams(Keys.PAYLOAD, Payload.class);
    public static final LegacyParamTask<SharedInstanceHolder, SharedInstanceHolder> messageSerializer = RequestFactory.forName(Keys.MESSAGE);

    public interface Keys {

        String PAIR = "${240}";
        String PAIR_LIST = "${242}";
        String PAYLOAD = "${243}";
        String MESSAGE = "${244}";
    }
}
