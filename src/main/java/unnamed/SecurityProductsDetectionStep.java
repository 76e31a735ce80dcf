/*
 * Startup wizard page that warns when other security apps are installed. onViewCreated sets the
 * texts, hides both buttons behind a spinning preloader and subscribes to the view model's app
 * list. An empty list moves on through goBack; a non-empty one swaps the preloader for one row per
 * app and shows the buttons. After that, the right button also calls goBack, and the left one
 * calls showTitleRes with 0.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.quanorix.ems2.megafon.R;

import java.util.List;

public class SecurityProductsDetectionStep extends StartupWizardBasePage {

    public LinearLayout appList;
    public AppListViewModel viewModel;

    private void onAppsChanged(List<InstalledApp> items) {
        // A null list changes nothing, so the preloader keeps spinning and both buttons stay
        // hidden.
        if (items != null) {
            if (items.isEmpty()) {
                goBack();
            } else {
                showApps(items);
            }
        }
    }

    @Override
    public void onRightClicked() {
        goBack();
    }

    @Override
    public void onLeftClicked() {
        showTitleRes(0);
    }

    /**
     * Hiding both buttons keeps the user from leaving the page until the app list has arrived.
     */
    public final void showPreloader() {
        ((ButtonBarHost)getButtonBar()).setRightButtonVisible(false);
        ((ButtonBarHost)getButtonBar()).setLeftButtonVisible(false);
        // Limits the preloader to the menu icon size in both directions.
        getHeaderImage().setMaxWidth(ResourceUtils.getDimensionPixelSize(R.dimen.menu_item_icon_size));
        getHeaderImage().setMaxHeight(ResourceUtils.getDimensionPixelSize(R.dimen.menu_item_icon_size));
        getHeaderImage().setImageDrawable(ResourceUtils.getDrawable(R.drawable.preloader_small));
        getHeaderImage().setVisibility(View.VISIBLE);
        AnimationUtils2.startAnimatedImage(getHeaderImage());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.viewModel = getViewModel(AppListViewModel.class);
        // Each new list value from the view model goes to onAppsChanged, and it stops when this
        // fragment's lifecycle ends.
        this.viewModel.getItems().observe(this, this::onAppsChanged);
        this.appList = view.findViewById(R.id.other_security_apps_list);
        getTitleView().setText(ResourceUtils.getText(R.string.startup_another_eset_security_application));
        getDescriptionView().setText(ResourceUtils.getText(R.string.startup_we_recommend_only_one_security));
        ((ButtonBarHost)getButtonBar()).setRightButtonText(ResourceUtils.getText(R.string.common_next).toString());
        ((ButtonBarHost)getButtonBar()).setLeftButtonText(ResourceUtils.getText(R.string.common_cancel).toString());
        showPreloader();
        LocaleUtils.applyLegacyRtl(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.startup_wizard_application_conflict;
    }

    /**
     * Uses the same -1 code both when no conflicting apps are found and when the right button is
     * pressed.
     */
    public final void goBack() {
        showTitleRes(-1);
    }

    public final void showApps(List<InstalledApp> apps) {
        ((ButtonBarHost)getButtonBar()).setRightButtonVisible(true);
        ((ButtonBarHost)getButtonBar()).setLeftButtonVisible(true);
        getHeaderImage().setVisibility(View.GONE);
        // Clears rows from an earlier emission, so that a second list replaces the first rather
        // than adding to it.
        appList.removeAllViewsInLayout();
        for (InstalledApp app: apps) {
            // Inflated without attaching, so that each row gets appList's layout params and is
            // then added exactly once.
            View layout = LayoutInflater.from(getContext()).inflate(R.layout.list_item_ems_products, appList, false);
            ((TextView)layout.findViewById(R.id.name)).setText(app.getLabel());
            ((ImageView)layout.findViewById(R.id.icon)).setImageDrawable(viewModel.loadAppIcon(app.getPackageName()));
            appList.addView(layout);
        }
    }
}
