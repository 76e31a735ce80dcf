/*
 * Pager adapter that builds one card view per MenuItemModel, filling icon, title and description
 * from the item's resource ids and passing card clicks to an optional listener. setItems replaces
 * the list and notifies the pager. Because getItemPosition reports no fixed position, existing
 * pages are destroyed and rebuilt on each change. Click handlers are attached only when a page is
 * instantiated, so a listener set later reaches only pages created afterwards.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.quanorix.ems2.megafon.R;

import java.util.ArrayList;
import java.util.List;

public class PromoCardsAdapter extends PagerAdapter {
    public List<MenuItemModel> items;
    public PromoFeatureListener listener;
    public Context context;

    public PromoCardsAdapter(Context context) {
        this.items = new ArrayList<>();
        this.context = context;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public int getCount() {
        return this.items.size();
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = LayoutInflater.from(this.context);
        // The view is inflated unattached and then added to the container explicitly, which
        // instantiateItem must do itself.
        ViewGroup itemView = (ViewGroup) inflater.inflate(R.layout.promo_feature_card_content, container, false);
        ImageView featureIcon = (ImageView) itemView.findViewById(R.id.promo_feature_icon);
        TextView featureTitle = (TextView) itemView.findViewById(R.id.promo_feature_title);
        TextView featureDescription = (TextView) itemView.findViewById(R.id.promo_feature_description);

        featureIcon.setImageResource(this.items.get(position).getIconRes());
        featureTitle.setText(this.items.get(position).getTitleRes());
        featureDescription.setText(this.items.get(position).getDescriptionRes());

        container.addView(itemView);

        if (this.listener != null) {
            itemView.setOnClickListener(
                    view -> onCardClick(position, view)
            );
        }
        LocaleUtils.applyLegacyRtl(itemView);
        return itemView;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public int getItemPosition(Object object) {
        // -2 is PagerAdapter.POSITION_NONE, so every page is treated as gone after
        // notifyDataSetChanged and recreated from the current list.
        return -2;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public boolean isViewFromObject(View view, Object obj) {
        // instantiateItem returns the card view itself as the page key, so plain identity matches
        // a view to its page.
        return view == obj;
    }

    public void setItems(List<MenuItemModel> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setListener(PromoFeatureListener listener) {
        this.listener = listener;
    }

    private void onCardClick(int position, View view) {
        // The position was captured when the page was built; pages are rebuilt on every setItems,
        // so it indexes the current list.
        this.listener.onFeatureClick(this.items.get(position));
    }
}
