/*
 * Gathers the resource ids of dialog, page and list-item layouts, their styles and one dimension
 * as int constants, so other code can use them without referring to the app's R class itself.
 */
package unnamed;

import com.quanorix.ems2.megafon.R;

/**
 * Layout, style and dimension ids of the dialogs, pages and list items.
 */
public final class DialogStyle {
    public static final int DEFAULT = R.layout.dialog_default_content;
    public static final int LAYOUT_PASSWORD_RULE = R.layout.password_rule;
    public static final int LAYOUT_RULE_VIEW = R.layout.password_rule_view;
    /**
     * datePicker, headerStyle and itemStyle are style ids and defaultItemPadding is a dimension
     * id; all others are layout ids, so each must be passed to the matching kind of resource
     * lookup.
     */
    public static final int datePicker = R.style.Style_DatePickerDialog;
    public static final int defaultItemLayout = R.layout.selection_item;
    public static final int defaultItemPadding = R.dimen.selection_item_padding;
    public static final int guiFragment = R.layout.gui_fragment;
    public static final int headerStyle = R.style.Style_ListHeader;
    public static final int itemStyle = R.style.Style_ListItem;
    public static final int layoutAlertItem = R.layout.alert_item;
    public static final int pageLayout = R.layout.page_layout;
    public static final int selectable_item = R.layout.selectable_item;
    public static final int selectionDialogLayout = R.layout.selection_dialog;
    public static final int statusItem = R.layout.status_item;
}
