/*
 * Lets package code reach a list's ListView, its child and header views, bind slots and items to
 * views, and read the item count.
 */
package com.quanorix.commongui.gui.controls.listview.android;

import android.view.View;
import android.widget.ListView;

import unnamed.ListController;
import unnamed.TypedSlot;

/**
 * Internal interface
 */
interface ListViewCallbacks<T> {

    ListView getListView();

    View getChildView(int p_position);

    void addHeaderView(View p_view);

    void setHeaderView(View p_view);

    void bindView(TypedSlot<T> slot, View p_view);

    void bindItem(T item, View p_view, ListController.ListEvent p_event);

    int getItemCount();
}
