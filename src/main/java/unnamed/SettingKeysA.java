/*
 * Declares typed request descriptors, each built once at class load from a key in Keys and the
 * Java classes of its input and output. The factory decides the direction: createWithParams(key,
 * X) takes X and gives SharedInstanceHolder, createWithResult(key, X) takes SharedInstanceHolder
 * and gives X, create(key, A, B) maps A to B, and createNamed(key) uses SharedInstanceHolder on
 * both sides. Callers go through the static fields, and the keys only identify them.
 */
package unnamed;

import java.util.List;

public class SettingKeysA extends BaseSettings {
    /**
     * These key names extend SettingKeys2.KeyNames. Each constant here names exactly one task
     * declared below, so adding a task means adding its own key here; reusing a key would break
     * that one-to-one pairing.
     */
    public interface Keys extends SettingKeys2.KeyNames {

        /**
         * The constants appear in a different order from the fields that use them, so match keys
         * to fields by name, not by position.
         */
        String BOOLEAN_TO_RESULT = "${541}";
        String RESULT_TO_BOOLEAN_FLAG = "${542}";
        String RESULT_TO_SCHEDULE_CONFIG = "${543}";
        String SCHEDULE_CONFIG_TO_RESULT = "${544}";
        String BOOLEAN_TO_TRUE = "${545}";
        String RESULT_TO_BOOLEAN = "${546}";
        String SCAN_SETTINGS_TO_BOOLEAN = "${547}";
        String RESULT_PASSTHROUGH = "${548}";
        String STOP_REASON_TO_RESULT = "${549}";
        String RESULT_TO_BOOLEAN_B = "${550}";
        String RESULT_TO_BOOLEAN_C = "${551}";
        String RESULT_TO_SCAN_RESULT = "${552}";
        String RESULT_PASSTHROUGH_B = "${553}";
        String RESULT_TO_SCAN_MODE_B = "${554}";
        String RESULT_TO_SCAN_MODE = "${555}";
        String RESULT_PASSTHROUGH_C = "${556}";
        String INTEGER_TO_RESULT = "${557}";
        String LIST_TO_RESULT = "${558}";
        String RESULT_PASSTHROUGH_D = "${559}";
        String LIST_TO_LIST = "${560}";
        String LIST_TO_RESULT_B = "${561}";
        String LIST_TO_STEP_RESULT = "${562}";
        String RESULT_PASSTHROUGH_E = "${563}";
        String RESULT_TO_LIST = "${564}";
        String RESULT_TO_LIST_B = "${565}";
        String LIST_TO_RESULT_C = "${566}";
        String RESULT_TO_INTEGER = "${567}";
        String SCAN_ITEM_TO_RESULT = "${568}";
        String RESULT_TO_SIMPLE_ENTRY = "${569}";
        String RESULT_TO_SAFE_VALUE = "${570}";
        String SCAN_SETTINGS_TO_RESULT = "${571}";
        String APP_ITEM_TO_RESULT = "${572}";
        String SCAN_TASK_TO_RESULT = "${573}";
        String BOOLEAN_TO_RESULT_B = "${574}";
        String RESULT_TO_BOOLEAN_D = "${575}";
        String BOOLEAN_TO_RESULT_C = "${576}";
        String RESULT_TO_BOOLEAN_E = "${577}";
        String RESULT_TO_BOOLEAN_F = "${578}";
        String BOOLEAN_TO_RESULT_D = "${579}";
        String INTEGER_TO_RESULT_B = "${580}";
        String RESULT_TO_BOOLEAN_G = "${581}";
        String RESULT_TO_INTEGER_2 = "${582}";
        String RESULT_TO_LONG = "${583}";
    }

