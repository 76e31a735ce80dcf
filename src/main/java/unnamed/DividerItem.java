/*
 * List item holder whose createConfig always reports the DIVIDER item type.
 */
package unnamed;

public class DividerItem extends BooleanSettingHolder {
    @Override
    public ListItemType createConfig() {
        return ListItemType.DIVIDER;
    }
}
