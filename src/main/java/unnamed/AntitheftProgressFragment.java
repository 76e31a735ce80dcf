/*
 * Fragment that shows an animated progress indicator on the antitheft_operation_progress layout,
 * with the antitheft menu string as its title. Most interface methods pass this fragment to static
 * helpers and return their result. The indicator is looked up in onViewCreated, so
 * startProgressAnimation and stopProgressAnimation need the view to exist first. Start makes the
 * indicator visible and then animates it; stop halts the animation and then hides it.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.quanorix.commontools.core.module.modules.analytics.AnalyticsName;
import com.quanorix.ems2.megafon.R;

/**
 * Shows a progress indicator while an anti-theft operation is running.
 */
@AnalyticsName("DONT_TRACK")
public class AntitheftProgressFragment extends BaseDialogFragment implements ViewFactory3, AntitheftPage {

    /**
     * Assigned in onViewCreated; both progress methods use it, so they must not run before the
     * view is created.
     */
    public ImageView mProgressIndicator;

    @Override
    public boolean hasToolbar() {
        return DeviceAdminHelper2.hasDialogFragment(this);
    }

    @Override
    public void setTitleRes(int resId) {
        DeviceAdminHelper2.finishWithResult(this, resId);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.antitheft_operation_progress;
    }

    @Override
    public void startProgressAnimation() {
        super.startProgressAnimation();
        // Made visible before the animation starts, so the animation runs on an image that can be
        // seen.
        mProgressIndicator.setVisibility(View.VISIBLE);
        AnimationUtils2.startAnimatedImage(mProgressIndicator);
    }

    @Override
    public void stopProgressAnimation() {
        super.stopProgressAnimation();
        AnimationUtils2.stopAnimatedImage(mProgressIndicator);
        // INVISIBLE rather than GONE keeps the indicator's space in the layout, so the surrounding
        // views do not shift when progress stops.
        mProgressIndicator.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onResume() {
        DeviceAdminHelper2.cancel(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getView goes through FragmentViewAccessor, and its ViewGroup is cast to ActionBarView to
        // set the title; any other ViewGroup type throws ClassCastException here.
        ActionBarView panel = (ActionBarView) getView();
        panel.setTitle(R.string.menu_antitheft);
        mProgressIndicator = view.findViewById(R.id.antitheft_operation_progress_indicator);
        LocaleUtils.applyLegacyRtl(view);
    }

    @Override
    public void handleEvent(int eventType, Object eventData) {
        DeviceAdminHelper2.sendResult(this, eventType, eventData);
    }

    @Override
    public ViewGroup createView(Context context) {
        return FragmentViewFactory.createView(this, context);
    }

    @Override
    public ActionBarView createPresenter(Context context) {
        return FragmentViewFactory.createPresenter(this, context);
    }

    @Override
    public ViewGroup getView() {
        return FragmentViewAccessor.getView(this);
    }

    @Override
    public void onRestoreState(Bundle state) {
        DeviceAdminHelper2.saveState(this, state);
    }

    @Override
    public boolean hasOptionsMenu() {
        return DeviceAdminHelper2.canHandleBack(this);
    }
}
