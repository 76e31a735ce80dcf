/*
 * Integer resource IDs held as static constants: a block of numeric literals named by letter,
 * followed by aliases taken from the generated R class. The literals are compile-time constants,
 * so Java copies them into every class that reads them. If resources are renumbered, these
 * literals must be edited by hand and callers recompiled, while the R aliases pick up new values
 * when the project is rebuilt.
 */
package unnamed;

import com.quanorix.ems2.megafon.R;

public final class ResourceIds6 {

    /**
     * Each uppercase letter has three IDs: a base, a 0 variant and, for A to T only, a 1 variant.
     * The bare names form the base column.
     */
    public static final int resIdA = 2131756954;

    /**
     * The 0 column runs without gaps from A0 to Z0, rising by one per letter, from 2131757009 to
     * 2131757034. It continues directly from lowercase z0, which is one lower.
     */
    public static final int resIdA0 = 2131757009;

    /**
     * The 1 column runs without gaps from A1 to T1, rising by one per letter, and it directly
     * follows lowercase z1.
     */
    public static final int resIdA1 = 2131757775;

    public static final int resIdB = 2131756955;

    public static final int resIdB0 = 2131757010;

    public static final int resIdB1 = 2131757776;

    public static final int resIdC = 2131756956;

    public static final int resIdC0 = 2131757011;

    public static final int resIdC1 = 2131757777;

    public static final int resIdD = 2131756957;

    public static final int resIdD0 = 2131757012;

    public static final int resIdD1 = 2131757778;

    public static final int resIdE = 2131756958;

    public static final int resIdE0 = 2131757013;

    public static final int resIdE1 = 2131757779;

    public static final int resIdF = 2131756959;

    public static final int resIdF0 = 2131757014;

    public static final int resIdF1 = 2131757780;

    public static final int resIdG = 2131756960;

    public static final int resIdG0 = 2131757015;

    public static final int resIdG1 = 2131757781;

    public static final int resIdH = 2131756961;

    public static final int resIdH0 = 2131757016;

    public static final int resIdH1 = 2131757782;

    public static final int resIdI = 2131756962;

    public static final int resIdI0 = 2131757017;

    public static final int resIdI1 = 2131757783;

    /**
     * The base column rises by one per letter from A to I, then skips three values at J and again
     * rises by one up to Z. So a letter's base ID cannot be computed as an offset from A.
     */
    public static final int resIdJ = 2131756966;

    public static final int resIdJ0 = 2131757018;

    public static final int resIdJ1 = 2131757784;

    public static final int resIdK = 2131756967;

    public static final int resIdK0 = 2131757019;

    public static final int resIdK1 = 2131757785;

    public static final int resIdL = 2131756968;

    public static final int resIdL0 = 2131757020;

    public static final int resIdL1 = 2131757786;

    public static final int resIdM = 2131756969;

    public static final int resIdM0 = 2131757021;

    public static final int resIdM1 = 2131757787;

    public static final int resIdN = 2131756970;

    public static final int resIdN0 = 2131757022;

    public static final int resIdN1 = 2131757788;

    public static final int resIdO = 2131756971;

    public static final int resIdO0 = 2131757023;

    public static final int resIdO1 = 2131757789;

    public static final int resIdP = 2131756972;

    public static final int resIdP0 = 2131757024;

    public static final int resIdP1 = 2131757790;

    public static final int resIdQ = 2131756973;

    public static final int resIdQ0 = 2131757025;

    public static final int resIdQ1 = 2131757791;

    public static final int resIdR = 2131756974;

    public static final int resIdR0 = 2131757026;

    public static final int resIdR1 = 2131757792;

    public static final int resIdS = 2131756975;

    public static final int resIdS0 = 2131757027;

    public static final int resIdS1 = 2131757793;

    public static final int resIdT = 2131756976;

    public static final int resIdT0 = 2131757028;

    public static final int resIdT1 = 2131757794;

    public static final int resIdU = 2131756977;

    public static final int resIdU0 = 2131757029;

    /**
     * From U onward there are no 1 variants, so code that loops over letters must not assume three
     * IDs per letter.
     */
    public static final int resIdV = 2131756978;

    public static final int resIdV0 = 2131757030;

    public static final int resIdW = 2131756979;

    public static final int resIdW0 = 2131757031;

    public static final int resIdX = 2131756980;

    public static final int resIdX0 = 2131757032;

    public static final int resIdY = 2131756981;

    public static final int resIdY0 = 2131757033;

    public static final int resIdZ = 2131756982;

    public static final int resIdZ0 = 2131757034;

    /**
     * Lowercase a, b and c have scattered base values. Only d to z rise by one, and z sits just
     * below uppercase A.
     */
    public static final int resIdLowerA = 2131756301;

    /**
     * The lowercase 0 column rises by one from a0 to z0 without gaps.
     */
    public static final int resIdLowerA0 = 2131756983;

