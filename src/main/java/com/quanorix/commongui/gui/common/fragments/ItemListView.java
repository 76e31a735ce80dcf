/*
 * Presents a header toolbar with title, icon, status indicator and toggle, plus a top row and a
 * bottom list of action items built from GuiAction objects by populateLayout. addItems collects
 * actions in pendingItems. While pendingItems is non-empty, refreshTopItems draws items plus
 * thirdRule and gives pendingItems to a new OverflowMenu. Clicks from rows, the toggle or the menu
 * go through handleItemAction or toggleInfo to dispatchAction. dispatchAction opens the menu for
 * thirdRule and otherwise forwards the id to the ItemClickListener. An item whose request fails
 * the access filter is marked locked and must pass dispatch before its action runs. onViewClicked
 * must run before the setters that touch views.
 */
package com.quanorix.commongui.gui.common.fragments;

import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import unnamed.AccessRule;
import unnamed.AccessRuleTable;
import unnamed.ActionRequest;
import unnamed.ColorIds;
import unnamed.ColorUtils;
import unnamed.Dispatcher;
import unnamed.DrawableIds;
import unnamed.DrawableUtils;
import unnamed.GuiAction;
import unnamed.LayoutIds;
import unnamed.OverflowMenu;
import unnamed.ResourceIds;
import unnamed.ResourceIds5;
import unnamed.ResourceUtils;
import unnamed.CompatUtils;
import unnamed.SecurityLevel;
import unnamed.ServiceLocator;
import unnamed.ViewClickListener;
import unnamed.ViewUtils;
import unnamed.AnimationUtils2;

public class ItemListView extends GuiPresenter implements ViewClickListener, OverflowMenu.ItemListener {
    public ImageView actionIcon;
    public int defaultIconRes;
    public View headerGradientView;
    public ImageView iconView;
    public OverflowMenu groupPresenter;
    public View infoActionView;
    public LinearLayout infoListLayout;
    public View infoView;
    public CommonFragment.ItemClickListener itemClickListener;
    public LinearLayout itemsLayout;
    public LinearLayout listLayout;
    public TextView countText;
    public TextView titleText;
    public View rootView2;
    public View statusView;
    public View toggleView;
    /**
     * Gates whether the header root, status indicator and selection header may be shown; setMode
     * and setStatusType read it.
     */
    public boolean visibleFlag;
    /**
     * 0 means unset: onViewClicked falls back to the default toolbar icon, and setMode then skips
     * setting the image.
     */
    public int iconRes;
    public boolean showToggle = false;
    public List<GuiAction> items = new ArrayList();
    /**
     * addItems rebuilds the list if it is null, and setMode checks for null before clearing it.
     */
    public List<GuiAction> pendingItems = new ArrayList();
    public List<GuiAction> bottomItems = new ArrayList();
    public String languageCode;
    public List<GuiAction> selectedItems = new LinkedList();

    public ItemListView(String str) {
        this.languageCode = str;
    }

    public void setTitleResource(int i) {
        setTitle(ResourceUtils.getString(i));
    }

    public void setTitleColor(@ColorRes int i) {
        // The colour is resolved with the application context from ServiceLocator, not the text
        // view's own context.
        int color = ColorUtils.getColor(ServiceLocator.getAppContext(), i);
        this.titleText.setTextColor(color);
    }

    @Override
    public void release() {
        this.itemClickListener = null;
        // Closes any open overflow menu before the superclass release.
        resetPresenter();
        super.release();
    }

    public void setInfoVisible(boolean z) {
        // The flag is stored even while views are missing, so later setMode and setStatusType
        // calls still honour it.
        this.visibleFlag = z;
        View view = this.infoView;
        if (view != null) {
            view.setVisibility(z ? 0 : 8);
        }
        View view2 = this.statusView;
        if (view2 != null) {
            view2.setVisibility(this.visibleFlag ? 0 : 8);
        }
        View view3 = this.rootView2;
        if (view3 != null) {
            view3.setVisibility(!this.visibleFlag ? 8 : 0);
        }
    }

