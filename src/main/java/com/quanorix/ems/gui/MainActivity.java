/*
 * Main page-container activity. onCreate applies the theme, sets the layout and binds a
 * PageManager to the container and to an activity-scoped SyncCommandHandler view model.
 * onContentCreated creates the six intent handlers and feeds them the launch intent; later intents
 * arrive through onIntentReceived and take the same path through handleIntent, where each non-null
 * handler sees the intent in a fixed order. A language-change extra bypasses all of them and
 * restarts the activity instead. Back presses go to the PageManager first, and the presenter saves
 * its state before the framework does.
 */
package com.quanorix.ems.gui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.quanorix.ems2.megafon.R;

import dagger.hilt.android.AndroidEntryPoint;

import unnamed.AntitheftViewModelBase;
import unnamed.BaseActivity;
import unnamed.ExternalNavigationHandler2;
import unnamed.HasHolder;
import unnamed.HiltBaseActivity;
import unnamed.IntentHandler;
import unnamed.LanguageRepository;
import unnamed.MainActivityNavigator;
import unnamed.MainActivityPresenter;
import unnamed.PageManager;
import unnamed.ResourceLocaleUtils;
import unnamed.ShortcutHandler;
import unnamed.ShortcutIntentHandler;
import unnamed.SyncCommandHandler;
import unnamed.UpgradeIntentHandler;
import unnamed.BackupUriHandler;

@AndroidEntryPoint
public class MainActivity extends HiltBaseActivity implements HasHolder<PageManager> {
	public PageManager pageManager;

	@Nullable
	public IntentHandler launchHandler;

	@Nullable
	public MainActivityPresenter navigationHandler;

	@Nullable
	public UpgradeIntentHandler viewModelIntentHandler;

	@Nullable
	public ShortcutIntentHandler intentConsumer;

	@Nullable
	public ExternalNavigationHandler2 eventRouter;

	@Nullable
	public ShortcutHandler shortcutHandler;

	public void handleIntent(Intent intent) {
		boolean languageChange = intent.getBooleanExtra("KEY_LANGUAGE_CHANGE", false);

		if (languageChange) {
			// The flag is cleared before the restart, so the restarted activity does not restart
			// again when it handles this same intent.
			intent.putExtra("KEY_LANGUAGE_CHANGE", false);
			this.restartWithIntent(intent);
		} else {
			// Before onContentCreated all six handlers are null, so an intent handled then is only
			// checked for the language flag.
			boolean taskRoot = this.isTaskRoot(intent);

			// The presenter only sees intents that are not replayed from the recent apps history;
			// the other handlers see both kinds.
			if (this.navigationHandler != null && !taskRoot) {
				this.navigationHandler.onNewIntent(intent);
			}

			if (this.launchHandler != null) {
				this.launchHandler.handleIntent(intent);
			}

			if (this.viewModelIntentHandler != null) {
				// ViewModelProvider returns the activity-scoped BackupUriHandler, creating it on
				// first use and reusing that instance afterwards.
				this.viewModelIntentHandler.handleIntent(intent, new ViewModelProvider(this).get(BackupUriHandler.class));
			}

			if (this.intentConsumer != null) {
				this.intentConsumer.handleShortcut(intent);
			}

			if (this.eventRouter != null) {
				this.eventRouter.handleExternalNavigation(this, intent);
			}

			if (this.shortcutHandler != null) {
				this.shortcutHandler.handleIntent(intent);
			}
		}
	}

	@Override
	public PageManager getHolder() {
		return this.pageManager;
	}

	// True when the activity was launched from the recent apps history
	public boolean isTaskRoot(Intent intent) {
		// 0x100000 and 1048576 are the same single bit, so this is true exactly when that flag is
		// set, whatever the other flags hold.
		return (intent.getFlags() & 0x100000) == 1048576;
	}

	@Override
	public void attachBaseContext(Context newBase) {
		super.attachBaseContext(ResourceLocaleUtils.createLocalizedContext(newBase, new LanguageRepository().getLanguageCode()));
	}

	@Override
	public Class<? extends BaseActivity> getActivityClass() {
		return MainActivity.class;
	}

	@Override
	public void onContentCreated(@Nullable Bundle savedInstanceState) {
		super.onContentCreated(savedInstanceState);

		// Bind page manager to the container view
		View pageContainer = this.findViewById(getContainerId());
		pageContainer.setTag(R.id.tag_page_container, this.pageManager);

		// Set the activity background
		View acitivityContainer = this.findViewById(R.id.rl_activity_container);
		acitivityContainer.setBackgroundResource(R.drawable.aura_page_background);

		this.launchHandler = new IntentHandler(this);
		this.navigationHandler = new MainActivityPresenter(this, savedInstanceState);
		this.viewModelIntentHandler = new UpgradeIntentHandler();
		this.intentConsumer = new ShortcutIntentHandler();
		this.eventRouter = new ExternalNavigationHandler2();
		this.shortcutHandler = new ShortcutHandler();

		this.handleIntent(this.getIntent());
	}

	@Override
	public void onBackPressed() {
		if (this.pageManager.handlesBackPress()) return;

		// Exit only when one fragment is in stack, otherwise pop the back stack.
		if (this.pageManager.getNavigator().getFragmentManager().getBackStackEntryCount() <= 1)
			this.finish();
		else
			super.onBackPressed();
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		// The theme is set before super.onCreate so it is already in place when the framework
		// builds the window and inflates views.
		this.setTheme(R.style.Aura_Theme);
		super.onCreate(savedInstanceState);

		MainActivityNavigator.lockPortrait(this);
		this.setContentView(getLayoutId());

		// The view model is scoped to this activity, so PageManager gets the same
		// SyncCommandHandler instance across configuration changes.
		AntitheftViewModelBase viewModel = new ViewModelProvider(this).get(SyncCommandHandler.class);
		this.pageManager = new PageManager(this.getSupportFragmentManager(), getContainerId());
		this.pageManager.bindViewModel(viewModel);
	}

	@Override
	public void onSaveInstanceState(@NonNull Bundle outState) {
		if (this.navigationHandler != null) {
			// The presenter writes into the same Bundle before the framework saves it;
			// onContentCreated later hands that Bundle to a new presenter.
			this.navigationHandler.saveState(outState);
		}

		super.onSaveInstanceState(outState);
	}

	@Override
	public void onIntentReceived(Intent intent) {
		super.onIntentReceived(intent);
		this.handleIntent(intent);
	}

	public int getLayoutId() {
		return R.layout.activity_page_container;
	}

	public int getContainerId() {
		return R.id.page_container;
	}
}