    /**
     * The lowercase 1 column rises by one from a1 to q1, then leaves gaps before r1 and u1. z1 is
     * far from y1.
     */
    public static final int resIdLowerA1 = 2131757035;

    public static final int resIdLowerB = 2131756335;

    public static final int resIdLowerB0 = 2131756984;

    public static final int resIdLowerB1 = 2131757036;

    public static final int resIdLowerC = 2131756349;

    public static final int resIdLowerC0 = 2131756985;

    public static final int resIdLowerC1 = 2131757037;

    public static final int resIdLowerD = 2131756931;

    public static final int resIdLowerD0 = 2131756986;

    public static final int resIdLowerD1 = 2131757038;

    public static final int resIdLowerE = 2131756932;

    public static final int resIdLowerE0 = 2131756987;

    public static final int resIdLowerE1 = 2131757039;

    public static final int resIdLowerF = 2131756933;

    public static final int resIdLowerF0 = 2131756988;

    public static final int resIdLowerF1 = 2131757040;

    public static final int resIdLowerG = 2131756934;

    public static final int resIdLowerG0 = 2131756989;

    public static final int resIdLowerG1 = 2131757041;

    public static final int resIdLowerH = 2131756935;

    public static final int resIdLowerH0 = 2131756990;

    public static final int resIdLowerH1 = 2131757042;

    public static final int resIdLowerI = 2131756936;

    public static final int resIdLowerI0 = 2131756991;

    public static final int resIdLowerI1 = 2131757043;

    public static final int resIdLowerJ = 2131756937;

    public static final int resIdLowerJ0 = 2131756992;

    public static final int resIdLowerJ1 = 2131757044;

    public static final int resIdLowerK = 2131756938;

    public static final int resIdLowerK0 = 2131756993;

    public static final int resIdLowerK1 = 2131757045;

    public static final int resIdLowerL = 2131756939;

    public static final int resIdLowerL0 = 2131756994;

    public static final int resIdLowerL1 = 2131757046;

    public static final int resIdLowerM = 2131756940;

    public static final int resIdLowerM0 = 2131756995;

    public static final int resIdLowerM1 = 2131757047;

    public static final int resIdLowerN = 2131756941;

    public static final int resIdLowerN0 = 2131756996;

    public static final int resIdLowerN1 = 2131757048;

    public static final int resIdLowerO = 2131756942;

    public static final int resIdLowerO0 = 2131756997;

    public static final int resIdLowerO1 = 2131757049;

    public static final int resIdLowerP = 2131756943;

    public static final int resIdLowerP0 = 2131756998;

    public static final int resIdLowerP1 = 2131757050;

    public static final int resIdLowerQ = 2131756944;

    public static final int resIdLowerQ0 = 2131756999;

    public static final int resIdLowerQ1 = 2131757051;

    public static final int resIdLowerR = 2131756945;

    public static final int resIdLowerR0 = 2131757000;

    /**
     * r1 skips two values after q1, so index arithmetic across this column breaks here.
     */
    public static final int resIdLowerR1 = 2131757054;

    public static final int resIdLowerS = 2131756946;

    public static final int resIdLowerS0 = 2131757001;

    public static final int resIdLowerS1 = 2131757055;

    public static final int resIdLowerT = 2131756947;

    public static final int resIdLowerT0 = 2131757002;

    public static final int resIdLowerT1 = 2131757056;

    public static final int resIdLowerU = 2131756948;

    public static final int resIdLowerU0 = 2131757003;

    /**
     * u1 skips two values after t1.
     */
    public static final int resIdLowerU1 = 2131757059;

    public static final int resIdLowerV = 2131756949;

    public static final int resIdLowerV0 = 2131757004;

    public static final int resIdLowerV1 = 2131757060;

    public static final int resIdLowerW = 2131756950;

    public static final int resIdLowerW0 = 2131757005;

    public static final int resIdLowerW1 = 2131757061;

    public static final int resIdLowerX = 2131756951;

    public static final int resIdLowerX0 = 2131757006;

    public static final int resIdLowerX1 = 2131757062;

    public static final int resIdLowerY = 2131756952;

    public static final int resIdLowerY0 = 2131757007;

    public static final int resIdLowerY1 = 2131757063;

    public static final int resIdLowerZ = 2131756953;

    public static final int resIdLowerZ0 = 2131757008;

    /**
     * z1 is one below uppercase A1, not the value after y1.
     */
    public static final int resIdLowerZ1 = 2131757774;

