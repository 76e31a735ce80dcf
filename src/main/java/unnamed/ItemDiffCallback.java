/*
 * DiffUtil callback over an old and a new ListEntry list. Item identity and content both reduce to
 * ListEntry.equals, so an entry that changed in any way counts as removed and re-inserted, not
 * updated.
 */
package unnamed;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

public class ItemDiffCallback extends DiffUtil.Callback {
    public List<ListEntry> newList;
    public List<ListEntry> oldList;

    /**
     * The first argument is the old list and the second is the new one.
     */
    public ItemDiffCallback(List<ListEntry> list, List<ListEntry> list2) {
        this.oldList = list;
        this.newList = list2;
    }

    @Override
    public boolean areItemsTheSame(int i, int i2) {
        return this.oldList.get(i).equals(this.newList.get(i2));
    }

    @Override
    public boolean areContentsTheSame(int i, int i2) {
        return this.oldList.get(i).equals(this.newList.get(i2));
    }

    @Override
    public int getNewListSize() {
        return this.newList.size();
    }

    @Override
    public int getOldListSize() {
        return this.oldList.size();
    }
}
