/*
 * Hosts the dashboard banner carousel: a ViewPager with a slider indicator, filled by a
 * BannerPagerAdapter with three page layouts. The layouts chosen depend on whether the view model
 * reports an empty carousel. attachWithActivity must run first, because onAttachContext builds the
 * view model from that activity and also finds the pager and the indicator. bindPagerListener, run
 * from onAttached, needs all three already set. Page selections go to the view model, and onStart
 * asks it to load its maximum index and to record that the dashboard was displayed.
 */
package com.quanorix.ems.guipages.pagecomponents.dashboardbanner;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.quanorix.ems.activation.newgui.common.components.SliderIndicatorComponent;
import com.quanorix.ems.next.hilt.guipages.viewmodels.DashboardBannerCarouselViewModel;
import com.quanorix.ems2.megafon.R;
import com.quanorix.framework.proguard.KeepForTests;
import com.quanorix.uiframework.pages.PageComponent;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.ViewModelStoreOwner;
import unnamed.EntityPagerAdapter;
import unnamed.LifecycleHolder;

public class DashboardBannerCarouselComponent extends PageComponent {

    /**
     * Values passed as the second PagerItem argument; getBanners pairs them with the pages in the
     * order 0, 1, 2.
     */
    @KeepForTests
    private static final int VARIANT_FIRST = 0;
    @KeepForTests
    private static final int VARIANT_SECOND = 1;
    @KeepForTests
    private static final int VARIANT_THIRD = 2;

    public DashboardBannerCarouselViewModel viewModel;
    public BannerPagerAdapter adapter;
    public SliderIndicatorComponent sliderIndicator;
    public ViewPager bannerPager;
    public Activity activity;

    public DashboardBannerCarouselComponent(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DashboardBannerCarouselComponent(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onAttached(final LifecycleHolder owner) {
        super.onAttached(owner);
        bindPagerListener();
    }

    public final void bindPagerListener() {
        sliderIndicator.setViewPager(bannerPager);
        // A new adapter is created on each call, so an upgrade listener set earlier through
        // setPremiumButtonListener is not carried over and must be set again.
        adapter = new BannerPagerAdapter(viewModel);
        adapter.setItems(getBanners());
        bannerPager.setAdapter(adapter);
        // setOnPageChangeListener keeps a single listener and replaces any set before; only page
        // selection is acted on.
        bannerPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                viewModel.onCarouselSwiped(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    public void attachWithActivity(@NonNull LifecycleHolder parent, Activity activity) {
        // Stored before attaching because onAttachContext casts this field to ViewModelStoreOwner.
        this.activity = activity;
        super.attachToOwner(parent);
        attach(parent, getId());
    }

    @Override
    public int getLayout() {
        return R.layout.ems_dashboard_banner_carousel_component;
    }

    public List<EntityPagerAdapter.PagerItem> getBanners() {
        List<EntityPagerAdapter.PagerItem> items = new ArrayList<>();
        // Evaluated once per call, and getBanners runs only from bindPagerListener, so switching
        // between the empty and filled layouts needs another bind.
        boolean isInEmptyState = viewModel.isEmptyCarousel(false);

        if (isInEmptyState) {
            items.add(new EntityPagerAdapter.PagerItem(R.layout.dashboard_banner_general_promo_layout_turquoise, VARIANT_FIRST));
            items.add(new EntityPagerAdapter.PagerItem(R.layout.dashboard_banner_feature_promo_layout_light, VARIANT_THIRD));
        } else {
            items.add(new EntityPagerAdapter.PagerItem(R.layout.dashboard_banner_feature_promo_layout_turquoise, VARIANT_FIRST));
            items.add(new EntityPagerAdapter.PagerItem(R.layout.dashboard_banner_general_promo_layout_light, VARIANT_THIRD));
        }

        // Inserting at index 1 places the second variant between the two added above. The empty
        // state gets general turquoise, feature light, feature light; otherwise the order is
        // feature turquoise, feature light, general light.
        items.add(1, new EntityPagerAdapter.PagerItem(R.layout.dashboard_banner_feature_promo_layout_light, VARIANT_SECOND));
        return items;
    }

    @Override
    public void onStart(@NonNull @io.reactivex.rxjava3.annotations.NonNull LifecycleHolder owner) {
        viewModel.loadMaxIndex();
        viewModel.onDashboardDisplayed();
    }

    public void setPremiumButtonListener(View.OnClickListener onUpgradeClick) {
        // adapter is created in bindPagerListener, so calling this before then throws
        // NullPointerException.
        adapter.setUpgradeClickListener(onUpgradeClick);
    }

    @Override
    public void onAttachContext(@NonNull LifecycleHolder parent, @NonNull Context context) {
        super.onAttachContext(parent, context);
        sliderIndicator = findViewById(R.id.slide_indicator);
        bannerPager = findViewById(R.id.banner_pager);
        // The activity is cast to ViewModelStoreOwner, so attachWithActivity must have passed one;
        // otherwise this is a ClassCastException or a null dereference.
        viewModel = new ViewModelProvider((ViewModelStoreOwner) activity).get(DashboardBannerCarouselViewModel.class);
    }
}
