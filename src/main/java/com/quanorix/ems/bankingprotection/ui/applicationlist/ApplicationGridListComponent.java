/*
 * Custom view that shows apps in a grid driven by ApplicationAdapter. The constructor first reads
 * two styled attributes, a placeholder icon and whether to collapse when empty, then finds the
 * recycler view and sets up the adapter, so both values are known before they are used. The grid's
 * column count and each item's span come from the adapter, and its direction follows LocaleUtils.
 * Item clicks reach the registered listener only for AppItem entries, while setItems, updateItem
 * and filter pass straight to the adapter.
 */
package com.quanorix.ems.bankingprotection.ui.applicationlist;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.quanorix.commongui.gui.common.view.EmptyRecyclerView;
import com.quanorix.ems2.megafon.R;
import com.quanorix.uiframework.pages.PageComponent;

import java.util.List;

import unnamed.AppItem;
import unnamed.ApplicationAdapter;
import unnamed.ImageSource;
import unnamed.GroupedItem2;
import unnamed.ResourceUtils;
import unnamed.LocaleUtils;

public class ApplicationGridListComponent extends PageComponent {

    public EmptyRecyclerView recyclerView;
    public ApplicationAdapter adapter;
    public boolean invisibleWhenEmpty;
    @DrawableRes
    public int iconResId;
    public OnApplicationClickListener clickListener;

    public ApplicationGridListComponent(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ApplicationGridListComponent(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);

        recyclerView = findViewById(R.id.rv_container_apps);
        // true collapses the empty list with GONE; false keeps its space with INVISIBLE.
        recyclerView.setDefaultInvisibleState(invisibleWhenEmpty ? View.GONE : View.INVISIBLE);

        setupAdapter();
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray styleAttrs = context.obtainStyledAttributes(attrs, R.styleable.ApplicationGridListComponent);
        // Indexes 0 and 1 follow the attribute order in the ApplicationGridListComponent
        // styleable; 0 is the fallback when no icon is given.
        iconResId = styleAttrs.getResourceId(0, 0);
        invisibleWhenEmpty = styleAttrs.getBoolean(1, false);
        styleAttrs.recycle();
    }

    public final void setupAdapter() {
        adapter = new ApplicationAdapter();
        // Icons are loaded at the fixed applock list icon width and height read from dimens.
        adapter.setDataSource(new ImageSource(getContext(), ResourceUtils.getDimenPixels(R.dimen.applock_list_icon_width), ResourceUtils.getDimenPixels(R.dimen.applock_list_icon_height), getResources()));
        adapter.setPlaceholderResId(iconResId);

        // Adapter clicks go through notifyClick, which filters by item type and by whether a
        // listener is set.
        adapter.setClickListener((position, item) -> notifyClick(position, item));

        // Overrides isLayoutRTL so mirroring follows LocaleUtils rather than the view's own layout
        // direction.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), adapter.getSpanCount()) {
            @Override
            public boolean isLayoutRTL() {
                return LocaleUtils.isRtl();
            }
        };

        // Each position's width in columns comes from adapter.getSpanSize, out of
        // adapter.getSpanCount columns per row.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return adapter.getSpanSize(position);
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    public void scrollToTop() {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }

    public void updateItem(int position, AppItem item) {
        adapter.putItem(position, item);
    }

    @Override
    public int getLayout() {
        return R.layout.component_grid_list_application;
    }

    public void setEmptyView(View emptyView) {
        if (recyclerView != null) {
            recyclerView.setEmptyView(emptyView);
        }
    }

    public void setItems(List<GroupedItem2> items) {
        adapter.setItems(items);
    }

    public void setOnApplicationClickListener(OnApplicationClickListener listener) {
        clickListener = listener;
    }

    /**
     * Non-AppItem entries, and clicks while no listener is set, are dropped without notice.
     */
    private void notifyClick(int position, GroupedItem2 item) {
        if (clickListener != null && item instanceof AppItem) {
            clickListener.onApplicationClick(position, item);
        }
    }

    public void filter(String pattern) {
        adapter.getFilter().filter(pattern);
    }

    public interface OnApplicationClickListener {
        void onApplicationClick(int position, GroupedItem2 item);
    }
}
