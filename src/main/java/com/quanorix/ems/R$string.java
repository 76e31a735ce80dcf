/*
 * Declares 374 named int constants and nothing else: there are no methods, no instance fields and
 * no behaviour, so other code simply reads a field by name and gets back its number. Together the
 * values cover every integer from 2131755788 to 2131756161 exactly once, so no two names share a
 * value. Each field is static final and set from a literal, which makes it a compile-time
 * constant. The compiler copies such constants into the classes that read them, so a changed
 * number here only reaches a caller once that caller is compiled again.
 */
package com.quanorix.ems;

/**
 * Being final, the class cannot be subclassed, so no subtype can hide one of these fields behind
 * another field of the same name. Its only data are the static fields below, which need no
 * instance to be read.
 */
public final class R$string {
    /**
     * back_to_login holds 2131756101, exactly one above application_recovery_initializer
     * (2131756100) further down. This block therefore continues that numbering even though it is
     * written first. Moving these lines to another place in the file would change no value,
     * because each number is a literal rather than a count of position.
     */
    public static final int back_to_login = 2131756101;
    /**
     * From back_to_login to backup_restore_description the values rise by one per line, 2131756101
     * through 2131756116, which makes sixteen fields with no gap and no repeat.
     */
    public static final int backup_backup = 2131756102;
    public static final int backup_data_error = 2131756103;
    public static final int backup_data_menu = 2131756104;
    public static final int backup_data_menu_description = 2131756105;
    public static final int backup_data_success = 2131756106;
    public static final int backup_file_exist = 2131756107;
    public static final int backup_last_backup = 2131756108;
    public static final int backup_last_backup_file = 2131756109;
    public static final int backup_name_of_backup_label = 2131756110;
    public static final int backup_not_valid_file = 2131756111;
    public static final int backup_option = 2131756112;
    public static final int backup_option_device_storage = 2131756113;
    public static final int backup_option_share = 2131756114;
    public static final int backup_restore_data_menu = 2131756115;
    /**
     * backup_restore_description closes this block at 2131756116, and
     * banking_protection_activity_log_issue_detection at the bottom of the class opens at
     * 2131756117. The top block and the bottom block therefore meet with no number left unused
     * between them.
     */
    public static final int backup_restore_description = 2131756116;
    /**
     * antitheft_wizard_finished holds 2131755788, the smallest value in the class. From here down
     * to application_recovery_initializer each line is one above the line before it, which gives
     * 313 fields covering 2131755788 to 2131756100. Every value here is positive and stays below
     * Integer.MAX_VALUE (2147483647) by 15727486 or more, so each literal fits in an int without
     * overflow.
     */
    public static final int antitheft_wizard_finished = 2131755788;
    public static final int antitheft_wizard_simmatching_info = 2131755789;
    public static final int antitheft_wizard_simmatching_more = 2131755790;
    public static final int antitheft_your_name = 2131755791;
    public static final int antitheft_your_name_optional = 2131755792;
    /**
     * The antivirus_ fields start at 2131755793, directly after antitheft_your_name_optional at
     * 2131755792. They end with antivirus_you_have_the_latest_version at 2131755967, which makes
     * 175 consecutive values.
     */
    public static final int antivirus_app_scan_success = 2131755793;
    public static final int antivirus_applications = 2131755794;
    public static final int antivirus_auto_update_frequency = 2131755795;
    public static final int antivirus_automatic_external_media_scan = 2131755796;
    public static final int antivirus_automatic_scans = 2131755797;
    public static final int antivirus_block_unresolved = 2131755798;
    public static final int antivirus_canceled = 2131755799;
    public static final int antivirus_canceling = 2131755800;
    public static final int antivirus_category = 2131755801;
    /**
     * Each category name gets a _description field followed by a _risk field. Most pairs sit on
     * neighbouring values, such as adware at 2131755802 and 2131755803. The trojan pair is split
     * by the trojan_downloader pair: trojan_description is 2131755808, but trojan_risk is
     * 2131755811.
     */
    public static final int antivirus_category_adware_description = 2131755802;
    public static final int antivirus_category_adware_risk = 2131755803;
    public static final int antivirus_category_eicar_description = 2131755804;
    public static final int antivirus_category_eicar_risk = 2131755805;
    public static final int antivirus_category_riskware_description = 2131755806;
    public static final int antivirus_category_riskware_risk = 2131755807;
    public static final int antivirus_category_trojan_description = 2131755808;
    public static final int antivirus_category_trojan_downloader_description = 2131755809;
    public static final int antivirus_category_trojan_downloader_risk = 2131755810;
    public static final int antivirus_category_trojan_risk = 2131755811;
    public static final int antivirus_category_trojan_sms_description = 2131755812;
    public static final int antivirus_category_trojan_sms_risk = 2131755813;
    public static final int antivirus_category_unsaf_description = 2131755814;
    public static final int antivirus_category_unsaf_risk = 2131755815;
    public static final int antivirus_category_unwanted_description = 2131755816;
    public static final int antivirus_category_unwanted_risk = 2131755817;
    /**
     * The two database-age fields here, 2131755818 and 2131755819, are distinct from
     * antivirus_maximum_database_age at 2131755856 and the three fields after it. A caller that
     * compares against one of these values will not match another field with a similar name.
     */
    public static final int antivirus_change_maximum_database_age = 2131755818;
    public static final int antivirus_custom_maximum_database_age = 2131755819;
    public static final int antivirus_database_up_to_date = 2131755820;
    public static final int antivirus_date = 2131755821;
    public static final int antivirus_description = 2131755822;
    public static final int antivirus_detect_unsafe = 2131755823;
    public static final int antivirus_detect_unwanted = 2131755824;
    public static final int antivirus_detection_detail = 2131755825;
    public static final int antivirus_detection_name = 2131755826;
    public static final int antivirus_detections = 2131755827;
    public static final int antivirus_detections_found = 2131755828;
    public static final int antivirus_detections_found_with_count = 2131755829;
    public static final int antivirus_devel_update_server = 2131755830;
    public static final int antivirus_device_scan = 2131755831;
    public static final int antivirus_device_scan_paused = 2131755832;
    public static final int antivirus_enable_realtime_protection = 2131755833;
    public static final int antivirus_external_media_resolve_threats = 2131755834;
    public static final int antivirus_external_media_scan_finished = 2131755835;
    public static final int antivirus_external_media_scan_started = 2131755836;
    public static final int antivirus_external_storage_scan = 2131755837;
    public static final int antivirus_feature_description = 2131755838;
    public static final int antivirus_feature_free_tile_description = 2131755839;
    public static final int antivirus_file_scan_success = 2131755840;
    public static final int antivirus_files = 2131755841;
    public static final int antivirus_grant_sd_card_access = 2131755842;
    public static final int antivirus_grant_sd_card_access_detail = 2131755843;
    public static final int antivirus_grant_sd_card_access_incorrect_directory = 2131755844;
    public static final int antivirus_grant_sd_card_select_root = 2131755845;
    public static final int antivirus_ignore = 2131755846;
    public static final int antivirus_ignore_detections = 2131755847;
    public static final int antivirus_ignore_rules = 2131755848;
    public static final int antivirus_ignore_threats = 2131755849;
    public static final int antivirus_live_grid = 2131755850;
    public static final int antivirus_live_grid_feedback_system = 2131755851;
    public static final int antivirus_live_grid_reputation_system = 2131755852;
    public static final int antivirus_local_mirror_address = 2131755853;
    public static final int antivirus_log_detail = 2131755854;
    public static final int antivirus_logs_empty_description = 2131755855;
    public static final int antivirus_maximum_database_age = 2131755856;
    public static final int antivirus_maximum_database_age_automatic = 2131755857;
    public static final int antivirus_maximum_database_age_description = 2131755858;
    public static final int antivirus_maximum_database_age_set_from_era = 2131755859;
    public static final int antivirus_mirror_server_address = 2131755860;
    public static final int antivirus_mirror_update_server = 2131755861;
    public static final int antivirus_more_info = 2131755862;
    public static final int antivirus_new_version_available = 2131755863;
    public static final int antivirus_no_logs = 2131755864;
    public static final int antivirus_no_threats_found = 2131755865;
    /**
     * Because these fields are constant expressions, they can serve as switch case labels and as
     * annotation values. Every number in the class is distinct, so case labels taken from here can
     * never collide in one switch.
     */
    public static final int antivirus_one_day = 2131755866;
    public static final int antivirus_one_week = 2131755867;
    public static final int antivirus_other = 2131755868;
    public static final int antivirus_outdated_modules = 2131755869;
    public static final int antivirus_path = 2131755870;
    public static final int antivirus_pause = 2131755871;
    public static final int antivirus_pda_header = 2131755872;
    public static final int antivirus_pda_previously_allowed = 2131755873;
    public static final int antivirus_pda_spy_detail = 2131755874;
    public static final int antivirus_pda_spy_info = 2131755875;
    public static final int antivirus_pda_want_keep = 2131755876;
    public static final int antivirus_permission_desc_read_files = 2131755877;
    public static final int antivirus_permission_desc_restore_files = 2131755878;
    public static final int antivirus_permission_desc_write_files = 2131755879;
    public static final int antivirus_permission_notification = 2131755880;
    public static final int antivirus_permission_request = 2131755881;
    public static final int antivirus_pre_release_update_server = 2131755882;
    public static final int antivirus_protection = 2131755883;
    public static final int antivirus_protection_disabled = 2131755884;
    public static final int antivirus_pua_dialog_description = 2131755885;
    public static final int antivirus_quarantine = 2131755886;
    public static final int antivirus_real_time_disabled = 2131755887;
    public static final int antivirus_real_time_enabled = 2131755888;
    public static final int antivirus_real_time_protection = 2131755889;
    public static final int antivirus_realtime_scan = 2131755890;
    public static final int antivirus_release_update_server = 2131755891;
    public static final int antivirus_remote_scan = 2131755892;
    public static final int antivirus_remote_scan_info = 2131755893;
    public static final int antivirus_remove_detections = 2131755894;
    public static final int antivirus_remove_threats = 2131755895;
    public static final int antivirus_resume = 2131755896;
    public static final int antivirus_resume_scan_to_finish = 2131755897;
    public static final int antivirus_review_and_resolve_detections = 2131755898;
    public static final int antivirus_review_and_resolve_threats = 2131755899;
    public static final int antivirus_rules_detections_with_count = 2131755900;
    public static final int antivirus_rules_with_count = 2131755901;
    public static final int antivirus_scan_canceled = 2131755902;
    public static final int antivirus_scan_duration = 2131755903;
    public static final int antivirus_scan_finished = 2131755904;
    public static final int antivirus_scan_level = 2131755905;
    public static final int antivirus_scan_level_deep = 2131755906;
    public static final int antivirus_scan_level_smart = 2131755907;
    public static final int antivirus_scan_paused = 2131755908;
    public static final int antivirus_scan_running = 2131755909;
    public static final int antivirus_scan_started = 2131755910;
    public static final int antivirus_scan_while_charging = 2131755911;
    public static final int antivirus_scan_with_eset_before_install = 2131755912;
    public static final int antivirus_scanned_files = 2131755913;
    public static final int antivirus_scanning_category_android_system = 2131755914;
    public static final int antivirus_scanning_category_applications = 2131755915;
    public static final int antivirus_scanning_category_media = 2131755916;
    public static final int antivirus_scanning_category_on_access = 2131755917;
    public static final int antivirus_scanning_category_system_applications = 2131755918;
    public static final int antivirus_scanning_file = 2131755919;
    public static final int antivirus_scans = 2131755920;
    public static final int antivirus_scheduled_failed_another_scan = 2131755921;
    public static final int antivirus_scheduled_scan = 2131755922;
    public static final int antivirus_select_update_period = 2131755923;
    /**
     * antivirus_six_hours holds 2131755924, while antivirus_one_day holds 2131755866 and
     * antivirus_three_days holds 2131755953. The numbers follow the order the fields are declared
     * in, not the lengths of time the names mention. Comparing, sorting or adding them as
     * durations therefore gives meaningless results.
     */
    public static final int antivirus_six_hours = 2131755924;
    public static final int antivirus_size = 2131755925;
    public static final int antivirus_system_app_dialog_description = 2131755926;
    public static final int antivirus_system_app_dialog_step_1 = 2131755927;
    public static final int antivirus_system_app_dialog_step_2 = 2131755928;
    /**
     * In the threat_category_ run, most categories have a plain field and an _id field on
     * neighbouring values: adware 2131755929/2131755930, eicar 2131755932/2131755933, trojan_sms
     * 2131755939/2131755940 and others. trojan (2131755935) and trojan_id (2131755938) are split
     * by trojan_downloader. riskware has only an _id field (2131755934), and application and
     * variant have only the plain field.
     */
    public static final int antivirus_threat_category_adware = 2131755929;
    public static final int antivirus_threat_category_adware_id = 2131755930;
    public static final int antivirus_threat_category_application = 2131755931;
    public static final int antivirus_threat_category_eicar = 2131755932;
    public static final int antivirus_threat_category_eicar_id = 2131755933;
    public static final int antivirus_threat_category_riskware_id = 2131755934;
    public static final int antivirus_threat_category_trojan = 2131755935;
    public static final int antivirus_threat_category_trojan_downloader = 2131755936;
    public static final int antivirus_threat_category_trojan_downloader_id = 2131755937;
    public static final int antivirus_threat_category_trojan_id = 2131755938;
    public static final int antivirus_threat_category_trojan_sms = 2131755939;
    public static final int antivirus_threat_category_trojan_sms_id = 2131755940;
    public static final int antivirus_threat_category_unsafe = 2131755941;
    public static final int antivirus_threat_category_unsafe_id = 2131755942;
    public static final int antivirus_threat_category_unwanted = 2131755943;
    public static final int antivirus_threat_category_unwanted_id = 2131755944;
    public static final int antivirus_threat_category_variant = 2131755945;
    public static final int antivirus_threat_detail = 2131755946;
    public static final int antivirus_threat_more_info = 2131755947;
    public static final int antivirus_threat_name = 2131755948;
    public static final int antivirus_threats = 2131755949;
    public static final int antivirus_threats_found = 2131755950;
    public static final int antivirus_threats_found_with_count = 2131755951;
    public static final int antivirus_threats_with_count = 2131755952;
    public static final int antivirus_three_days = 2131755953;
    /**
     * The four ticker fields take 2131755954 through 2131755957. Each is a separate value from the
     * similarly named antivirus_detections_found (2131755828) and antivirus_threats_found
     * (2131755950), so they cannot be swapped for one another in a comparison.
     */
    public static final int antivirus_ticker_database_out_of_date = 2131755954;
    public static final int antivirus_ticker_detections_found = 2131755955;
    public static final int antivirus_ticker_on_acess_scan = 2131755956;
    public static final int antivirus_ticker_threats_found = 2131755957;
    public static final int antivirus_unresolved_detections = 2131755958;
    public static final int antivirus_unresolved_threats = 2131755959;
    public static final int antivirus_update = 2131755960;
    public static final int antivirus_update_server = 2131755961;
    public static final int antivirus_update_virus_signature_database = 2131755962;
    public static final int antivirus_updates = 2131755963;
    public static final int antivirus_updating = 2131755964;
    public static final int antivirus_virus_db_has_been_successfully_updated = 2131755965;
    public static final int antivirus_vsdb_update_error_bad_url = 2131755966;
    public static final int antivirus_you_have_the_latest_version = 2131755967;
    /**
     * app_control_permissions_detail (2131755968) and app_launcher_name (2131755969) sit just
     * before the app_lock_ fields. The app_lock_ fields then fill 2131755970 through 2131756043,
     * 74 values with no gap.
     */
    public static final int app_control_permissions_detail = 2131755968;
    public static final int app_launcher_name = 2131755969;
    public static final int app_lock_automatic_lock = 2131755970;
    public static final int app_lock_confirm_pattern = 2131755971;
    public static final int app_lock_confirm_pin = 2131755972;
    public static final int app_lock_correct_pin = 2131755973;
    public static final int app_lock_create_pattern = 2131755974;
    public static final int app_lock_create_pattern_description = 2131755975;
    public static final int app_lock_create_pin = 2131755976;
    public static final int app_lock_create_pin_description = 2131755977;
    public static final int app_lock_description = 2131755978;
    public static final int app_lock_description_learn_more = 2131755979;
    public static final int app_lock_disable = 2131755980;
    public static final int app_lock_do_you_want_to_lock = 2131755981;
    public static final int app_lock_dont_ask_again = 2131755982;
    public static final int app_lock_draw_pattern = 2131755983;
    public static final int app_lock_enable = 2131755984;
    public static final int app_lock_enter_password = 2131755985;
    public static final int app_lock_enter_password_description = 2131755986;
    public static final int app_lock_enter_password_hint = 2131755987;
    public static final int app_lock_enter_pin = 2131755988;
    public static final int app_lock_feature = 2131755989;
    public static final int app_lock_fingerprint = 2131755990;
    public static final int app_lock_forgot_password = 2131755991;
    public static final int app_lock_forgot_pin = 2131755992;
    public static final int app_lock_incorrect_pattern = 2131755993;
    public static final int app_lock_incorrect_pin = 2131755994;
    public static final int app_lock_installed_apps = 2131755995;
    public static final int app_lock_intruder_alert = 2131755996;
    public static final int app_lock_keep_your_privacy = 2131755997;
    public static final int app_lock_learn_more_one = 2131755998;
    public static final int app_lock_learn_more_three = 2131755999;
    public static final int app_lock_learn_more_two = 2131756000;
    public static final int app_lock_lock = 2131756001;
    public static final int app_lock_lock_type = 2131756002;
    public static final int app_lock_no_match_pattern = 2131756003;
    public static final int app_lock_no_match_pin = 2131756004;
    public static final int app_lock_pattern = 2131756005;
    /**
     * The pattern_hint_1 and pattern_hint_2 fields hold 2131756006 and 2131756007. The digit in
     * each name matches its position within the pair, but that link lasts only while the two stay
     * adjacent and in this order.
     */
    public static final int app_lock_pattern_hint_1 = 2131756006;
    public static final int app_lock_pattern_hint_2 = 2131756007;
    public static final int app_lock_permission_desc_camera = 2131756008;
    public static final int app_lock_permission_desc_edit_files = 2131756009;
    public static final int app_lock_permission_desc_overlay = 2131756010;
    public static final int app_lock_permission_desc_usage = 2131756011;
    public static final int app_lock_permission_notification = 2131756012;
    public static final int app_lock_permission_overlay = 2131756013;
    public static final int app_lock_permission_request = 2131756014;
    public static final int app_lock_permission_request_intruder = 2131756015;
    public static final int app_lock_permission_usage = 2131756016;
    public static final int app_lock_pin = 2131756017;
    public static final int app_lock_promo_notification_detail_free = 2131756018;
    public static final int app_lock_promo_notification_detail_premium = 2131756019;
    public static final int app_lock_promo_notification_header = 2131756020;
    public static final int app_lock_reset_pin = 2131756021;
    public static final int app_lock_search_apps = 2131756022;
    public static final int app_lock_search_empty = 2131756023;
    /**
     * The three session_type fields sit on 2131756024, 2131756025 and 2131756026. Any code that
     * maps between them and other values must list each of them by name, because nothing in the
     * numbers ties them to a session behaviour.
     */
    public static final int app_lock_session_type_auto_expiration = 2131756024;
    public static final int app_lock_session_type_immediately = 2131756025;
    public static final int app_lock_session_type_screen_locked = 2131756026;
    public static final int app_lock_setup_pattern = 2131756027;
    public static final int app_lock_setup_pin = 2131756028;
    public static final int app_lock_show_suggestion = 2131756029;
    public static final int app_lock_show_suggestion_description = 2131756030;
    public static final int app_lock_status_disabled = 2131756031;
    public static final int app_lock_suggested_apps = 2131756032;
    public static final int app_lock_toggle_day_time_mode = 2131756033;
    public static final int app_lock_unlock_fingerprint = 2131756034;
    public static final int app_lock_unlock_fingerprint_internal = 2131756035;
    public static final int app_lock_unlock_pattern = 2131756036;
    public static final int app_lock_unlock_pattern_internal = 2131756037;
    public static final int app_lock_unlock_pin = 2131756038;
    public static final int app_lock_unlock_pin_internal = 2131756039;
    public static final int app_lock_use_fingerprint = 2131756040;
    public static final int app_lock_use_pattern = 2131756041;
    public static final int app_lock_use_pin = 2131756042;
    public static final int app_lock_wait = 2131756043;
    /**
     * app_name holds 2131756044, and appbar_scrolling_view_behavior follows at 2131756045. Both
     * are ordinary members of the same unbroken run, with no special range that sets them apart
     * from the fields around them.
     */
    public static final int app_name = 2131756044;
    public static final int appbar_scrolling_view_behavior = 2131756045;
    /**
     * The three appcontrol_ fields take 2131756046 through 2131756048. They are separate from
     * app_control_permissions_detail at 2131755968 even though the names overlap, so reading one
     * in place of the other yields a different number.
     */
    public static final int appcontrol_application_blocked_desc = 2131756046;
    public static final int appcontrol_application_blocked_desc_system_app = 2131756047;
    public static final int appcontrol_blocked_application = 2131756048;
    /**
     * The application_ fields run 2131756049 through 2131756100, 52 in all. Within them,
     * application_category_ fills 2131756051 through 2131756097, 47 values, so a caller that
     * checks for a category by range would need both ends updated if a field were added in the
     * middle.
     */
    public static final int application_audit_disable = 2131756049;
    public static final int application_audit_enable = 2131756050;
    /**
     * Each application_category_ name, including the game_ subgroup at 2131756059 through
     * 2131756078, gets its own value. No category field shares a number with another, so a lookup
     * keyed on these values returns exactly one name.
     */
    public static final int application_category_books_and_reference = 2131756051;
    public static final int application_category_business = 2131756052;
    public static final int application_category_comics = 2131756053;
    public static final int application_category_communication = 2131756054;
    public static final int application_category_dating = 2131756055;
    public static final int application_category_education = 2131756056;
    public static final int application_category_entertainment = 2131756057;
    public static final int application_category_finance = 2131756058;
    public static final int application_category_game = 2131756059;
    public static final int application_category_game_action = 2131756060;
    public static final int application_category_game_adventure = 2131756061;
    public static final int application_category_game_arcade = 2131756062;
    public static final int application_category_game_board = 2131756063;
    public static final int application_category_game_brain = 2131756064;
    public static final int application_category_game_card = 2131756065;
    public static final int application_category_game_casino = 2131756066;
    public static final int application_category_game_casual = 2131756067;
    public static final int application_category_game_educational = 2131756068;
    public static final int application_category_game_family = 2131756069;
    public static final int application_category_game_music = 2131756070;
    public static final int application_category_game_puzzle = 2131756071;
    public static final int application_category_game_racing = 2131756072;
    public static final int application_category_game_role_playing = 2131756073;
    public static final int application_category_game_simulation = 2131756074;
    public static final int application_category_game_sports = 2131756075;
    public static final int application_category_game_strategy = 2131756076;
    public static final int application_category_game_trivia = 2131756077;
    public static final int application_category_game_word = 2131756078;
    public static final int application_category_healt_and_fitness = 2131756079;
    public static final int application_category_libraries_and_demo = 2131756080;
    public static final int application_category_lifestyle = 2131756081;
    public static final int application_category_media_and_video = 2131756082;
    public static final int application_category_medical = 2131756083;
    public static final int application_category_music_and_audio = 2131756084;
    public static final int application_category_news_and_magazines = 2131756085;
    public static final int application_category_personalization = 2131756086;
    public static final int application_category_photography = 2131756087;
    public static final int application_category_productivity = 2131756088;
    public static final int application_category_shopping = 2131756089;
    public static final int application_category_social = 2131756090;
    public static final int application_category_sports = 2131756091;
    public static final int application_category_system = 2131756092;
    public static final int application_category_tools = 2131756093;
    public static final int application_category_transportation = 2131756094;
    public static final int application_category_travel_and_local = 2131756095;
    public static final int application_category_unknown = 2131756096;
    public static final int application_category_weather = 2131756097;
    /**
     * The three initializer fields end the middle block at 2131756098, 2131756099 and 2131756100.
     * The last of these is one below back_to_login at the top of the class, which closes the loop
     * between the two blocks.
     */
    public static final int application_direct_boot_initializer = 2131756098;
    public static final int application_main_initializer = 2131756099;
    public static final int application_recovery_initializer = 2131756100;
    /**
     * The banking_protection_ fields run 2131756117 through 2131756161, 45 consecutive values that
     * continue straight on from the backup_ block.
     */
    public static final int banking_protection_activity_log_issue_detection = 2131756117;
    public static final int banking_protection_activity_log_issue_multiple_issues = 2131756118;
    public static final int banking_protection_activity_log_issue_root = 2131756119;
    public static final int banking_protection_activity_log_issue_threat = 2131756120;
    public static final int banking_protection_activity_log_issue_wifi = 2131756121;
    public static final int banking_protection_activity_log_safe_app_launched_secured = 2131756122;
    public static final int banking_protection_activity_log_safe_app_launched_unsecured = 2131756123;
    public static final int banking_protection_feature_description = 2131756124;
    public static final int banking_protection_feature_title = 2131756125;
    /**
     * banking_protection_issue_0, issue_1 and issue_2 hold 2131756126, 2131756127 and 2131756128.
     * The suffix plus 2131756126 gives each value, for example 2 + 2131756126 = 2131756128, but
     * that holds only while the three stay adjacent and in this order.
     */
    public static final int banking_protection_issue_0 = 2131756126;
    public static final int banking_protection_issue_1 = 2131756127;
    public static final int banking_protection_issue_2 = 2131756128;
    public static final int banking_protection_label = 2131756129;
    public static final int banking_protection_launcher_name = 2131756130;
    public static final int banking_protection_learn_more_feature_one_description = 2131756131;
    public static final int banking_protection_learn_more_feature_two_description = 2131756132;
    public static final int banking_protection_managed_apps_manage = 2131756133;
    public static final int banking_protection_managed_apps_title = 2131756134;
    /**
     * The dashboard fields hold 2131756135 through 2131756139, and the system notification fields
     * hold 2131756140 and 2131756141. The names are used exactly as they stand, so references
     * elsewhere must spell them the same way to compile.
     */
    public static final int banking_protection_notificaiton_dashboard_description = 2131756135;
    public static final int banking_protection_notification_dashboard_dismiss = 2131756136;
    public static final int banking_protection_notification_dashboard_more_info = 2131756137;
    public static final int banking_protection_notification_dashboard_title = 2131756138;
    public static final int banking_protection_notification_dashboard_unsecured_apps_list_label = 2131756139;
    public static final int banking_protection_notification_system_description = 2131756140;
    public static final int banking_protection_notification_system_title = 2131756141;
    public static final int banking_protection_permission_description = 2131756142;
    public static final int banking_protection_permission_description_access_background_location = 2131756143;
    public static final int banking_protection_permission_description_collect_background_location = 2131756144;
    public static final int banking_protection_permission_location_description = 2131756145;
    public static final int banking_protection_permission_location_title = 2131756146;
    public static final int banking_protection_permission_missing_title = 2131756147;
    public static final int banking_protection_permission_title = 2131756148;
    public static final int banking_protection_permission_usage_access_description = 2131756149;
    public static final int banking_protection_permission_usage_access_title = 2131756150;
    public static final int banking_protection_promo_card_description = 2131756151;
    public static final int banking_protection_resolve_root_advice = 2131756152;
    public static final int banking_protection_resolve_root_description = 2131756153;
    public static final int banking_protection_resolve_root_do_not_show_again = 2131756154;
    public static final int banking_protection_resolve_root_title = 2131756155;
    /**
     * Singular and plural variants such as detection and detections get separate neighbouring
     * values, for example 2131756156 and 2131756157. A caller must pick the exact field it wants,
     * because neither number can be derived from the other.
     */
    public static final int banking_protection_resolve_threats_description_detection = 2131756156;
    public static final int banking_protection_resolve_threats_description_detections = 2131756157;
    public static final int banking_protection_resolve_threats_description_threat = 2131756158;
    public static final int banking_protection_resolve_threats_description_threats = 2131756159;
    public static final int banking_protection_resolve_threats_title_detection = 2131756160;
    /**
     * banking_protection_resolve_threats_title_detections holds 2131756161, the largest value in
     * the class. A new field given 2131756162 would keep the run free of gaps. Reusing any number
     * from 2131755788 to 2131756161 would make two names share one value, and then two case labels
     * from this class in one switch would no longer compile.
     */
    public static final int banking_protection_resolve_threats_title_detections = 2131756161;
}
