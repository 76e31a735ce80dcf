/*
 * Builds a table of MessageSpec constants once, when the class is initialised, by calling
 * MessageFactory.createWithSource with 0 and a ResourceIds5 style id. Static initialisers run in
 * source order. headlineStyle and bodyStyle are therefore created before the static block, and the
 * block then fills the other six final fields in turn.
 */
package unnamed;

public class ThemeStyles {
    public static final MessageSpec headlineStyle = MessageFactory.createWithSource(0, ResourceIds5.headlineStyle);
    public static final MessageSpec bodyStyle = MessageFactory.createWithSource(0, ResourceIds5.bodyStyle);
    /**
     * These six finals have no initialiser, so Java requires the static block to assign each
     * exactly once. Adding a field here without assigning it there will not compile.
     */
    public static final MessageSpec captionStyle;
    public static final MessageSpec labelStyle;
    public static final MessageSpec buttonStyle;
    public static final MessageSpec overlineStyle;
    public static final MessageSpec subtitleStyle;
    public static final MessageSpec footnoteStyle;

    static {
        // Each createWithSource call in this block runs at class load, whether or not its result
        // is kept in a field.
        MessageFactory.createWithSource(0, ResourceIds5.subheadStyle);
        captionStyle = MessageFactory.createWithSource(0, ResourceIds5.captionStyle);
        labelStyle = MessageFactory.createWithSource(0, ResourceIds5.labelStyle);
        buttonStyle = MessageFactory.createWithSource(0, ResourceIds5.buttonStyle);
        overlineStyle = MessageFactory.createWithSource(0, ResourceIds5.overlineStyle);
        subtitleStyle = MessageFactory.createWithSource(0, ResourceIds5.subtitleStyle);
        footnoteStyle = MessageFactory.createWithSource(0, ResourceIds5.footnoteStyle);
        MessageFactory.createWithSource(0, ResourceIds5.searchFieldStyle);
        MessageFactory.createWithSource(0, ResourceIds5.titleStyle);
        MessageFactory.createWithSource(0, ResourceIds5.eulaStyle);
        MessageFactory.createWithSource(0, ResourceIds5.searchBarHintStyle);
        MessageFactory.createWithSource(0, ResourceIds5.docContentStyle);
        MessageFactory.createWithSource(0, ResourceIds5.detailStyle);
        MessageFactory.createWithSource(0, ResourceIds5.toolbarButtonStyle);
        MessageFactory.createWithSource(0, ResourceIds5.activityButtonStyle);
        MessageFactory.createWithSource(0, ResourceIds5.searchBarStyle);
        MessageFactory.createWithSource(0, ResourceIds5.permissionStyle);
        MessageFactory.createWithSource(0, ResourceIds5.toolbarActionButtonStyle);
        MessageFactory.createWithSource(0, ResourceIds5.docListItemDetailStyle);
        MessageFactory.createWithSource(0, ResourceIds5.smsListItemTitleStyle);
        MessageFactory.createWithSource(0, ResourceIds5.notificationStyle);
        MessageFactory.createWithSource(0, ResourceIds5.searchNoResultStyle);
        MessageFactory.createWithSource(0, ResourceIds5.secondaryButtonStyle);
        MessageFactory.createWithSource(0, ResourceIds5.docsBreadcrumbsStyle);
        // This is the only call in the block that uses createDefault with a StyleValues value
        // instead of createWithSource with a ResourceIds5 id.
        MessageFactory.createDefault(StyleValues.link);
        MessageFactory.createWithSource(0, ResourceIds5.toolbarSelectionModeStyle);
        MessageFactory.createWithSource(0, ResourceIds5.dashboardDealBarStyle);
        MessageFactory.createWithSource(0, ResourceIds5.settingSwitchStyle);
    }
}
