package unnamed;

import android.content.Intent;

/**
 * Immutable item bound to one enum constant. Display values are fixed at construction; events and
 * activity results go to ActivityHelper.
 */
public abstract class OptionItem<T extends Enum> implements SelectableItem2<T> {

    public final int iconResId;
    public final int nameResId;
    public final int descriptionResId;
    public final int groupId;
    public final T value;
    public final int id;
    public final int colorResId;
    public final int orderResId;
    public final int flagsResId;

    /**
     * Parameter order differs from field order: orderNode is stored as orderResId and flags as
     * flagsResId. Callers must pass arguments by position with care.
     */
    public OptionItem(T value, int id, int groupId, int nameResId, int descriptionResId, int colorResId, int orderNode, int iconResId, int flags) {

        this.iconResId = iconResId;
        this.nameResId = nameResId;
        this.descriptionResId = descriptionResId;
        this.groupId = groupId;
        this.value = value;
        this.id = id;
        this.colorResId = colorResId;
        this.orderResId = orderNode;
        this.flagsResId = flags;
    }

    @Override
    public int getIconResId() {
        return iconResId;
    }

    @Override
    public int getOrder() {
        // Returns the orderNode argument.
        return orderResId;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public T getValue() {
        return value;
    }

    @Override
    public int getDescriptionResId() {
        return descriptionResId;
    }

    @Override
    public int getGroupId() {
        return groupId;
    }

    @Override
    public int getFlags() {
        // Returns the raw flags argument as given.
        return flagsResId;
    }

    @Override
    public int getColorResId() {
        return colorResId;
    }

    @Override
    public int getNameResId() {
        return nameResId;
    }

    @Override
    public void onEvent(androidx.fragment.app.Fragment fragment) {
        ActivityHelper.onEvent(this, fragment);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        ActivityHelper.onActivityResult(this, requestCode, resultCode, data);
    }
}
