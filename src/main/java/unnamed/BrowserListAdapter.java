/*
 * List adapter for selectable browser items. Each row inflates the browser list layout and gets an
 * antiphishing browser holder, then is bound by the base class and afterwards with the shared
 * action listener.
 */
package unnamed;

import android.view.View;

import com.quanorix.ems2.megafon.R;

public class BrowserListAdapter extends BaseListAdapter<SelectableItem>{

    public ImageSource actionListener;

    public BrowserListAdapter(ImageSource actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    public AntiphishingBrowserViewHolder newHolder(View itemView) {
        return new AntiphishingBrowserViewHolder(itemView);
    }

    @Override
    public void bindItem(ItemHolder holder, SelectableItem item) {
        // The cast below relies on newHolder having created an AntiphishingBrowserViewHolder for
        // this row.
        super.bindItem(holder, item);

        ((AntiphishingBrowserViewHolder) holder).bind(item, actionListener);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.browser_list_item;
    }
}
