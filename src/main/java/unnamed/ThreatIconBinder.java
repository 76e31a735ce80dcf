/*
 * Binds a threat's name, file path and icon into a row view. For an infected threat, unless the
 * default-icon flag is set, the icon is loaded on a DispatchingTask. The loaded icon is applied
 * only if the ImageView's tag still holds this threat's hash, so a view that was rebound to
 * another threat keeps its new icon. In every other case the default icon is set straight away.
 * The rest of the class delegates component lookups to LegacyExtensionsKt, and loadIconDrawable
 * depends on those lookups.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.quanorix.ems2.megafon.R;

/**
 * Helper for showing threat icons
 */
public class ThreatIconBinder implements ComponentHolder2 {

	public final ScanResultInfo threat;
	public final Drawable defaultIcon;
	/**
	 * When true, the async load is skipped even for infected threats.
	 */
	public final boolean useDefaultIcon;

	public ThreatIconBinder(ScanResultInfo threat, Drawable defaultIcon, boolean useDefaultIcon) {
		this.threat = threat;
		this.defaultIcon = defaultIcon;
		this.useDefaultIcon = useDefaultIcon;
	}

	private void applyDrawable(final ImageView icon, Drawable drawable) {
		setIconIfTagMatches(icon, drawable);
	}

	private Drawable loadIconDrawable() throws Exception {
		final PackageInfoHelper packageHelper = (PackageInfoHelper) getComponent(PackageInfoHelper.class);
		Drawable icon = packageHelper.getAppIcon(threat.getHash());
		// If the package helper finds no icon for this hash, the default drawable is used, so the
		// success callback never receives null from this path.
		if (icon == null) {
			icon = defaultIcon;
		}
		return icon;
	}

	public void bindItem(ViewGroup view) {

		String name;
		// A blank details string hides the name, but the shown text comes from the status display
		// name, not the details.
		if (StringUtils.isBlank(threat.getDetails())) {
			// Whether the name shows depends on the details string, but the text set in the other
			// branch is the status name.
			ViewUtils.hideView(view, R.id.threat_name);
		} else {
			name = threat.getStatus().getName();
			ViewUtils.setTextById(view, R.id.threat_name, name);
		}

		// The file_name view always gets the threat's path, whatever the details string holds.
		ViewUtils.setTextById(view, R.id.file_name, threat.getPath());

		ImageView icon = (ImageView) view.findViewById(R.id.icon);
		// A layout without an icon view is still bound for its texts.
		if (icon != null) {
			showIcon(icon);
		}
	}

	/**
	 * Set icon if view's tag still is equal to id of threat.
	 */
	public final void setIconIfTagMatches(ImageView icon, Drawable drawable) {
		final String id = threat.getHash();
		final Object viewId = icon.getTag(R.id.content_detail);
		// Example: a view bound to threat A is rebound to B before A's load finishes. The tag now
		// holds B's hash, so A's drawable is dropped.
		if (id.equals(viewId)) {
			icon.setImageDrawable(drawable);
		}
	}

	public final void loadIconAsync(final ImageView icon) {
		// The tag must be written before the task launches, so that the later check in
		// setIconIfTagMatches compares against this threat.
		icon.setTag(R.id.content_detail, threat.getHash());

		DispatchingTask.Task<Drawable> task = new DispatchingTask.Task<Drawable>()
				.setCallable(() -> loadIconDrawable())
				.setSuccessCallback((drawable) -> {
					// This runs when the task succeeds and still passes through the tag check
					// before it touches the view.
					applyDrawable(icon, drawable);
				});
		OperationLauncher.launchWithData(new DispatchingTask(ThreatIconBinder.class), task);
	}

	public final void showIcon(ImageView icon) {
		if (threat.isInfected() && !useDefaultIcon) {
			// launch async thread to get appling icon.
			loadIconAsync(icon);
		} else {
			// Set at once, with no task and no tag write.
			icon.setImageDrawable(defaultIcon);
		}
	}

	/**
	 * Legacy extensions
	 */
	@Override
	public ComponentHolder getEnvironment() {
	    // Environment, context and component lookups all go through LegacyExtensionsKt with this
	    // binder as receiver.
	    return LegacyExtensionsKt.getEnvironment(this);
	}

	@Override
	public <T extends ObjectResolver> T getSettingsComponent(Class<T> serviceInterface) {
	    return LegacyExtensionsKt.getSettingsComponent(this, serviceInterface);
	}

	@Override
	public Context getApplicationContext() {
	    return LegacyExtensionsKt.getContext(this);
	}

	@Override
	public <T extends ObjectResolver> T getComponent(Class<T> serviceInterface) {
	    return LegacyExtensionsKt.getComponent(this, serviceInterface);
	}

	@Override
	public <T extends ObjectResolver> T getCallComponent(Class<T> callServiceInterface) {
	    return LegacyExtensionsKt.getCallComponent(this, callServiceInterface);
	}

	@Override
	public <T extends ObjectResolver> T getRepository(Class<T> eventInterface) {
	    return LegacyExtensionsKt.getRepository(this, eventInterface);
	}
}
