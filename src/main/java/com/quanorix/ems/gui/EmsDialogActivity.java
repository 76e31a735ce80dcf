/*
 * Hosts pages in a dialog container whose fragments are managed by a
 * ComponentFragmentPagerAdapter. onCreate sets the layout and builds that adapter over the
 * container view. onContentCreated then tags the container with the adapter, creates a
 * PageLaunchHandler, restores its saved state and routes the launch intent. onIntentReceived sends
 * later intents through the same handler. The base context is wrapped with the stored language
 * code, so resources load in that language.
 */
package com.quanorix.ems.gui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.quanorix.ems2.megafon.R;

import dagger.hilt.android.AndroidEntryPoint;

import unnamed.BaseActivity;
import unnamed.BaseContainerActivity;
import unnamed.ComponentFragmentPagerAdapter;
import unnamed.DialogDismissListener;
import unnamed.FragmentHost;
import unnamed.HasHolder;
import unnamed.LanguageRepository;
import unnamed.PageLaunchHandler;
import unnamed.ResourceLocaleUtils;

@AndroidEntryPoint
public class EmsDialogActivity extends BaseContainerActivity implements HasHolder<ComponentFragmentPagerAdapter>, DialogDismissListener {
	public PageLaunchHandler intentRouter;
	public ComponentFragmentPagerAdapter pageManager;

	/**
	 * Needs onContentCreated to have run first, since intentRouter stays null until then.
	 */
	public void handleIntent(Intent intent) {
		intentRouter.handleIntent(intent);
	}

	@Override
	public ComponentFragmentPagerAdapter getHolder() {
		return this.pageManager;
	}

	@Override
	public void attachBaseContext(Context newBase) {
		super.attachBaseContext(ResourceLocaleUtils.createLocalizedContext(newBase, new LanguageRepository().getLanguageCode()));
	}

	@Override
	public Class<? extends BaseActivity> getActivityClass() {
		return EmsDialogActivity.class;
	}

	@Override
	public void onDismissed(DialogInterface dialog) {
		int hostCount = 0;

		for (Fragment fragment : getHolder().getNavigator().getFragmentManager().getFragments()) {
			if (fragment instanceof FragmentHost) {
				hostCount = 1;
				break;
			}
		}

		if (hostCount <= 1) this.finish();
	}

	@Override
	public void onContentCreated(@Nullable Bundle savedInstanceState) {
		super.onContentCreated(savedInstanceState);

		// Stores the adapter on the container view under R.id.tag_page_container, and relies on
		// onCreate having already assigned pageManager.
		View pageContainer = this.findViewById(getContainerId());
		pageContainer.setTag(R.id.tag_page_container, this.pageManager);

		this.intentRouter = new PageLaunchHandler(this);
		// Because state is restored before handleIntent, the router already holds its saved state
		// when the launch intent reaches it.
		this.intentRouter.restoreState(savedInstanceState);

		this.handleIntent(this.getIntent());
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.setContentView(getLayoutId());

		this.pageManager = new ComponentFragmentPagerAdapter(getSupportFragmentManager(), getContainerId());
	}

	@Override
	public void onIntentReceived(Intent intent) {
		super.onIntentReceived(intent);
		this.handleIntent(intent);
	}

	public int getLayoutId() {
		return R.layout.activity_dialog;
	}

	public int getContainerId() {
		return R.id.dialog_container;
	}
}