    public void setMode(CommonFragment.Mode mode) {
        // Switching mode discards the top items, the pending items and the overflow menu, so items
        // must be added again afterwards to reappear.
        this.items.clear();
        this.itemsLayout.removeAllViews();
        List<GuiAction> list = this.pendingItems;
        if (list != null) {
            list.clear();
            this.groupPresenter = null;
        }
        // The root first becomes INVISIBLE (4), keeping its space. STANDARD then shows it or sets
        // it GONE according to visibleFlag, while SELECTING_ITEMS leaves it invisible.
        this.rootView2.setVisibility(4);
        View view = this.infoView;
        if (view != null) {
            view.setVisibility(8);
            // Selection state is cleared only when a selection header exists.
            this.selectedItems.clear();
            this.infoListLayout.removeAllViews();
        }
        if (mode == CommonFragment.Mode.STANDARD) {
            int i = this.iconRes;
            if (i != 0) {
                this.iconView.setImageResource(i);
            }
            if (this.visibleFlag) {
                this.rootView2.setVisibility(0);
                if (this.showToggle) {
                    this.actionIcon.setVisibility(0);
                }
                this.titleText.setVisibility(0);
                return;
            }
            this.rootView2.setVisibility(8);
        } else if (this.infoView != null && mode == CommonFragment.Mode.SELECTING_ITEMS) {
            if (this.visibleFlag) {
                this.infoView.setVisibility(0);
            }
            setCount(0);
        }
    }

    public void setItemClickListener(CommonFragment.ItemClickListener itemClickListener2) {
        this.itemClickListener = itemClickListener2;
    }

    public void setTitle(String str) {
        // shouldUppercase returns false here, so only a subclass that overrides it gets upper-case
        // titles.
        this.titleText.setText(shouldUppercase() ? str.toUpperCase() : str);
    }

    public void setCount(int i) {
        if (isInfoVisible()) {
            this.countText.setText(String.valueOf(i));
        }
    }

    public void setStatusType(SecurityLevel securityLevel) {
        if (this.statusView != null) {
            // The indicator is made visible only under visibleFlag, but its background is still
            // set. NONE hides it regardless, and any other value leaves it unchanged.
            if (this.visibleFlag) {
                this.statusView.setVisibility(0);
            }
            switch (securityLevel){
                case UNDEFINED:
                    this.statusView.setBackgroundResource(DrawableIds.statusUndefined);
                    return;
                case INFORMATION:
                    this.statusView.setBackgroundResource(DrawableIds.statusInformation);
                    return;
                case ATTENTION_REQUIRED:
                    this.statusView.setBackgroundResource(DrawableIds.statusAttention);
                    return;
                case SECURITY_RISK:
                    this.statusView.setBackgroundResource(DrawableIds.statusRisk);
                    return;
                case NORMAL:
                    this.statusView.setBackgroundResource(DrawableIds.statusNormal);
                    return;
                case NONE:
                    this.statusView.setVisibility(8);
                    return;
                default:
                    return;
            }
        }
    }

    public void setToggleActive(boolean z) {
        this.showToggle = z;
        // INVISIBLE (4) keeps the icon's space, and the toggle stops taking clicks while inactive.
        this.actionIcon.setVisibility(z ? 0 : 4);
        this.toggleView.setClickable(z);
    }

    public void setIconVisible(boolean z) {
        ImageView imageView = this.iconView;
        if (imageView != null) {
            imageView.setVisibility(z ? 0 : 8);
        }
    }

    public void addItems(List<GuiAction> list, boolean z) {
        // An empty list changes nothing and triggers no redraw. With z true the new actions go in
        // front: pending [A, B] plus [C] gives [C, A, B].
        if (list.size() > 0) {
            if (this.pendingItems == null) {
                this.pendingItems = new ArrayList();
            }
            if (z) {
                this.pendingItems.addAll(0, list);
            } else {
                this.pendingItems.addAll(list);
            }
            // Each call redraws the top row and builds a fresh OverflowMenu.
            refreshTopItems();
        }
    }

    public final void handleItemAction(final GuiAction action) {
        final ActionRequest id = action.getRequest();
        // An allowed request runs at once; otherwise the request goes to dispatch, and the action
        // runs only from its onDone callback.
        if (getFilter().isAllowed(id)) {
            dispatchAction(action.getId());
        } else {
            dispatch(action.getRequest(), new Dispatcher.Callback() {
                @Override
                public void onDone() {
                    dispatchAction(action.getId());
                }
            });
        }
    }

    public final void setupChildPresenter(List<GuiAction> list) {
        // Each call builds a new menu carrying the current filter, with this class as its item
        // listener, so menu clicks come back through onItemClicked.
        this.groupPresenter = new OverflowMenu();
        this.groupPresenter.setFilter(getFilter());
        this.groupPresenter.setItemListener(this);
        for (GuiAction action : list) {
            this.groupPresenter.addItem(action);
        }
    }

    @Override
    public void setFilter(AccessRule accessRule) {
        // Keeps the overflow menu's filter in step with the presenter's.
        super.setFilter(accessRule);
        OverflowMenu menu = this.groupPresenter;
        if (menu != null) {
            menu.setFilter(accessRule);
        }
    }

