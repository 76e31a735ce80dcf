/*
 * Declares a fixed set of typed converters, each built once by RequestFactory from a key string in
 * ConverterKeys and shared as a public static constant. Three factory forms are used:
 * createWithParams takes a key and an input class, createWithResult takes a key and a result
 * class, and createNamed takes only a key, and the generic types on each field follow that form.
 * Callers pick a converter by field and never handle the key strings directly.
 */
package unnamed;

import java.util.List;

public class ActivationEvent extends BaseSettings {
    /**
     * Built with the ActivationTask class as its parameter type, so this converter is typed to
     * take an ActivationTask and produce a SharedInstanceHolder.
     */
    public static final Converter<ActivationTask, SharedInstanceHolder> taskConverter = RequestFactory.createWithParams(ConverterKeys.key1, ActivationTask.class);
    /**
     * Typed with the raw List class, so the element type of the list is not checked by this
     * declaration.
     */
    public static final Converter<List, SharedInstanceHolder> listConverter = RequestFactory.createWithParams(ConverterKeys.key2, List.class);

    /**
     * createNamed receives only a key, so each of these converters is typed SharedInstanceHolder
     * to SharedInstanceHolder and differs from the others only by the key it was built with.
     */
    public static final Converter<SharedInstanceHolder,SharedInstanceHolder> identityConverterOne = RequestFactory.createNamed(ConverterKeys.key3);
    public static final Converter<SharedInstanceHolder,SharedInstanceHolder> identityConverterTwo  = RequestFactory.createNamed(ConverterKeys.key4);
    public static final Converter<SharedInstanceHolder,SharedInstanceHolder> identityConverterThree = RequestFactory.createNamed(ConverterKeys.key5);

    /**
     * createWithResult is given Boolean.class, which types the converter's output as Boolean; the
     * other Boolean converters below follow the same form with their own keys.
     */
    public static final Converter<SharedInstanceHolder,Boolean> booleanConverterOne = RequestFactory.createWithResult(ConverterKeys.key6,Boolean.class);
    public static final Converter<SharedInstanceHolder,Boolean> booleanConverterTwo = RequestFactory.createWithResult(ConverterKeys.key7,Boolean.class);

    public static final Converter<SharedInstanceHolder,SharedInstanceHolder> identityConverterFour = RequestFactory.createNamed(ConverterKeys.key8);
    public static final Converter<SharedInstanceHolder,SharedInstanceHolder> identityConverterFive = RequestFactory.createNamed(ConverterKeys.key9);

    public static final Converter<SharedInstanceHolder,Boolean> booleanConverterThree = RequestFactory.createWithResult(ConverterKeys.key10,Boolean.class);
    public static final Converter<SharedInstanceHolder,Boolean> booleanConverterFour = RequestFactory.createWithResult(ConverterKeys.key11,Boolean.class);

    /**
     * Same form and types as taskConverter but bound to a different key, so each converter is told
     * apart by its key alone.
     */
    public static final Converter<ActivationTask,SharedInstanceHolder> taskConverterTwo = RequestFactory.createWithParams(ConverterKeys.key12,ActivationTask.class);
    public static final Converter<ActivationTask,SharedInstanceHolder> taskConverterThree = RequestFactory.createWithParams(ConverterKeys.key13,ActivationTask.class);

    public static final Converter<SharedInstanceHolder,Boolean> booleanConverterFive = RequestFactory.createWithResult(ConverterKeys.key14,Boolean.class);

    public static final Converter<SharedInstanceHolder,SharedInstanceHolder> identityConverterSix = RequestFactory.createNamed(ConverterKeys.key15);

    /**
     * Key strings for the converters above; each field passes exactly one key to RequestFactory,
     * and the values are kept as given.
     */
    public interface ConverterKeys extends SettingsSchema.KeyNames {

        String key1 = "${904}";

        String key2 = "${905}";

        String key3 = "${906}";

        String key4 = "${907}";

        String key5 = "${908}";

        String key6 = "${909}";

        String key7 = "${910}";

        String key8 = "${911}";

        String key9 = "${912}";

        String key10 = "${913}";

        String key11 = "${914}";

        String key12 = "${915}";

        String key13 = "${916}";

        String key14 = "${917}";

        String key15 = "${918}";
    }
}
