/*
 * An empty marker interface, annotated with KeepForSdk and declaring no members.
 */
package unnamed;

import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public interface SdkKeepMarker {}
