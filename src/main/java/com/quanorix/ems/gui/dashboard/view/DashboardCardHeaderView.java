/*
 * Header for a dashboard card that combines an icon, a title, a slogan and a "see all" link, all
 * inflated from one layout. The constructor inflates the layout and binds the views, so the
 * setters work right after construction. Taps on the link go to onSeeAllClicked, which hands them
 * to whichever listener setOnSeeAllClickListener stored last. This lets the listener be set or
 * replaced at any time after the view is built.
 */
package com.quanorix.ems.gui.dashboard.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quanorix.ems2.megafon.R;

public class DashboardCardHeaderView extends RelativeLayout {

    public DashboardIconView iconView;
    public TextView titleView;
    public TextView sloganView;

    /**
     * Null until set, and while it is null, taps on the link are ignored.
     */
    public OnClickListener seeAllListener;

    public DashboardCardHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DashboardCardHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public final void initViews(Context context) {
        ViewGroup view = (ViewGroup) inflate(context, R.layout.dashboard_card_header_component, this);

        iconView = view.findViewById(R.id.dashboard_card_header_icon);
        titleView = view.findViewById(R.id.dashboard_card_header_feature_title);
        sloganView = view.findViewById(R.id.dashboard_card_header_feature_slogan);
        // The link view is kept only in a local variable; after setup it is reached only through
        // the click it delivers.
        TextView seeAllView = view.findViewById(R.id.dashboard_card_header_see_all);

        seeAllView.setOnClickListener(this::onSeeAllClicked);
    }

    public final void onSeeAllClicked(View seeAllButton) {
        if (seeAllListener != null)
            seeAllListener.onClick(seeAllButton);
    }

    public void setFeatureSloganText(String text) {
        sloganView.setText(text);
    }

    public void setFeatureTitleText(String text) {
        titleView.setText(text);
    }

    public void setHeaderIcon(int resourceIcon) {
        // The icon is drawn by the nested DashboardIconView, not set on an ImageView held here.
        iconView.setHeaderIcon(resourceIcon);
    }

    public void setOnSeeAllClickListener(OnClickListener listener) {
        this.seeAllListener = listener;
    }
}
