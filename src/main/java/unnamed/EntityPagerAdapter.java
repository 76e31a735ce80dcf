package unnamed;

import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.quanorix.framework.proguard.KeepForTests;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for PagerView. Uses EntityToView binding as well.
 *
 * @param <T> data for a single page
 */
public class EntityPagerAdapter<T extends EntityPagerAdapter.PagerItem> extends androidx.viewpager.widget.PagerAdapter {

    public List<T> items = new ArrayList<>();
    public ListController.ViewBinder<T> binder;

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A page is identified by its inflated view, since instantiateItem returns that view.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = (LayoutInflater)container.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // position must be within items, or List.get throws IndexOutOfBoundsException.
        T item = items.get(position);
        // Inflated without a parent, so layout params from the XML root are dropped. The
        // MATCH_PARENT params below take their place.
        View layout = inflater.inflate(item.getLayoutRes(), null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        layout.setLayoutParams(layoutParams);
        // The pager expects instantiateItem itself to add the page view to the container.
        container.addView(layout, layoutParams);

        // Without a binder the page shows its layout unbound.
        if (binder != null) {
            binder.bind(item, layout, ListController.ListEvent.EntityToView);
        }
        return layout;
    }


    @Override
    public Parcelable saveState() {
        // Returns null, so nothing is saved for this adapter.
        return null;
    }

    /**
     * Returns the list of items referenced by the binder
     *
     * @return List of items
     */
    @KeepForTests
    public List<T> getItems() {
        return items;
    }

    /**
     * Bind the items to the pager
     *
     * @param binder of type {@link ListController.ViewBinder}
     */
    public void setBinder(ListController.ViewBinder binder) {
        this.binder = binder;
    }

    /**
     * Set items to the pager, before invoke setBinder
     *
     * @param items list of pager items
     */
    public void setItems(List<T> items) {
        // Stored by reference. Later changes to the caller's list change what getCount and
        // instantiateItem see.
        this.items = items;
    }

    /**
     * Base class for the pager items. Implementing classes provide information on layout
     */
    public static class PagerItem {
        public int layoutRes;
        public int titleRes;

        /**
         * Pager item
         *
         * @param layoutRes Integer resource id which is mapped to R.layout holder
         * @param titleRes Integer resource id which is mapped to R.string holder
         */
        public PagerItem(int layoutRes, int titleRes) {
            this.layoutRes = layoutRes;
            this.titleRes = titleRes;
        }

        public int getLayoutRes() {
            return layoutRes;
        }

        public int getTitleRes() {
            return titleRes;
        }
    }
}
