package unnamed;

import android.content.Intent;

/**
 * One selectable option bound to an enum constant (see OptionItem): display resources, its state
 * and warning, and the events of the screen that shows it.
 */
public interface SelectableItem2<T extends Enum> extends EnumDescriptor {

    int getIconResId();

    int getOrder();

    int getId();

    T getValue();

    int getDescriptionResId();

    int getGroupId();

    int getFlags();

    int getColorResId();

    int getNameResId();

    int getDefaultValue();

    String getDescription();

    boolean isAllowed();

    void setAllowed(boolean allowed);

    void clear();

    void updateState();

    SecurityLevel getStatus();

    WarningInfo getWarning();

    String getWarningText(WarningInfo warning);

    void onEvent(androidx.fragment.app.Fragment fragment);

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