    /**
     * This is a dimension resource ID, not a pixel size, so resolve it through Resources before
     * using it as a margin.
     */
    public static final int KEYBOARD_MARGIN = R.dimen.keyboard_margin;
    public static final int DEFAULT_FLAG = R.string.default_flag;
    public static final int DEFAULT_LABEL = R.string.default_label;
    /**
     * Each alias takes the R entry with the matching snake-case name, so renaming or removing a
     * resource breaks compilation here instead of silently changing a value.
     */
    public static final int locationServicesTitle = R.string.location_services_title;
    public static final int locationServicesDescription = R.string.location_services_description;
    public static final int locationServicesDetail = R.string.location_services_detail;
    /**
     * This is a drawable ID among string IDs, so it must be passed to a drawable loader and not a
     * text lookup.
     */
    public static final int locationServicesIcon = R.drawable.location_services_icon;
    public static final int locationServicesActionLabel = R.string.location_services_action_label;
    public static final int locationServicesEnabledTitle = R.string.location_services_enabled_title;
    public static final int locationServicesEnabledDescription = R.string.location_services_enabled_description;
    public static final int locationServicesDisabledTitle = R.string.location_services_disabled_title;
    public static final int locationServicesDisabledDescription = R.string.location_services_disabled_description;
    public static final int locationServicesNotificationTitle = R.string.location_services_notification_title;
    public static final int locationServicesNotificationText = R.string.location_services_notification_text;
    /**
     * The six hint IDs are separate constants with no array, so adding a hint means adding a
     * constant and updating every place that lists them.
     */
    public static final int ROOTED_DEVICE_TITLE = R.string.rooted_device_title;
    public static final int ROOTED_DEVICE_DESCRIPTION = R.string.rooted_device_description;
    public static final int ROOTED_DEVICE_DETAIL_TITLE = R.string.rooted_device_detail_title;
    public static final int ROOTED_DEVICE_DETAIL_DESCRIPTION = R.string.rooted_device_detail_description;
    public static final int ROOTED_DEVICE_HINT_1 = R.string.rooted_device_hint_1;
    public static final int ROOTED_DEVICE_HINT_2 = R.string.rooted_device_hint_2;
    public static final int ROOTED_DEVICE_HINT_3 = R.string.rooted_device_hint_3;
    public static final int ROOTED_DEVICE_HINT_4 = R.string.rooted_device_hint_4;
    public static final int ROOTED_DEVICE_HINT_5 = R.string.rooted_device_hint_5;
    public static final int ROOTED_DEVICE_HINT_6 = R.string.rooted_device_hint_6;
    /**
     * The unknown-sources group has separate enabled and disabled status strings, and callers
     * choose between them.
     */
    public static final int UNKNOWN_SOURCES_TITLE = R.string.unknown_sources_title;
    public static final int UNKNOWN_SOURCES_DESCRIPTION = R.string.unknown_sources_description;
    public static final int UNKNOWN_SOURCES_STATUS_ENABLED = R.string.unknown_sources_status_enabled;
    public static final int UNKNOWN_SOURCES_STATUS_DISABLED = R.string.unknown_sources_status_disabled;
    public static final int UNKNOWN_SOURCES_ACTION = R.string.unknown_sources_action;
    public static final int UNKNOWN_SOURCES_DETAIL_TITLE = R.string.unknown_sources_detail_title;
    public static final int UNKNOWN_SOURCES_DETAIL_DESCRIPTION = R.string.unknown_sources_detail_description;
    public static final int UNKNOWN_SOURCES_DETAIL_RISK = R.string.unknown_sources_detail_risk;
    public static final int UNKNOWN_SOURCES_DETAIL_RECOMMENDATION = R.string.unknown_sources_detail_recommendation;
    public static final int UNKNOWN_SOURCES_DETAIL_STEPS = R.string.unknown_sources_detail_steps;
    public static final int UNKNOWN_SOURCES_DETAIL_ACTION = R.string.unknown_sources_detail_action;
    /**
     * The wifi group holds ok, warning and issue variants, each with its own title, description
     * and action.
     */
    public static final int wifiConnectionTitle = R.string.wifi_connection_title;
    public static final int wifiConnectionDescription = R.string.wifi_connection_description;
    public static final int wifiConnectionOkTitle = R.string.wifi_connection_ok_title;
    public static final int wifiConnectionOkDescription = R.string.wifi_connection_ok_description;
    public static final int wifiConnectionOkAction = R.string.wifi_connection_ok_action;
    public static final int wifiConnectionWarningTitle = R.string.wifi_connection_warning_title;
    public static final int wifiConnectionWarningDescription = R.string.wifi_connection_warning_description;
    public static final int wifiConnectionWarningAction = R.string.wifi_connection_warning_action;
    public static final int wifiConnectionIssueTitle = R.string.wifi_connection_issue_title;
    public static final int wifiConnectionIssueDescription = R.string.wifi_connection_issue_description;
    public static final int wifiConnectionIssueAction = R.string.wifi_connection_issue_action;
    public static final int wifiConnectionWepDescription = R.string.wifi_connection_wep_description;
    /**
     * These location strings sit in the wifi block and may be used by the wifi screens.
     */
    public static final int backgroundLocationLabel = R.string.background_location_label;
    public static final int wifiConnectionBackgroundLocationSummary = R.string.wifi_connection_background_location_summary;
    public static final int wifiConnectionLocationSummary = R.string.wifi_connection_location_summary;
    public static final int wifiConnectionWepTitle = R.string.wifi_connection_wep_title;
}