    @Override
    public void onViewClicked(View view) {
        this.rootView2 = view.findViewById(ResourceIds.itemListRoot);
        this.titleText = (TextView) view.findViewById(ResourceIds.toolbarTitle);
        this.iconView = (ImageView) view.findViewById(ResourceIds.toolbarIcon);
        this.actionIcon = (ImageView) view.findViewById(ResourceIds.toolbarAction);
        this.statusView = view.findViewById(ResourceIds.statusIndicator);
        this.headerGradientView = view.findViewById(ResourceIds.gradient);
        this.listLayout = (LinearLayout) view.findViewById(ResourceIds.bottomItems);
        this.itemsLayout = (LinearLayout) view.findViewById(ResourceIds.topItems);
        this.infoListLayout = (LinearLayout) view.findViewById(ResourceIds.selectionItems);
        // The toggle is looked up under the root, and the selection header has its own view with
        // the same id. onViewClicked2 treats both alike by that id.
        this.toggleView = this.rootView2.findViewById(ResourceIds.toggle);
        this.toggleView.setOnClickListener(this);
        this.toggleView.setClickable(true);
        this.infoView = view.findViewById(ResourceIds.selectionHeader);
        View view2 = this.infoView;
        if (view2 != null) {
            this.infoActionView = view2.findViewById(ResourceIds.toggle);
            this.infoActionView.setOnClickListener(this);
            this.infoActionView.setClickable(true);
            // The count text is looked up inside the selection header rather than on the whole
            // view.
            this.countText = (TextView) this.infoView.findViewById(ResourceIds.toolbarTitle);
        }
        // Zero falls back to the default drawables, and the setters store whichever value is used.
        setIconRes(this.iconRes == 0 ? DrawableIds.toolbarIcon : this.iconRes);
        setActionIcon(this.defaultIconRes == 0 ? DrawableIds.toolbarAction : this.defaultIconRes);
        String title = ResourceUtils.getString(ResourceIds5.defaultTitle);
        // Upper-cases with Locale.ENGLISH here, unlike setTitle.
        this.titleText.setText(shouldUppercase() ? title.toUpperCase(Locale.ENGLISH) : title);
        CompatUtils.invalidateIfSupported(this.rootView2);
    }

    public void resetPresenter() {
        OverflowMenu menu = this.groupPresenter;
        if (menu != null) {
            menu.close();
        }
    }

    public int getListHeight() {
        // Android reports 0 until the layout has been measured and laid out.
        return this.listLayout.getHeight();
    }

    public final boolean isItemAllowed(GuiAction action) {
        return getFilter().isAllowed(action.getRequest());
    }

    @Override
    public void onItemClicked(GuiAction action) {
        handleItemAction(action);
    }

    public boolean isListShown() {
        return this.listLayout.getVisibility() == 0;
    }

    @Override
    public View getRootView() {
        return this.rootView2;
    }

    public boolean isInfoVisible() {
        View view = this.infoView;
        return view != null && view.getVisibility() == 0;
    }

    public void dispatchAction(int action) {
        // thirdRule is the overflow entry: it opens the menu anchored to the top row and does
        // nothing when no menu exists.
        if (action == AccessRuleTable.thirdRule.getId()) {
            OverflowMenu menu = this.groupPresenter;
            if (menu != null) {
                menu.show(this.itemsLayout);
                return;
            }
            return;
        }
        CommonFragment.ItemClickListener itemClickListener2 = this.itemClickListener;
        if (itemClickListener2 != null) {
            // Any exception from the listener is caught and dropped, so it does not propagate out
            // of the click.
            try {
                itemClickListener2.onItemClick(action);
            } catch (Exception unused) {
            }
        }
    }

    public void toggleInfo() {
        // A visible selection header sends secondRule's id, otherwise firstRule's.
        if (isInfoVisible()) {
            dispatchAction(AccessRuleTable.secondRule.getId());
        } else {
            dispatchAction(AccessRuleTable.firstRule.getId());
        }
    }

    public void refreshItems() {
        refreshTopItems();
        refreshBottomItems();
    }

    public final void refreshBottomItems() {
        LinearLayout linearLayout = this.listLayout;
        if (linearLayout != null && linearLayout.getVisibility() == 0) {
            // A copy is passed because setBottomItems clears bottomItems before refilling it;
            // passing the field itself would empty the list. The row is redrawn only while shown.
            setBottomItems(new ArrayList(this.bottomItems));
        }
    }

