/*
 * Hosts the antivirus main page and swaps its single child page to match the scan status reported
 * by a view model. It shows the menu when idle, progress while running and results when an
 * on-demand scan finishes. The last page shown is remembered so repeated status updates don't
 * replace the fragment. Whether the page is active is written to a second view model.
 */
package com.quanorix.ems.antivirus.newgui.mainpage;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.quanorix.ems.antivirus.newgui.progress.ScanStatusViewModel;

import unnamed.AntivirusMainPage;
import unnamed.BaseFragmentHost;
import unnamed.ComponentFragmentPagerAdapter;
import unnamed.FragmentNavigationView;
import unnamed.NavigationPageFragment;
import unnamed.ScanProgressFragment;
import unnamed.ScanResultsFragment;
import unnamed.ScanStateController2;

public class AntivirusMainFragment extends NavigationPageFragment {
    public ScanStatusViewModel scanProgressModel;
    public PageState currentPage;
    public ScanStateController2 scanStateController;

    @Override
    @NonNull
    public FragmentNavigationView getNavigation() {
        return getFragmentHost();
    }

    @Override
    public BaseFragmentHost createFragmentHost() {
        return new ComponentFragmentPagerAdapter(getChildFragmentManager(), getContainerId());
    }

    @Override
    public void onCreated(@Nullable Bundle savedInstanceState) {
        super.onCreated(savedInstanceState);
        scanProgressModel = getViewModel(ScanStatusViewModel.class);
        // Each status update drives showProgressState, tied to this fragment's lifecycle.
        scanProgressModel.getStatus().observe(this, t -> showProgressState(t));

        scanStateController = getViewModel(ScanStateController2.class);
    }

    public final void showProgressState(ScanStatusViewModel.ScanStatus status) {
        Fragment fragment = null;
        PageState page = null;
        switch (status) {
            case IDLE:
                fragment = new AntivirusMainPage();
                // Only the menu page is handed the host's extras.
                fragment.p0(getExtras());
                page = PageState.MENU;
                break;

            case RUNNING:
                fragment = new ScanProgressFragment();
                page = PageState.SCAN_PROGRESS;
                break;

            case ON_DEMAND_SCAN_FINISHED:
                fragment = new ScanResultsFragment();
                page = PageState.SCAN_FINISHED;
                break;

        }

        // A status without a case leaves page null and shows nothing. A status matching the
        // current page is skipped, so two RUNNING updates in a row create only one progress
        // fragment.
        if ((page != null) && (currentPage != page)) {
            getFragmentHost().showFragment(fragment);
            currentPage = page;
        }
    }

    @Override
    public void onPageInactive() {
        super.onPageInactive();
        // Stores false while the page is inactive; onPageActive stores true.
        scanStateController.saveSetting(false);
    }

    @Override
    public void onPageActive() {
        super.onPageActive();
        scanStateController.saveSetting(true);
    }

    @Override
    public void onDestroyed() {
        // Cleared so that, after recreation, the next status update shows its page instead of
        // being skipped as unchanged.
        currentPage = null;
        super.onDestroyed();
    }

    public enum PageState {
        MENU,
        SCAN_PROGRESS,
        SCAN_FINISHED
    }
}
