/*
 * Gathers integer resource ids under short names: view ids and two layout ids taken from the
 * generated R class, plus three color ids written as fixed literals.
 */
package unnamed;

import com.quanorix.ems2.megafon.R;

public final class ResourceIds {
    /**
     * Unlike the R references below, these three literals keep their values even if the generated
     * resource numbering changes.
     */
    public static final int accentColorId = 2131099892;

    public static final int defaultColorId = 2131099891;

    public static final int highlightColorId = 2131099893;

    /**
     * A findViewById lookup with any of these view ids returns null when the inflated layout lacks
     * that id.
     */
    public static final int dialogRoot = R.id.dialog_root;
    public static final int dialogControllerTag = R.id.dialog_controller_tag;
    public static final int positiveButton = R.id.positive_button;
    public static final int negativeButton = R.id.negative_button;
    public static final int itemListRoot = R.id.item_list_root;
    public static final int toolbarTitle = R.id.toolbar_title;
    public static final int toolbarIcon = R.id.toolbar_icon;
    public static final int toolbarAction = R.id.toolbar_action;
    public static final int statusIndicator = R.id.status_indicator;
    public static final int gradient = R.id.gradient;
    public static final int bottomItems = R.id.bottom_items;
    public static final int topItems = R.id.top_items;
    public static final int selectionItems = R.id.selection_items;
    public static final int toggle = R.id.toggle;
    public static final int selectionHeader = R.id.selection_header;
    public static final int itemIcon = R.id.item_icon;
    public static final int itemLocked = R.id.item_locked;
    public static final int itemText = R.id.item_text;
    public static final int hostTag = R.id.host_tag;
    public static final int icon = R.id.icon;
    public static final int actionIcon = R.id.action_icon;
    public static final int clickArea = R.id.click_area;
    public static final int buttonBar = R.id.button_bar;
    public static final int container = R.id.container;
    public static final int content = R.id.content;
    public static final int header = R.id.header;
    public static final int title = R.id.title;
    public static final int description = R.id.description;
    public static final int pageContainer = R.id.page_container;
    public static final int pageControllerTag = R.id.page_controller_tag;
    /**
     * Upper-case and camel-case names carry no different meaning here; all are plain R.id values.
     */
    public static final int SCROLL_VIEW_ID = R.id.scroll_view_id;
    public static final int SCROLL_VIEW_FALLBACK_ID = R.id.scroll_view_fallback_id;
    public static final int ADJUSTING_LAYOUT_ID = R.id.adjusting_layout_id;
    public static final int MOVED_VIEW_ID = R.id.moved_view_id;
    public static final int CONTENT_CONTAINER_ID = R.id.content_container_id;
    public static final int GENERATED_ID = R.id.generated_id;
    public static final int PASSWORD_RULE_1 = R.id.password_rule_1;
    public static final int PASSWORD_RULE_2 = R.id.password_rule_2;
    public static final int PASSWORD_RULE_3 = R.id.password_rule_3;
    public static final int PASSWORD_RULE_4 = R.id.password_rule_4;
    public static final int RULE_ICON = R.id.rule_icon;
    public static final int RULE_TEXT = R.id.rule_text;
    public static final int formContainer = R.id.form_container;
    public static final int nameSection = R.id.name_section;
    public static final int contactSection = R.id.contact_section;
    public static final int confirmationSection = R.id.confirmation_section;
    public static final int saveButton = R.id.save_button;
    public static final int formDetails = R.id.form_details;
    public static final int firstNameField = R.id.first_name_field;
    public static final int lastNameField = R.id.last_name_field;
    public static final int companyNameField = R.id.company_name_field;
    public static final int emailField = R.id.email_field;
    public static final int personNumbersField = R.id.person_numbers_field;
    public static final int address1Field = R.id.address1_field;
    public static final int address2Field = R.id.address2_field;
    public static final int cityField = R.id.city_field;
    public static final int zipField = R.id.zip_field;
    public static final int countryField = R.id.country_field;
    public static final int stateField = R.id.state_field;
    public static final int noteField = R.id.note_field;
    public static final int licenseNotificationsCheckbox = R.id.license_notifications_checkbox;
    public static final int emailNewsCheckbox = R.id.email_news_checkbox;
    public static final int itemList = R.id.item_list;
    public static final int headerText = R.id.header_text;
    public static final int titleText = R.id.title_text;
    public static final int subtitleText = R.id.subtitle_text;
    public static final int CHECK_BOX = R.id.check_box;
    /**
     * LABEL here and label further down both point to R.id.label, so they hold the same value.
     */
    public static final int LABEL = R.id.label;
    public static final int BUTTON_SAVE = R.id.button_save;
    public static final int datePicker = R.id.date_picker;
    public static final int txt_item_name_caption = R.id.txt_item_name_caption;
    public static final int message_text = R.id.message_text;
    public static final int selectorView = R.id.selector_view;
    public static final int selectorLabel = R.id.selector_label;
    public static final int BK_BarExport = R.id.bk_bar_export;
    public static final int BK_ChartGMChart = R.id.bk_chart_gmchart;
    public static final int BK_ChartDate = R.id.bk_chart_date;
    public static final int mirroredTag = R.id.mirrored_tag;
    /**
     * These two are layout resources, not view ids, so they go to an inflater rather than a view
     * lookup.
     */
    public static final int headerResource = R.layout.header_resource;
    public static final int itemResource = R.layout.item_resource;
    /**
     * Same value as LABEL above.
     */
    public static final int label = R.id.label;
    public static final int input = R.id.input;
}
