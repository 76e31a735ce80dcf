/*
 * Wraps an ItemListView presenter and forwards most of its list, title, status and mode calls
 * straight to it. The view constructor creates the presenter with the parent component's language
 * code and binds it to the view. It then makes this its owner, applies the access filter read from
 * the ApkScanTask setting, and registers with that task. onDataRefreshed later reapplies the
 * filter and redraws the items. The no-arg constructor leaves presenter null, so the methods that
 * forward to it need the view constructor. Component lookups all go through LegacyExtensionsKt
 * helpers.
 */
package com.quanorix.commongui.gui.common.fragments;

import android.content.Context;
import android.view.View;

import com.quanorix.framework.commands.Handler;

import java.util.List;

import unnamed.AccessRule;
import unnamed.AccessRuleTable;
import unnamed.ApkScanTask;
import unnamed.EventType;
import unnamed.ComponentHolder;
import unnamed.ComponentHolder2;
import unnamed.GuiAction;
import unnamed.LanguageProvider;
import unnamed.LegacyContract;
import unnamed.LegacyExtensionsKt;
import unnamed.ObjectResolver;
import unnamed.PresenterHolder;
import unnamed.SecurityLevel;
import unnamed.ServiceKeys;

public class CommonFragment extends PresenterHolder implements LegacyContract, ComponentHolder2 {
    public Mode mode;
    public ItemListView presenter;

    /**
     * Receives the raw action id that ItemListView.dispatchAction forwards.
     */
    public interface ItemClickListener {
        void onItemClick(int i);
    }

    /**
     * ItemListView.setMode shows the normal header for STANDARD and the selection header with a
     * count for SELECTING_ITEMS.
     */
    public enum Mode {
        STANDARD,
        SELECTING_ITEMS
    }

    public CommonFragment() {
        this.mode = Mode.STANDARD;
    }

    public CommonFragment(View view) {
        this.mode = Mode.STANDARD;
        // Uses the overridable createPresenter, and binds the view before any setter, because the
        // presenter's view fields are filled only in onViewClicked.
        this.presenter = createPresenter();
        this.presenter.onViewClicked(view);
        this.presenter.setOwner(this);
        // The filter is applied before registering, so the presenter already has a rule when a
        // refresh callback arrives.
        this.presenter.setFilter((AccessRule) ((ApkScanTask) getComponent(ApkScanTask.class)).getSetting(ServiceKeys.accessFilter).getValue());
        ((ApkScanTask) getComponent(ApkScanTask.class)).register(this);
    }

    public void setTitleResource(int i) {
        this.presenter.setTitleResource(i);
    }

    public void setStatusType(SecurityLevel securityLevel) {
        this.presenter.setStatusType(securityLevel);
    }

    public void setActionsEnabled(boolean isActive) {
        this.presenter.setToggleActive(isActive);
    }

    public void setTitle(String str) {
        this.presenter.setTitle(str);
    }

    public void setItems(List<GuiAction> list, boolean refreshing) {
        this.presenter.addItems(list, refreshing);
    }

    /**
     * SELECTING_ITEMS dispatches secondRule's id and any other mode firstRule's. These are the
     * same ids ItemListView.toggleInfo sends, and both reach the item click listener.
     */
    public void updateStateForMode() {
        if (this.mode == Mode.SELECTING_ITEMS) {
            this.presenter.dispatchAction(AccessRuleTable.secondRule.getId());
        } else {
            this.presenter.dispatchAction(AccessRuleTable.firstRule.getId());
        }
    }

    public ItemListView createPresenter() {
        // The language code lets ItemListView pick the bitmap icon path for fourthRule when the
        // code is "ar".
        return new ItemListView(((LanguageProvider) getParentComponent(LanguageProvider.class)).getLanguageCode());
    }

    public int getItemsHeight() {
        return this.presenter.getListHeight();
    }

    @Override
    public ItemListView getPresenter() {
        return this.presenter;
    }

    public boolean isListVisible() {
        return this.presenter.isListShown();
    }

    /**
     * Re-reads the access filter setting on each event and applies it before refreshItems, so the
     * lock markers drawn by populateLayout follow the current rule.
     */
    @Handler(declaredIn = EventType.class, key = "${1494}")
    public void onDataRefreshed() {
        this.presenter.setFilter((AccessRule) ((ApkScanTask) getComponent(ApkScanTask.class)).getSetting(ServiceKeys.accessFilter).getValue());
        this.presenter.refreshItems();
    }

    public void setListVisible(boolean isVisible) {
        this.presenter.setListVisible(isVisible);
    }

    public void setInfoVisible(boolean isVisible) {
        getPresenter().setInfoVisible(isVisible);
    }

    /**
     * The field and the presenter are updated together, and presenter.setMode clears all current
     * items.
     */
    public void setMode(Mode mode) {
        this.mode = mode;
        this.presenter.setMode(mode);
    }

    public void setItemListener(ItemClickListener itemClickListener) {
        this.presenter.setItemClickListener(itemClickListener);
    }

    public ComponentHolder getComponentHolder() {
        return LegacyExtensionsKt.getEnvironment(this);
    }

    /**
     * Resolves through getSettingsComponent, the helper the constructor and onDataRefreshed use to
     * reach ApkScanTask. getParentComponent uses a different helper.
     */
    @Override
    public <T extends ObjectResolver> T getComponent(Class<T> cls) {
        return LegacyExtensionsKt.getSettingsComponent(this, cls);
    }

    @Override
    public Context getApplicationContext() {
        return LegacyExtensionsKt.getContext(this);
    }

    public <T extends ObjectResolver> T getParentComponent(Class<T> cls) {
        return LegacyExtensionsKt.getComponent(this, cls);
    }

    public <T extends ObjectResolver> T getActivityComponent(Class<T> cls) {
        return LegacyExtensionsKt.getRepository(this, cls);
    }

    public <T extends ObjectResolver> T getSharedComponent(Class<T> cls) {
        return LegacyExtensionsKt.getCallComponent(this, cls);
    }
}
