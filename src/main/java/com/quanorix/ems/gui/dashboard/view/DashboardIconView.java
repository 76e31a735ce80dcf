/*
 * Wraps a single ImageView from its own layout so that a drawable resource id can be applied to it
 * through setHeaderIcon, as DashboardCardHeaderView does.
 */
package com.quanorix.ems.gui.dashboard.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.quanorix.ems2.megafon.R;

public class DashboardIconView extends RelativeLayout {

    public ImageView icon;

    public DashboardIconView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DashboardIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public final void initViews(Context context) {
        ViewGroup view = (ViewGroup) inflate(context, R.layout.dashboard_icon, this);
        icon = view.findViewById(R.id.dashboard_icon);
    }

    public void setHeaderIcon(int resourceIcon) {
        // The argument must be a drawable resource id; setImageResource reads and decodes it on
        // the UI thread.
        icon.setImageResource(resourceIcon);
    }
}
