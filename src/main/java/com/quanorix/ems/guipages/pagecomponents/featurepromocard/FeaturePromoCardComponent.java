/*
 * Shows a swipeable pager of promo cards for protection types, with page dots, an enable button
 * and a close button. onAttachContext gets the ProtectionSettingsStore and observes its promo
 * list; onAttached finds the views, builds the adapter and wires the listeners. bindPromoCards
 * uses those views and the adapter, so it needs onAttached to have run first. Each list the store
 * emits is mapped to PromoCard objects and given to the adapter, and a null or empty list hides
 * the container. A delayed task moves the pager forward one page at a time, wrapping to the first
 * page, and onDestroy cancels it.
 */
package com.quanorix.ems.guipages.pagecomponents.featurepromocard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.quanorix.ems2.megafon.R;
import com.quanorix.uiframework.pages.PageComponent;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import unnamed.Callback2;
import unnamed.DelayedTaskController;
import unnamed.PromoFeatureListener;
import unnamed.LifecycleHolder;
import unnamed.ProtectionSettingsStore;
import unnamed.PromoCard;
import unnamed.PromoCardMapper;
import unnamed.PromoCardsAdapter;
import unnamed.ProtectionType;

public class FeaturePromoCardComponent extends PageComponent {

    public ProtectionSettingsStore promoViewModel;
    public ImageView closeButton;
    public ViewGroup promoContainer;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public PromoCardsAdapter pagerAdapter;
    public View enableButton;
    public List<PromoCard> promoCards;
    public OnClickListener closeListener;

    public PromoFeatureListener featureClickListener;
    /**
     * When true, the next run of autoScrollTask only resets this flag and leaves the page as it
     * is, so one advance is skipped.
     */
    public boolean skipNextScroll = false;

    /**
     * Passed to observePromoCards, so it must be set before onAttachContext calls loadPromoCards
     * to have any effect.
     */
    public boolean showUnvisitedFeatures = false;

    public FeaturePromoCardComponent(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    private void showPromoCards(List<ProtectionType> types) {
        if (types != null) {
            bindPromoCards(types);
        } else {
            promoContainer.setVisibility(View.GONE);
        }
    }

    /**
     * promoCards and the adapter pages come from the same list in bindPromoCards, so the pager's
     * current index picks the card on screen; the null check covers clicks before any cards are
     * bound.
     */
    private void onFeatureEnableClicked(View v) {
        if (promoCards != null) {
            featureClickListener.onFeatureClick(promoCards.get(viewPager.getCurrentItem()));
        }
    }

    private void onCloseClicked(View v) {
        if (closeListener != null) {
            closeListener.onClick(closeButton);
        }
    }

    @Override
    public void onAttached(@NonNull LifecycleHolder owner) {
        super.onAttached(owner);
        promoContainer = findViewById(R.id.promo_feature_component);
        viewPager = findViewById(R.id.view_pager);
        closeButton = findViewById(R.id.btn_close_card);
        tabLayout = findViewById(R.id.tabDots);
        enableButton = findViewById(R.id.btn_feature_enable);
        setupAdapter();
        setupListeners();
    }

    public final void bindPromoCards(List<ProtectionType> types) {
        if (!types.isEmpty()) {
            promoCards = PromoCardMapper.toPromoCards(types);
            pagerAdapter.setItems(promoCards);
            promoContainer.setVisibility(View.VISIBLE);
            // The dots show only when there are several cards; with one type they become
            // INVISIBLE, which still keeps their layout space.
            tabLayout.setVisibility(types.size() > 1 ? View.VISIBLE : View.INVISIBLE);

        } else {
            promoContainer.setVisibility(View.GONE);
        }
    }

    public final void loadPromoCards(@NonNull LifecycleHolder owner) {
        promoViewModel.observePromoCards(showUnvisitedFeatures).observe(owner, this::showPromoCards);
    }

    public final void setupListeners() {
        // The adapter gets the listener held at this moment, so setOnFeatureClickListener must be
        // called before onAttached for the cards to use it.
        pagerAdapter.setListener(featureClickListener);
        enableButton.setOnClickListener(this::onFeatureEnableClicked);
        closeButton.setOnClickListener(this::onCloseClicked);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

            @Override
            public void onPageSelected(int position) {
                // Restart the auto-scroll countdown
                DelayedTaskController.getInstance().cancel(autoScrollTask);
                // Any page change, manual or automatic, cancels the pending advance and starts a
                // new 10 second wait, so the user has time to read the page.
                DelayedTaskController.getInstance().postDelayed(autoScrollTask, 10000L);
            }

            @Override
            public void onPageScrollStateChanged(int state) { }
        });
    }

    public final void setupAdapter() {
        pagerAdapter = new PromoCardsAdapter(getContext());
        viewPager.setAdapter(pagerAdapter);
        // The true argument makes the dots follow later changes to the adapter's data, such as
        // setItems in bindPromoCards.
        tabLayout.setupWithViewPager(viewPager, true);
    }

    public void updateVisibility(){
        setVisibility(promoViewModel.isPromoEnabled() ? View.VISIBLE : View.GONE);
    }

    public void startAutoScroll() {
        DelayedTaskController.getInstance().schedule(autoScrollTask, 10000L, true);
    }

    public void stopAutoScroll() {
        DelayedTaskController.getInstance().cancel(autoScrollTask);
    }

    public Callback2 autoScrollTask = new Callback2() {
        @Override
        public void invoke() {
            // Wraps to the start. With 3 pages and item 2 showing, nextItem is 3, which is not
            // below the count, so it becomes 0.
            int nextItem = viewPager.getCurrentItem() + 1;

            if (nextItem >= viewPager.getAdapter().getCount()) {
                nextItem = 0;
            }

            if (skipNextScroll) {
                skipNextScroll = false;
            } else {
                viewPager.setCurrentItem(nextItem);
            }
        }
    };

    @Override
    public void onDestroy(@NonNull LifecycleHolder parent) {
            // Cancels the pending task so it does not run against this component's pager after it
            // is destroyed.
            stopAutoScroll();
    }

    @Override
    public int getLayout() {
        return R.layout.promo_feature_card_component;
    }

    public void setOnCloseListener(View.OnClickListener closeListener) {
        this.closeListener = closeListener;
    }

    public void setOnFeatureClickListener(PromoFeatureListener featureClickListener) {
        this.featureClickListener = featureClickListener;
    }

    public void setShowUnvisitedFeatures(boolean showUnvisitedFeatures) {
        this.showUnvisitedFeatures = showUnvisitedFeatures;
    }

    @Override
    public void onAttachContext(@NonNull LifecycleHolder parent, @NonNull Context context) {
        super.onAttachContext(parent, context);
        // The store is obtained here, before loadPromoCards uses it; updateVisibility also reads
        // it, so it depends on this step too.
        promoViewModel = obtainViewModel(ProtectionSettingsStore.class);
        loadPromoCards(parent);
    }
}
