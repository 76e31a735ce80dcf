/*
 * RecyclerView adapter that shows call-filter rules as rows with a title and an optional
 * description, and reports a tapped row's rule to an ItemSelectListener. setItems replaces the
 * rule list in place, and setMenuItems builds an id-to-ContactRecord lookup that only group rules
 * read. onBindViewHolder picks each row's text from the rule's type code: fixed strings, the
 * rule's name and numbers, or the looked-up group's title, count and account. For a group rule to
 * show its group, setMenuItems has to run before the row is bound.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quanorix.ems2.megafon.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MenuViewHolder> {
    public ItemSelectListener listener;
    /**
     * Empty until setMenuItems runs, so a group rule bound before then finds no record and shows
     * no title.
     */
    public Map<Integer, ContactRecord> menuItemsById = Collections.emptyMap();
    /**
     * setItems fills this one instance in place, so getItemCount, binding and click handling all
     * read the same list.
     */
    public List<RuleSettings> menuItems = new ArrayList();

    public class MenuViewHolder extends RecyclerView.ViewHolder {
        public TextView descriptionView;
        public TextView titleView;

        public MenuViewHolder(View view) {
            super(view);
            this.titleView = (TextView) view.findViewById(R.id.menu_item_title);
            this.descriptionView = (TextView) view.findViewById(R.id.menu_item_description);
            // 8 is View.GONE, so rows never show the icon.
            view.findViewById(R.id.menu_item_icon).setVisibility(8);
            view.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onSafeClick(View view) {
                    if (MenuAdapter.this.listener != null) {
                        MenuAdapter.this.listener.onItemSelected((RuleSettings) MenuAdapter.this.menuItems.get(MenuViewHolder.this.getAdapterPosition()));
                    }
                }

                @Override
                public void onClick(View v) {
                    ClickHandler2.handleClick(this, v);
                }
            });
        }
    }

    public interface ItemSelectListener {
        void onItemSelected(RuleSettings ruleSettings);
    }

    @Override
    public int getItemCount() {
        return this.menuItems.size();
    }

    public void setListener(ItemSelectListener itemSelectListener) {
        this.listener = itemSelectListener;
    }

    public void setItems(List<RuleSettings> list) {
        this.menuItems.clear();
        this.menuItems.addAll(list);
    }

    /**
     * Builds a new map on each call; a later record with the same contact id overwrites an earlier
     * one.
     */
    public void setMenuItems(List<ContactRecord> list) {
        this.menuItemsById = new HashMap();
        for (ContactRecord contactRecord : list) {
            this.menuItemsById.put(Integer.valueOf(contactRecord.getContactId()), contactRecord);
        }
    }

    /**
     * Joins the rule's numbers with "; ", using z to skip the separator before the first; for
     * example ["123", "456"] gives "123; 456", and an empty list gives "".
     */
    public final String joinTitles(RuleSettings ruleSettings) {
        StringBuilder sb = new StringBuilder();
        boolean z = true;
        for (String str : ruleSettings.getNumbers()) {
            if (!z) {
                sb.append("; ");
            }
            sb.append(str);
            z = false;
        }
        return sb.toString();
    }

    @Override
    public void onBindViewHolder(MenuViewHolder menuViewHolder, int i) {
        String str;
        int i2;
        RuleSettings ruleSettings = this.menuItems.get(i);
        String str2 = null;
        // Type codes 0, 1, 2 and 4 show a fixed string with no description, 3 shows the rule's own
        // name with its numbers as the description, and 5 shows the contact group found by the
        // rule's group id.
        switch (ruleSettings.getTypeRule()) {
            case 0:
                str2 = ResourceUtils.getString(R.string.antispam_all_unknown);
                str = null;
                break;
            case 1:
                str2 = ResourceUtils.getString(R.string.antispam_all_known);
                str = null;
                break;
            case 2:
                str2 = ResourceUtils.getString(R.string.antispam_anonymous);
                str = null;
                break;
            case 3:
                str2 = ruleSettings.getName();
                str = joinTitles(ruleSettings);
                break;
            case 4:
                str2 = ResourceUtils.getString(R.string.antispam_all);
                str = null;
                break;
            case 5:
                ContactRecord contactRecord = this.menuItemsById.get(ruleSettings.getGroupId());
                if (contactRecord != null) {
                    // The title is the resolved group title followed by its contact count, so a
                    // count of 12 ends the title with " (12)"; the description is the account
                    // followed by a space.
                    str2 = StringUtils.format("%s (%d)", TitleResolver.resolveTitle(contactRecord), Integer.valueOf(contactRecord.getCountContacts()));
                    str = StringUtils.format("%s ", contactRecord.getAccount());
                    break;
                }
            // A group rule whose id is not in menuItemsById falls through to here from case 5, so
            // its title stays null and it gets no description.
            default:
                str = null;
                break;
        }
        getTitleView(menuViewHolder).setText(str2);
        TextView descriptionView = getDescriptionView(menuViewHolder);
        // 8 hides the description (View.GONE) and 0 shows it (View.VISIBLE).
        if (StringUtils.isBlank(str)) {
            i2 = 8;
        } else {
            i2 = 0;
        }
        descriptionView.setVisibility(i2);
        // A blank but non-null description, such as "" from a type 3 rule with no numbers, is
        // still set but stays hidden; a null one leaves the old text in the hidden view.
        if (str != null) {
            getDescriptionView(menuViewHolder).setText(str);
        }
    }

    @Override
    public MenuViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row view to the list itself.
        return new MenuViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_simple_menu_item, viewGroup, false));
    }

    public static ItemSelectListener getListener(MenuAdapter menuAdapter) {
        return menuAdapter.listener;
    }

    public static List getItems(MenuAdapter menuAdapter) {
        return menuAdapter.menuItems;
    }

    public static TextView getTitleView(MenuViewHolder menuViewHolder) {
        return menuViewHolder.titleView;
    }

    public static TextView getDescriptionView(MenuViewHolder menuViewHolder) {
        return menuViewHolder.descriptionView;
    }
}
