package com.quanorix.commongui.gui.navigation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Qualifier for special Navigator which observes changes of {@link android.provider.Settings#ACTION_MANAGE_OVERLAY_PERMISSION}
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface OverlayPermissionNavigator {
}