    /**
     * Static finals run in declaration order when the class loads, so an exception from any
     * RequestFactory call here prevents SettingKeysA from initialising at all.
     */
    public static final LegacyParamTask<Boolean, SharedInstanceHolder> booleanToTrue = RequestFactory.createWithParams(Keys.BOOLEAN_TO_TRUE, Boolean.class);
    public static final LegacyParamTask<SharedInstanceHolder, Boolean> resultToBoolean = RequestFactory.createWithResult(Keys.RESULT_TO_BOOLEAN, Boolean.class);
    public static final LegacyParamTask<Boolean, SharedInstanceHolder> booleanToResult = RequestFactory.createWithParams(Keys.BOOLEAN_TO_RESULT, Boolean.class);
    public static final LegacyParamTask<SharedInstanceHolder, Boolean> resultToBooleanFlag = RequestFactory.createWithResult(Keys.RESULT_TO_BOOLEAN_FLAG, Boolean.class);
    /**
     * A schedule config goes in through scheduleConfigToResult and comes back out through
     * resultToScheduleConfig, the same pairing the boolean tasks above use.
     */
    public static final LegacyParamTask<ScheduleConfig, SharedInstanceHolder> scheduleConfigToResult = RequestFactory.createWithParams(Keys.SCHEDULE_CONFIG_TO_RESULT, ScheduleConfig.class);
    public static final LegacyParamTask<SharedInstanceHolder, ScheduleConfig> resultToScheduleConfig = RequestFactory.createWithResult(Keys.RESULT_TO_SCHEDULE_CONFIG, ScheduleConfig.class);
    /**
     * Only START_SCAN, listToList and listToStepResult use create, so they are the only tasks
     * typed on both sides without SharedInstanceHolder; START_SCAN takes ScanSettings and gives
     * Boolean.
     */
    public static final LegacyParamTask<ScanSettings, Boolean> START_SCAN = RequestFactory.create(Keys.SCAN_SETTINGS_TO_BOOLEAN, ScanSettings.class, Boolean.class);
    /**
     * createNamed receives only the key, so no class is checked on either side; there are five
     * such passthroughs, this one and B to E.
     */
    public static final LegacyParamTask<SharedInstanceHolder, SharedInstanceHolder> resultPassthrough = RequestFactory.createNamed(Keys.RESULT_PASSTHROUGH);
    public static final LegacyParamTask<ScanStopReason, SharedInstanceHolder> stopReasonToResult = RequestFactory.createWithParams(Keys.STOP_REASON_TO_RESULT, ScanStopReason.class);
    public static final LegacyParamTask<SharedInstanceHolder, Boolean> resultToBooleanB = RequestFactory.createWithResult(Keys.RESULT_TO_BOOLEAN_B, Boolean.class);
    public static final LegacyParamTask<SharedInstanceHolder, Boolean> resultToBooleanC = RequestFactory.createWithResult(Keys.RESULT_TO_BOOLEAN_C, Boolean.class);
    public static final LegacyParamTask<SharedInstanceHolder, ScanResultHolder> resultToScanResult = RequestFactory.createWithResult(Keys.RESULT_TO_SCAN_RESULT, ScanResultHolder.class);
    public static final LegacyParamTask<SharedInstanceHolder, SharedInstanceHolder> resultPassthroughB = RequestFactory.createNamed(Keys.RESULT_PASSTHROUGH_B);
    /**
     * Both scan mode tasks return ScanJob and differ only in their key.
     */
    public static final LegacyParamTask<SharedInstanceHolder, ScanJob> resultToScanMode = RequestFactory.createWithResult(Keys.RESULT_TO_SCAN_MODE, ScanJob.class);
    public static final LegacyParamTask<SharedInstanceHolder, ScanJob> resultToScanModeB = RequestFactory.createWithResult(Keys.RESULT_TO_SCAN_MODE_B, ScanJob.class);
    public static final LegacyParamTask<SharedInstanceHolder, SharedInstanceHolder> resultPassthroughC = RequestFactory.createNamed(Keys.RESULT_PASSTHROUGH_C);
    public static final LegacyParamTask<Integer, SharedInstanceHolder> integerToResult = RequestFactory.createWithParams(Keys.INTEGER_TO_RESULT, Integer.class);
    /**
     * Raw List serves as both the type argument and the class token, so element types are not
     * checked here.
     */
    public static final LegacyParamTask<List, SharedInstanceHolder> listToResult = RequestFactory.createWithParams(Keys.LIST_TO_RESULT, List.class);
    public static final LegacyParamTask<SharedInstanceHolder, SharedInstanceHolder> resultPassthroughD = RequestFactory.createNamed(Keys.RESULT_PASSTHROUGH_D);
    public static final LegacyParamTask<List, List> listToList = RequestFactory.create(Keys.LIST_TO_LIST, List.class, List.class);
    public static final LegacyParamTask<List, SharedInstanceHolder> listToResultB = RequestFactory.createWithParams(Keys.LIST_TO_RESULT_B, List.class);
    /**
     * listToStepResult is the only task that yields Operation.
     */
    public static final LegacyParamTask<List, Operation> listToStepResult = RequestFactory.create(Keys.LIST_TO_STEP_RESULT, List.class, Operation.class);
    public static final LegacyParamTask<SharedInstanceHolder, SharedInstanceHolder> resultPassthroughE = RequestFactory.createNamed(Keys.RESULT_PASSTHROUGH_E);
    public static final LegacyParamTask<SharedInstanceHolder, List> resultToList = RequestFactory.createWithResult(Keys.RESULT_TO_LIST, List.class);
    public static final LegacyParamTask<SharedInstanceHolder, List> resultToListB = RequestFactory.createWithResult(Keys.RESULT_TO_LIST_B, List.class);
    public static final LegacyParamTask<List, SharedInstanceHolder> listToResultC = RequestFactory.createWithParams(Keys.LIST_TO_RESULT_C, List.class);
    /**
     * resultToInteger and resultToInteger2 share a return type and differ only in their key.
     */
    public static final LegacyParamTask<SharedInstanceHolder, Integer> resultToInteger = RequestFactory.createWithResult(Keys.RESULT_TO_INTEGER, Integer.class);
    public static final LegacyParamTask<ListEntry, SharedInstanceHolder> scanItemToResult = RequestFactory.createWithParams(Keys.SCAN_ITEM_TO_RESULT, ListEntry.class);
    public static final LegacyParamTask<SharedInstanceHolder, SimEntry> resultToSimpleEntry = RequestFactory.createWithResult(Keys.RESULT_TO_SIMPLE_ENTRY, SimEntry.class);
    public static final LegacyParamTask<SharedInstanceHolder, SafeValueWrapper> resultToSafeValue = RequestFactory.createWithResult(Keys.RESULT_TO_SAFE_VALUE, SafeValueWrapper.class);
    /**
     * ScanSettings is also START_SCAN's input, but under a different key and with a different
     * output than scanSettingsToResult below.
     */
    public static final LegacyParamTask<ScanEvent, SharedInstanceHolder> scanTaskToResult = RequestFactory.createWithParams(Keys.SCAN_TASK_TO_RESULT, ScanEvent.class);
    public static final LegacyParamTask<ScanSettings, SharedInstanceHolder> scanSettingsToResult = RequestFactory.createWithParams(Keys.SCAN_SETTINGS_TO_RESULT, ScanSettings.class);
    public static final LegacyParamTask<AppItem, SharedInstanceHolder> appItemToResult = RequestFactory.createWithParams(Keys.APP_ITEM_TO_RESULT, AppItem.class);
    /**
     * The lettered boolean tasks go both ways: booleanToResult B to D take Boolean, while
     * resultToBoolean B to G return it. Check which factory a task uses, not its letter.
     */
    public static final LegacyParamTask<Boolean, SharedInstanceHolder> booleanToResultB = RequestFactory.createWithParams(Keys.BOOLEAN_TO_RESULT_B, Boolean.class);
    public static final LegacyParamTask<SharedInstanceHolder, Boolean> resultToBooleanD = RequestFactory.createWithResult(Keys.RESULT_TO_BOOLEAN_D, Boolean.class);
    public static final LegacyParamTask<Boolean, SharedInstanceHolder> booleanToResultC = RequestFactory.createWithParams(Keys.BOOLEAN_TO_RESULT_C, Boolean.class);
    public static final LegacyParamTask<SharedInstanceHolder, Boolean> resultToBooleanE = RequestFactory.createWithResult(Keys.RESULT_TO_BOOLEAN_E, Boolean.class);
    public static final LegacyParamTask<SharedInstanceHolder, Boolean> resultToBooleanF = RequestFactory.createWithResult(Keys.RESULT_TO_BOOLEAN_F, Boolean.class);
    public static final LegacyParamTask<Boolean, SharedInstanceHolder> booleanToResultD = RequestFactory.createWithParams(Keys.BOOLEAN_TO_RESULT_D, Boolean.class);
    /**
     * integerToResultB and integerToResult both take Integer and differ only in their key.
     */
    public static final LegacyParamTask<Integer, SharedInstanceHolder> integerToResultB = RequestFactory.createWithParams(Keys.INTEGER_TO_RESULT_B, Integer.class);
    public static final LegacyParamTask<SharedInstanceHolder, Boolean> resultToBooleanG = RequestFactory.createWithResult(Keys.RESULT_TO_BOOLEAN_G, Boolean.class);
    public static final LegacyParamTask<SharedInstanceHolder, Integer> resultToInteger2 = RequestFactory.createWithResult(Keys.RESULT_TO_INTEGER_2, Integer.class);
    /**
     * resultToLong is the only task that returns Long.
     */
    public static final LegacyParamTask<SharedInstanceHolder, Long> resultToLong = RequestFactory.createWithResult(Keys.RESULT_TO_LONG, Long.class);
}
