/*
 * Option holding a list of PermissionGroup2 items. The list round-trips through params under
 * PARAM_1, wrapped in a TypedList that carries the element class. The option describes itself as a
 * header line plus a content line that joins the formatted item names.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class ItemListOption extends BaseOption {
    public static final ArgumentKey LIST_KEY = ArgumentKey.PARAM_1;
    public List<PermissionGroup2> items;

    public ItemListOption() {
        super();
        // Starts as an empty list so describeItems works before load. That list is immutable, so
        // items is replaced rather than added to.
        this.items = Collections.emptyList();
    }

    public static WritableParams<ArgumentKey> createParams(List<PermissionGroup2> items) {
        WritableParams<ArgumentKey> params = new WritableParams<>();
        ItemListOption.putItems(params, items);
        return params;
    }

    public static List<PermissionGroup2> fromParams(ReadableParams<ArgumentKey> params) {
        TypedList<PermissionGroup2> list = new TypedList<>(PermissionGroup2.class);
        params.read(ItemListOption.LIST_KEY, list);
        return list;
    }

    public static void putItems(WritableParams<ArgumentKey> params, List<PermissionGroup2> items) {
        params.write(ItemListOption.LIST_KEY, new TypedList<>(PermissionGroup2.class, items));
    }

    @Override
    public List<String> describeItems() {
        String[] names = new String[this.items.size()];
        for(int i = 0; i < this.items.size(); ++i) {
            names[i] = TextFormatter.format(this.items.get(i).getName());
        }

        // For example, names A and B with a comma-space separator join to "A, B", which the
        // content resource then formats. No items give an empty joined string.
        String joined = TextUtils.join(ResourceUtils.getString(StringResources.listSeparator), names);
        List<String> lines = new LinkedList<>();
        lines.add(ResourceUtils.getString(StringResources.itemListHeader));
        lines.add(ResourceUtils.getFormattedString(StringResources.itemListContent, joined));
        return lines;
    }

    @Override
    public void load(ReadableParams<ArgumentKey> params) {
        // Base fields load first, then items is replaced wholesale with the list read from
        // LIST_KEY.
        super.load(params);
        this.items = ItemListOption.fromParams(params);
    }

    @Override
    public void save(WritableParams<ArgumentKey> params) {
        super.save(params);
        ItemListOption.putItems(params, this.items);
    }
}
