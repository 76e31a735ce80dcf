/*
 * Holds a fixed table of LegacyParamTask descriptors, each built once at class load by a
 * RequestFactory helper from a key in StringKeys. createWithResult fixes the first type argument
 * to SharedInstanceHolder and takes the second from the class given. createWithParams does the
 * reverse. create takes both classes explicitly. createNamed takes only a key and uses
 * SharedInstanceHolder for both. There are 24 descriptors and 24 distinct keys, one key per
 * descriptor.
 */
package unnamed;

import android.util.Pair;

import java.util.List;

public class ProductConstants extends RequestFactory {
    /**
     * The String.class argument becomes the second type argument; the first stays
     * SharedInstanceHolder.
     */
    public static final LegacyParamTask<SharedInstanceHolder, String> stringPropertyB = RequestFactory.createWithResult(StringKeys.key1, String.class);
    public static final LegacyParamTask<SharedInstanceHolder, Boolean> booleanPropertyC = RequestFactory.createWithResult(StringKeys.key2, Boolean.class);
    public static final LegacyParamTask<SharedInstanceHolder, Boolean> booleanPropertyD = RequestFactory.createWithResult(StringKeys.key3, Boolean.class);
    /**
     * Here the class argument, SimInfo, becomes the first type argument and SharedInstanceHolder
     * the second.
     */
    public static final LegacyParamTask<SimInfo, SharedInstanceHolder> skuMappingE = RequestFactory.createWithParams(StringKeys.key4, SimInfo.class);
    /**
     * Only a key is given, so both type arguments are SharedInstanceHolder.
     */
    public static final LegacyParamTask<SharedInstanceHolder, SharedInstanceHolder> identityMappingF = RequestFactory.createNamed(StringKeys.key5);
    public static final LegacyParamTask<SimInfo, SharedInstanceHolder> skuMappingG = RequestFactory.createWithParams(StringKeys.key6, SimInfo.class);
    /**
     * Both types are given explicitly, from Integer to SimInfo.
     */
    public static final LegacyParamTask<Integer, SimInfo> intToSkuH = RequestFactory.create(StringKeys.key7, Integer.class, SimInfo.class);
    /**
     * The type is the raw List because a class literal cannot carry an element type.
     */
    public static final LegacyParamTask<SharedInstanceHolder, List> listPropertyI = RequestFactory.createWithResult(StringKeys.key8, List.class);
    public static final LegacyParamTask<SharedInstanceHolder, Integer> intPropertyJ = RequestFactory.createWithResult(StringKeys.key9, Integer.class);
    public static final LegacyParamTask<SimInfo, SharedInstanceHolder> skuMappingK = RequestFactory.createWithParams(StringKeys.key10, SimInfo.class);
    public static final LegacyParamTask<Boolean, SharedInstanceHolder> booleanToSkuL = RequestFactory.createWithParams(StringKeys.key11, Boolean.class);
    public static final LegacyParamTask<NotificationSettings, SharedInstanceHolder> ieMappingM = RequestFactory.createWithParams(StringKeys.key12, NotificationSettings.class);
    public static final LegacyParamTask<NotificationSettings, SharedInstanceHolder> ieMappingN = RequestFactory.createWithParams(StringKeys.key13, NotificationSettings.class);
    public static final LegacyParamTask<Integer, NotificationSettings> intToIeO = RequestFactory.create(StringKeys.key14, Integer.class, NotificationSettings.class);
    public static final LegacyParamTask<SharedInstanceHolder, List> listPropertyP = RequestFactory.createWithResult(StringKeys.key15, List.class);
    public static final LegacyParamTask<SharedInstanceHolder, Integer> intPropertyQ = RequestFactory.createWithResult(StringKeys.key16, Integer.class);
    public static final LegacyParamTask<NotificationSettings, SharedInstanceHolder> ieMappingR = RequestFactory.createWithParams(StringKeys.key17, NotificationSettings.class);
    /**
     * The first type here is ConfigFlag and the result is Boolean, both set explicitly.
     */
    public static final LegacyParamTask<ConfigFlag, Boolean> typeToBooleanS = RequestFactory.create(StringKeys.key18, ConfigFlag.class, Boolean.class);
    public static final LegacyParamTask<Integer, Boolean> intToBooleanT = RequestFactory.create(StringKeys.key19, Integer.class, Boolean.class);
    /**
     * The raw Pair type is used for the same reason as raw List: a class literal cannot carry type
     * parameters.
     */
    public static final LegacyParamTask<Pair, SharedInstanceHolder> pairMappingU = RequestFactory.createWithParams(StringKeys.key20, Pair.class);
    public static final LegacyParamTask<SharedInstanceHolder, String> stringPropertyV = RequestFactory.createWithResult(StringKeys.key21, String.class);
    public static final LegacyParamTask<SharedInstanceHolder, SharedInstanceHolder> identityMappingW = RequestFactory.createNamed(StringKeys.key22);
    public static final LegacyParamTask<SharedInstanceHolder, SharedInstanceHolder> identityMappingX = RequestFactory.createNamed(StringKeys.key23);
    public static final LegacyParamTask<SharedInstanceHolder, SharedInstanceHolder> identityMappingY = RequestFactory.createNamed(StringKeys.key24);

    /**
     * Interface fields are implicitly public static final constant strings, so classes that use
     * them must be rebuilt when a value changes.
     */
    public interface StringKeys {
       String key1 = "${235}";
       String key2 = "${236}";
       String key3 = "${238}";
       String key4 = "${239}";
       String key5 = "${245}";
       String key6 = "${247}";
       String key7 = "${249}";
       String key8 = "${250}";
       String key9 = "${251}";
       String key10 = "${252}";
       String key11 = "${253}";
       String key12 = "${254}";
       String key13 = "${255}";
       String key14 = "${256}";
       String key15 = "${257}";
       String key16 = "${258}";
       String key17 = "${259}";
       String key18 = "${261}";
       String key19 = "${262}";
       String key20 = "${263}";
       String key21 = "${264}";
       String key22 = "${265}";
       String key23 = "${266}";
       String key24 = "${267}";
    }
}
