/*
 * Builds a framed page: a shell layout with header, icon, title and button bar, plus a container
 * that receives a subclass's own layout. Both constructors give the shell layout to the
 * superclass. The int constructor then stores the inner layout id in layoutResId2 through the
 * overridden setLayoutResId. onViewClicked looks up the shell views, routes header clicks and
 * button-bar actions to notifyAction, inflates the inner layout into the container, tags it with
 * the host and posts a page-open event. Setters that touch views, such as setIconResource,
 * setContentVisible and applyDefaultStyle, need onViewClicked to have run first. setTitle can run
 * earlier because updateTitle skips a null text view.
 */
package com.quanorix.commongui.gui.common.fragments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import unnamed.ColorIds;
import unnamed.DrawableIds;
import unnamed.EventBus2;
import unnamed.FragmentActions;
import unnamed.GuiAction;
import unnamed.LayoutIds;
import unnamed.ResourceIds;
import unnamed.ResourceUtils;
import unnamed.UiEvents;
import unnamed.ViewUtils;
import unnamed.AnimationUtils2;

public abstract class BaseCommonFragment extends DismissibleFragment {
    public View backgroundView;
    public View clickableView;
    public ViewGroup containerLayout;
    public View contentContainer;
    public View headerView;
    public ImageView iconView;
    public String title;
    public TextView titleText;

    /**
     * Created with the fragment rather than in onViewClicked, so setButtons and release always
     * have an instance to call.
     */
    public ButtonBarView buttonBar = new ButtonBarView();

    public BaseCommonFragment() {
        super.setLayoutResId(LayoutIds.commonFragment);
    }

    /**
     * The superclass gets the shell layout, while i reaches layoutResId2 through the override
     * below and names what is inflated into containerLayout.
     */
    public BaseCommonFragment(int i) {
        super.setLayoutResId(LayoutIds.commonFragment);
        setLayoutResId(i);
    }

    /**
     * Every header click reports the fixed header action id, never the clicked view's own id.
     */
    private void onActionClicked(View view) {
        notifyAction(FragmentActions.headerAction.getId());
    }

    public void setIconResource(int i) {
        this.iconView.setVisibility(0);
        this.iconView.setImageResource(i);
    }

    @Override
    public void release() {
        // A popup still showing is closed through onBackPressed before the button bar and
        // container are torn down.
        if (isBackHandled()) {
            onBackPressed();
        }
        this.buttonBar.dispose();
        View view = this.containerLayout;
        if (view != null) {
            // Removes the host tag set in onViewClicked, so the container no longer refers to the
            // host.
            view.setTag(ResourceIds.hostTag, null);
        }
        super.release();
    }

    public void setTitle(int i) {
        this.title = ResourceUtils.getString(i);
        updateTitle();
    }

    public void setContentVisible(boolean isVisible) {
        // 0 is VISIBLE and 8 is GONE; the page background switches between the content and empty
        // drawables in step with it.
        this.contentContainer.setVisibility(isVisible ? 0 : 8);
        this.backgroundView.setBackgroundResource(isVisible ? DrawableIds.contentBackground : DrawableIds.emptyBackground);
    }

    public void applyDefaultStyle() {
        AnimationUtils2.setBackgroundKeepPadding(this.headerView, DrawableIds.headerBackground);
        this.titleText.setTextColor(ResourceUtils.getColor(ColorIds.headerTitle));
        setIconResource(DrawableIds.defaultIcon);
    }

    public void setButtons(GuiAction positionAction, GuiAction negativeAction) {
        this.buttonBar.setActions(positionAction, negativeAction);
    }

    public void setHeaderVisible(boolean isVisible) {
        ViewUtils.setVisible(this.headerView, isVisible);
    }

    @Override
    public void onViewClicked(View view) {
        super.onViewClicked(view);
        // The root passed in becomes backgroundView, so setContentVisible changes the background
        // of the whole page root.
        this.backgroundView = view;
        this.iconView = (ImageView) view.findViewById(ResourceIds.icon);
        ImageView actionIcon = (ImageView) view.findViewById(ResourceIds.actionIcon);
        this.clickableView = view.findViewById(ResourceIds.clickArea);
        this.clickableView.setOnClickListener(
                listener -> onActionClicked(listener));
        this.buttonBar.setListener(new GuiPresenter.ActionListener() {
            @Override
            public void onDismissed() {
            }

            @Override
            public void onAction(int action) {
                notifyAction(action);
            }
        });
        this.buttonBar.onViewClicked(view.findViewById(ResourceIds.buttonBar));
        // Reset hides the freshly bound bar until setButtons supplies at least one action.
        this.buttonBar.reset();
        this.containerLayout = (ViewGroup) view.findViewById(ResourceIds.container);
        this.contentContainer = view.findViewById(ResourceIds.content);
        this.headerView = view.findViewById(ResourceIds.header);
        this.titleText = (TextView) view.findViewById(ResourceIds.title);
        TextView descriptionText = (TextView) view.findViewById(ResourceIds.description);
        // Applies any title stored by setTitle before the text view existed.
        updateTitle();
        LayoutInflater.from(view.getContext()).inflate(this.layoutResId2, this.containerLayout, true);
        // The tag is set before the event is posted, so the container already carries the host
        // when it goes out.
        this.containerLayout.setTag(ResourceIds.hostTag, getHost());
        EventBus2.post(UiEvents.PAGE_OPEN_EVENT, this.containerLayout);
    }

    @Override
    public void setLayoutResId(int i) {
        // Because of this override, a later setLayoutResId call changes only the inner layout,
        // never the shell.
        this.layoutResId2 = i;
    }

    public final void updateTitle() {
        TextView textView = this.titleText;
        if (textView != null) {
            textView.setText(this.title);
        }
    }

    public int layoutResId2;

    public View getBackgroundView() {
        return this.backgroundView;
    }
}