    public final void refreshTopItems() {
        if (this.pendingItems.size() > 0) {
            // Copied so that adding thirdRule never changes items itself.
            List<GuiAction> arrayList = new ArrayList<>(this.items);
            arrayList.add(AccessRuleTable.thirdRule);
            populateLayout(arrayList, this.itemsLayout, LayoutIds.topItem);
            setupChildPresenter(this.pendingItems);
            return;
        }
        populateLayout(this.items, this.itemsLayout, LayoutIds.topItem);
    }

    public void setHeaderGradient(boolean z) {
        if (z) {
            GradientDrawable createGradientDrawable = DrawableUtils.createGradientDrawable(this.headerGradientView.getContext(), GradientDrawable.Orientation.TOP_BOTTOM, ColorIds.gradientStart, ColorIds.gradientEnd);
            this.headerGradientView.setBackground(createGradientDrawable);
            this.headerGradientView.setVisibility(0);
            return;
        }
        // false only hides the view; its previous background stays in place.
        this.headerGradientView.setVisibility(8);
    }

    public void setActionIcon(int i) {
        this.defaultIconRes = i;
        ImageView imageView = this.actionIcon;
        if (imageView != null) {
            imageView.setImageResource(i);
        }
    }

    public void setTitleBold(boolean isBold) {
        TextView textView = this.titleText;
        // Style 1 is bold and 0 normal, applied to the current typeface.
        textView.setTypeface(textView.getTypeface(), isBold ? 1 : 0);
    }

    public void setBottomItems(List<GuiAction> actions) {
        this.bottomItems.clear();
        if (actions != null) {
            this.bottomItems.addAll(actions);
        }
        // With a null list, populateLayout leaves the old views in place. The list is shown when
        // non-empty and never hidden here.
        populateLayout(actions, this.listLayout, LayoutIds.bottomItem);
        if (this.bottomItems.size() > 0) {
            setListVisible(true);
        }
    }

    public void setListVisible(boolean z) {
        LinearLayout linearLayout = this.listLayout;
        if (linearLayout != null) {
            linearLayout.setVisibility(z ? 0 : 8);
        }
    }

    public void populateLayout(List<GuiAction> newItems, LinearLayout root, int layoutResId) {
        LayoutInflater from = LayoutInflater.from(root.getContext());
        // Null leaves the layout untouched, while an empty list clears it.
        if (newItems != null) {
            root.removeAllViews();
            for (GuiAction action : newItems) {
                int textRes = action.getTextRes();
                View inflate = from.inflate(layoutResId, root, false);
                // The tag carries the action so that onViewClicked2 can find it on click.
                inflate.setTag(action);
                if (inflate.findViewById(ResourceIds.itemIcon) != null) {
                    // Only fourthRule with language code "ar" takes the bitmap path through
                    // CompatUtils.getBitmapResource; every other case sets the icon by resource
                    // id.
                    if (AccessRuleTable.fourthRule != action || !"ar".equals(this.languageCode)) {
                        ViewUtils.setImageResourceById(inflate, ResourceIds.itemIcon, action.getIconRes());
                    } else {
                        ((ImageView) inflate.findViewById(ResourceIds.itemIcon)).setImageBitmap(CompatUtils.getBitmapResource(action.getIconRes()));
                    }
                }
                // A disallowed item shows its lock view, which the inflated layout is expected to
                // contain.
                if (!isItemAllowed(action)) {
                    inflate.findViewById(ResourceIds.itemLocked).setVisibility(0);
                }
                // Text is set only for a nonzero resource and only when the layout has a text
                // view.
                if (!(textRes == 0 || inflate.findViewById(ResourceIds.itemText) == null)) {
                    ViewUtils.setTextResourceById(inflate, ResourceIds.itemText, textRes);
                }
                inflate.setOnClickListener(this);
                // right-to-left layouts get the items in reverse order
                if (CompatUtils.isSupported()) {
                    // Index 0 puts each item at the front, so [A, B, C] ends up in the order C, B,
                    // A.
                    root.addView(inflate, 0);
                } else {
                    root.addView(inflate);
                }
            }
        }
    }

    @Override
    public void onViewClicked2(View view) {
        // The keyboard is hidden on every click before the click is handled.
        AnimationUtils2.hideKeyboard(this.rootView2);
        if (view.getId() == ResourceIds.toggle) {
            toggleInfo();
        } else if (view.getTag() instanceof GuiAction) {
            handleItemAction((GuiAction) view.getTag());
        }
    }

    public void setIconRes(int iconRes2) {
        this.iconRes = iconRes2;
        ImageView imageView = this.iconView;
        if (imageView != null) {
            imageView.setImageResource(iconRes2);
        }
    }

    public boolean shouldUppercase() {
        // Subclasses can return true to make setTitle upper-case its text.
        return false;
    }
}
