/*
 * Declares one shared static LegacyParamTask per setting, each built by RequestFactory from a key
 * string, and repeats those keys as string constants in the nested BaseKeys interface. A task's
 * two type arguments give what the setting takes and what it yields, and SharedInstanceHolder
 * fills whichever side carries no value, as in StringToVoid (String in) or VoidToBoolean (Boolean
 * out). Callers read a value by passing a task to SettingsStore.read(...).get(), as
 * SubscriptionState does with VoidToBooleanH and VoidToSubscription. The task literal and the
 * BaseKeys literal are separate strings, so keeping them equal is up to whoever edits either one.
 */
package unnamed;

import com.quanorix.commoncore.common.entities.AppInfo;
import com.quanorix.commoncore.common.entities.UpdateState;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BaseSettings extends SettingKeys2 {

    /**
     * create receives the key plus both type classes, here AccountInfo2 as input and Operation as
     * output.
     */
    public static final LegacyParamTask<AccountInfo2, Operation> ActionRequestToResult = RequestFactory.create("${1504}", AccountInfo2.class, Operation.class);
    /**
     * Has the same type pair as ActionRequestToResult, so only the key tells the two settings
     * apart.
     */
    public static final LegacyParamTask<AccountInfo2, Operation> ActionRequestToDetail = RequestFactory.create("${1505}", AccountInfo2.class, Operation.class);
    /**
     * createWithParams receives only the input class, and the field type puts SharedInstanceHolder
     * on the output side.
     */
    public static final LegacyParamTask<BaseApiRequest, SharedInstanceHolder> RequestToVoid = RequestFactory.createWithParams("${1506}", BaseApiRequest.class);
    public static final LegacyParamTask<AccountStatus, SharedInstanceHolder> ResponseToVoid = RequestFactory.createWithParams("${1507}", AccountStatus.class);
    public static final LegacyParamTask<StringPair2, SharedInstanceHolder> ModelToVoid = RequestFactory.createWithParams("${1508}", StringPair2.class);
    public static final LegacyParamTask<AccountInfo, SharedInstanceHolder> EventToVoid = RequestFactory.createWithParams("${1509}", AccountInfo.class);
    /**
     * createWithResult receives only the output class, with SharedInstanceHolder as input. The raw
     * List leaves element types unchecked, so callers must cast each element.
     */
    public static final LegacyParamTask<SharedInstanceHolder, List> VoidToList = RequestFactory.createWithResult("${1510}", List.class);
    public static final LegacyParamTask<SharedInstanceHolder, Operation> VoidToResult = RequestFactory.createWithResult("${1511}", Operation.class);
    public static final LegacyParamTask<SharedInstanceHolder, List> VoidToItems = RequestFactory.createWithResult("${1512}", List.class);
    /**
     * ListToVoid, ListToVoidSync and ListToVoidBatch share identical types, and only their keys
     * differ.
     */
    public static final LegacyParamTask<List, SharedInstanceHolder> ListToVoid = RequestFactory.createWithParams("${1513}", List.class);
    public static final LegacyParamTask<List, SharedInstanceHolder> ListToVoidSync = RequestFactory.createWithParams("${1514}", List.class);
    public static final LegacyParamTask<List, SharedInstanceHolder> ListToVoidBatch = RequestFactory.createWithParams("${1515}", List.class);
    /**
     * Declaration order does not follow key order: this task uses the key after the one used by
     * AppCategoryToList on the next line.
     */
    public static final LegacyParamTask<String, AppInfo> StringToAppInfo = RequestFactory.create("${1517}", String.class, AppInfo.class);
    /**
     * Input is the nested Category2 type of the imported AppInfo entity, and output is a raw List.
     */
    public static final LegacyParamTask<AppInfo.Category2, List> AppCategoryToList = RequestFactory.create("${1516}", AppInfo.Category2.class, List.class);
    public static final LegacyParamTask<Integer, List> IntegerToList = RequestFactory.create("${1518}", Integer.class, List.class);
    public static final LegacyParamTask<Integer, SharedInstanceHolder> IntegerToVoid = RequestFactory.createWithParams("${1519}", Integer.class);
    public static final LegacyParamTask<String, SharedInstanceHolder> StringToVoid = RequestFactory.createWithParams("${1520}", String.class);
    public static final LegacyParamTask<String, SharedInstanceHolder> StringToVoidDeferred = RequestFactory.createWithParams("${1521}", String.class);
    /**
     * Its key comes later in the sequence than its neighbours; the matching constant in BaseKeys
     * is named VoidToListDeferredAltKey.
     */
    public static final LegacyParamTask<SharedInstanceHolder, List> VoidToListDeferred = RequestFactory.createWithResult("${1530}", List.class);
    public static final LegacyParamTask<LinkedList, SharedInstanceHolder> LinkedListToVoid = RequestFactory.createWithParams("${1522}", LinkedList.class);
    /**
     * The only task here with LicenseRequest as input and Boolean as output; ResultToVoid on the
     * next line takes the same input with no output.
     */
    public static final LegacyParamTask<LicenseRequest, Boolean> ResultToBoolean = RequestFactory.create("${1523}", LicenseRequest.class, Boolean.class);
    public static final LegacyParamTask<LicenseRequest, SharedInstanceHolder> ResultToVoid = RequestFactory.createWithParams("${1524}", LicenseRequest.class);
    public static final LegacyParamTask<Boolean, SharedInstanceHolder> BooleanToVoid = RequestFactory.createWithParams("${1525}", Boolean.class);
    public static final LegacyParamTask<String, SharedInstanceHolder> StringToVoidKeyed = RequestFactory.createWithParams("${1526}", String.class);
    public static final LegacyParamTask<SharedInstanceHolder, String> VoidToString = RequestFactory.createWithResult("${1527}", String.class);
    public static final LegacyParamTask<SharedInstanceHolder, ContactFields> VoidToContactFields = RequestFactory.createWithResult("${1529}", ContactFields.class);
    /**
     * createNamed receives only the key, so both sides are SharedInstanceHolder.
     */
    public static final LegacyParamTask<SharedInstanceHolder, SharedInstanceHolder> VoidToVoidA = RequestFactory.createNamed("${1528}");
    public static final LegacyParamTask<StartPage, SharedInstanceHolder> TypeToVoid = RequestFactory.createWithParams("${1531}", StartPage.class);
    /**
     * Built through forName instead of createNamed, although its field type matches the
     * createNamed tasks.
     */
    public static final LegacyParamTask<SharedInstanceHolder, SharedInstanceHolder> VoidToVoidB = RequestFactory.forName("${1532}");
    public static final LegacyParamTask<SharedInstanceHolder, Integer> VoidToInteger = RequestFactory.createWithResult("${1533}", Integer.class);
    /**
     * StringToMap and StringToMapAlt have identical String-to-raw-Map types, so mixing them up
     * compiles without complaint.
     */
    public static final LegacyParamTask<String, Map> StringToMap = RequestFactory.create("${1534}", String.class, Map.class);
    public static final LegacyParamTask<SharedInstanceHolder, Map> VoidToMap = RequestFactory.createWithResult("${1535}", Map.class);
    public static final LegacyParamTask<String, Map> StringToMapAlt = RequestFactory.create("${1536}", String.class, Map.class);
    public static final LegacyParamTask<Integer, Map> IntegerToMap = RequestFactory.create("${1537}", Integer.class, Map.class);
    public static final LegacyParamTask<SharedInstanceHolder, SharedInstanceHolder> VoidToVoidC = RequestFactory.createNamed("${1538}");
    /**
     * Output is the UpdateState entity imported from the common core package.
     */
    public static final LegacyParamTask<SharedInstanceHolder, UpdateState> VoidToEntity = RequestFactory.createWithResult("${1539}", UpdateState.class);
    public static final LegacyParamTask<SharedInstanceHolder, SharedInstanceHolder> VoidToVoidD = RequestFactory.createNamed("${1541}");
    public static final LegacyParamTask<SharedInstanceHolder, SharedInstanceHolder> VoidToVoidE = RequestFactory.createNamed("${1542}");
    public static final LegacyParamTask<SharedInstanceHolder, Boolean> VoidToBoolean = RequestFactory.createWithResult("${1543}", Boolean.class);
    /**
     * Output type is StorageFile, with no input.
     */
    public static final LegacyParamTask<SharedInstanceHolder, StorageFile> VoidToStorageFile = RequestFactory.createWithResult("${1544}", StorageFile.class);
    public static final LegacyParamTask<SharedInstanceHolder, SharedInstanceHolder> VoidToVoidF = RequestFactory.createNamed("${1545}");
    public static final LegacyParamTask<String, SharedInstanceHolder> StringToVoidG = RequestFactory.createWithParams("${1546}", String.class);
    public static final LegacyParamTask<SharedInstanceHolder, SharedInstanceHolder> VoidToVoidG = RequestFactory.createNamed("${1547}");
    public static final LegacyParamTask<SharedInstanceHolder, SharedInstanceHolder> VoidToVoidH = RequestFactory.createNamed("${1548}");
    /**
     * ValueHolderToVoid, ValueHolderToVoidAlt and ValueHolderToVoidB all take a ValueHolder2, and
     * their keys alone separate them.
     */
    public static final LegacyParamTask<ValueHolder2, SharedInstanceHolder> ValueHolderToVoid = RequestFactory.createWithParams("${1549}", ValueHolder2.class);
    public static final LegacyParamTask<ValueHolder2, SharedInstanceHolder> ValueHolderToVoidAlt = RequestFactory.createWithParams("${1550}", ValueHolder2.class);
    public static final LegacyParamTask<ValueHolder2, SharedInstanceHolder> ValueHolderToVoidB = RequestFactory.createWithParams("${1551}", ValueHolder2.class);
    public static final LegacyParamTask<SharedInstanceHolder, SharedInstanceHolder> VoidToVoidI = RequestFactory.createNamed("${1552}");
    public static final LegacyParamTask<SharedInstanceHolder, SharedInstanceHolder> VoidToVoidJ = RequestFactory.createNamed("${1553}");
    /**
     * Starts a run of Boolean-output tasks, each created with createWithResult and its own key.
     */
    public static final LegacyParamTask<SharedInstanceHolder, Boolean> VoidToBooleanA = RequestFactory.createWithResult("${1554}", Boolean.class);
    public static final LegacyParamTask<SharedInstanceHolder, SharedInstanceHolder> VoidToVoidK = RequestFactory.createNamed("${1555}");
    public static final LegacyParamTask<SharedInstanceHolder, Boolean> VoidToBooleanB = RequestFactory.createWithResult("${1556}", Boolean.class);
    public static final LegacyParamTask<SharedInstanceHolder, Boolean> VoidToBooleanC = RequestFactory.createWithResult("${1557}", Boolean.class);
    public static final LegacyParamTask<SharedInstanceHolder, Boolean> VoidToBooleanD = RequestFactory.createWithResult("${1558}", Boolean.class);
    public static final LegacyParamTask<String, SharedInstanceHolder> StringToVoidH = RequestFactory.createWithParams("${1559}", String.class);
    /**
     * VoidToBooleanE and VoidToBooleanF take their keys in reverse of their letter order, and the
     * BaseKeys constants repeat that same pairing.
     */
    public static final LegacyParamTask<SharedInstanceHolder, Boolean> VoidToBooleanE = RequestFactory.createWithResult("${1561}", Boolean.class);
    public static final LegacyParamTask<SharedInstanceHolder, Boolean> VoidToBooleanF = RequestFactory.createWithResult("${1560}", Boolean.class);
    public static final LegacyParamTask<SharedInstanceHolder, Boolean> VoidToBooleanG = RequestFactory.createWithResult("${1562}", Boolean.class);
    /**
     * VoidToSubscription and SubscriptionToVoid form a read and write pair over PromoCodeResult;
     * SubscriptionState.getSubscription reads through the first.
     */
    public static final LegacyParamTask<SharedInstanceHolder, PromoCodeResult> VoidToSubscription = RequestFactory.createWithResult("${1563}", PromoCodeResult.class);
    public static final LegacyParamTask<PromoCodeResult, SharedInstanceHolder> SubscriptionToVoid = RequestFactory.createWithParams("${1564}", PromoCodeResult.class);
    public static final LegacyParamTask<SharedInstanceHolder, String> VoidToStringB = RequestFactory.createWithResult("${1565}", String.class);
    public static final LegacyParamTask<String, SharedInstanceHolder> StringToVoidI = RequestFactory.createWithParams("${1566}", String.class);
    /**
     * SubscriptionState.isFeatureAvailable reads this task, and only a stored Boolean.TRUE makes
     * that check pass.
     */
    public static final LegacyParamTask<SharedInstanceHolder, Boolean> VoidToBooleanH = RequestFactory.createWithResult("${1567}", Boolean.class);
    public static final LegacyParamTask<Boolean, SharedInstanceHolder> BooleanToVoidA = RequestFactory.createWithParams("${1568}", Boolean.class);
    public static final LegacyParamTask<SharedInstanceHolder, String> VoidToStringC = RequestFactory.createWithResult("${1569}", String.class);
    public static final LegacyParamTask<SharedInstanceHolder, SharedInstanceHolder> VoidToVoidL = RequestFactory.createNamed("${1570}");
    public static final LegacyParamTask<SharedInstanceHolder, SharedInstanceHolder> VoidToVoidM = RequestFactory.createNamed("${1571}");
    public static final LegacyParamTask<Boolean, SharedInstanceHolder> BooleanToVoidB = RequestFactory.createWithParams("${1572}", Boolean.class);
    public static final LegacyParamTask<SharedInstanceHolder, SharedInstanceHolder> VoidToVoidN = RequestFactory.createNamed("${1573}");
    public static final LegacyParamTask<SharedInstanceHolder, SharedInstanceHolder> VoidToVoidO = RequestFactory.createNamed("${1574}");
    public static final LegacyParamTask<SharedInstanceHolder, Boolean> VoidToBooleanI = RequestFactory.createWithResult("${1575}", Boolean.class);
    /**
     * Raw Set output, so element types are unchecked at the call site.
     */
    public static final LegacyParamTask<SharedInstanceHolder, Set> VoidToSet = RequestFactory.createWithResult("${1576}", Set.class);

    /**
     * Fields declared in an interface are implicitly public static final, so the constants written
     * without modifiers are the same kind of constant as those written out in full.
     */
    public interface BaseKeys extends KeyNames {
        /**
         * Each constant holds the same literal as the task of the matching name above, so a key
         * looked up through BaseKeys refers to the same setting.
         */
        public static final String ActionRequestToResultKey = "${1504}";
        public static final String ActionRequestToDetailKey = "${1505}";
        public static final String RequestToVoidKey = "${1506}";
        public static final String ResponseToVoidKey = "${1507}";
        public static final String ModelToVoidKey = "${1508}";
        public static final String EventToVoidKey = "${1509}";
        /**
         * Written without modifiers but still a compile-time constant, like the entries that state
         * them.
         */
        String VoidToListKey = "${1510}";
        String VoidToResultKey = "${1511}";
        String VoidToItemsKey = "${1512}";
        String ListToVoidKey = "${1513}";
        String ListToVoidSyncKey = "${1514}";
        String ListToVoidBatchKey = "${1515}";
        public static final String AppCategoryToListKey = "${1516}";
        /**
         * Declared after AppCategoryToListKey here, matching key order, while the two task fields
         * above appear the other way round.
         */
        public static final String StringToAppInfoKey = "${1517}";
        public static final String IntegerToListKey = "${1518}";
        public static final String IntegerToVoidKey = "${1519}";
        public static final String StringToVoidKey = "${1520}";
        String StringToVoidDeferredKey = "${1521}";
        String LinkedListToVoidKey = "${1522}";
        String ResultToBooleanKey = "${1523}";
        String ResultToVoidKey = "${1524}";
        String BooleanToVoidKey = "${1525}";
        String StringToVoidKeyedKey = "${1526}";
        public static final String VoidToStringKey = "${1527}";
        public static final String VoidToVoidAKey = "${1528}";
        public static final String VoidToContactFieldsKey = "${1529}";
        /**
         * Holds the key used by the VoidToListDeferred task; no constant named
         * VoidToListDeferredKey exists.
         */
        public static final String VoidToListDeferredAltKey = "${1530}";
        public static final String TypeToVoidKey = "${1531}";
        public static final String VoidToVoidBKey = "${1532}";
        public static final String VoidToIntegerKey = "${1533}";
        public static final String StringToMapKey = "${1534}";
        public static final String VoidToMapKey = "${1535}";
        public static final String StringToMapAltKey = "${1536}";
        public static final String IntegerToMapKey = "${1537}";
        public static final String VoidToVoidCKey = "${1538}";
        public static final String VoidToEntityKey = "${1539}";
        /**
         * Holds the key between VoidToEntityKey and VoidToVoidDKey; BaseSettings declares no task
         * created with it.
         */
        public static final String ReservedKey = "${1540}";
        public static final String VoidToVoidDKey = "${1541}";
        public static final String VoidToVoidEKey = "${1542}";
        public static final String VoidToBooleanKey = "${1543}";
        public static final String VoidToStorageFileKey = "${1544}";
        public static final String VoidToVoidFKey = "${1545}";
        public static final String StringToVoidGKey = "${1546}";
        public static final String VoidToVoidGKey = "${1547}";
        public static final String VoidToVoidHKey = "${1548}";
        String ValueHolderToVoidKey = "${1549}";
        String ValueHolderToVoidAltKey = "${1550}";
        String ValueHolderToVoidBKey = "${1551}";
        public static final String VoidToVoidIKey = "${1552}";
        public static final String VoidToVoidJKey = "${1553}";
        public static final String VoidToBooleanAKey = "${1554}";
        public static final String VoidToVoidKKey = "${1555}";
        public static final String VoidToBooleanBKey = "${1556}";
        public static final String VoidToBooleanCKey = "${1557}";
        public static final String VoidToBooleanDKey = "${1558}";
        public static final String StringToVoidHKey = "${1559}";
        /**
         * Appears before VoidToBooleanEKey so that the constants keep ascending key order,
         * matching the swapped pairing of the E and F tasks.
         */
        public static final String VoidToBooleanFKey = "${1560}";
        public static final String VoidToBooleanEKey = "${1561}";
        public static final String VoidToBooleanGKey = "${1562}";
        public static final String VoidToSubscriptionKey = "${1563}";
        public static final String SubscriptionToVoidKey = "${1564}";
        public static final String VoidToStringBKey = "${1565}";
        public static final String StringToVoidIKey = "${1566}";
        public static final String VoidToBooleanHKey = "${1567}";
        public static final String BooleanToVoidAKey = "${1568}";
        public static final String VoidToStringCKey = "${1569}";
        public static final String VoidToVoidLKey = "${1570}";
        public static final String VoidToVoidMKey = "${1571}";
        public static final String BooleanToVoidBKey = "${1572}";
        public static final String VoidToVoidNKey = "${1573}";
        public static final String VoidToVoidOKey = "${1574}";
        public static final String VoidToBooleanIKey = "${1575}";
        /**
         * Last key of the sequence, matching the VoidToSet task.
         */
        public static final String VoidToSetKey = "${1576}";
    }

}
