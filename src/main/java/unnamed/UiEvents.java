/*
 * Defines UI event handlers, each created by DataRequestFactory from an event name and a payload
 * type. Page open, checkbox switch, click and long click carry a View, and back press carries a
 * SharedInstanceHolder.
 */
package unnamed;

import android.view.View;

public class UiEvents extends FeatureKeys {

	/**
	 * Because it extends FeatureKeys.SettingKeyNames, the constants of that interface are
	 * reachable through EventNames as well.
	 */
	public interface EventNames extends FeatureKeys.SettingKeyNames {
		String BACK_PRESSED_NAME = "BACK_PRESSED";
		String VIEW_CLICKED_NAME = "VIEW_CLICKED";
		String VIEW_CLICKED_LONG_NAME = "VIEW_CLICKED_LONG";
		String PAGE_OPEN_NAME = "PAGE_OPEN";
		String CHECKBOX_SWITCHED_NAME = "CHECKBOX_SWITCHED";
	}

	public static final ServiceHandler<View> PAGE_OPEN_EVENT =
			DataRequestFactory.createDataRequest(EventNames.PAGE_OPEN_NAME, View.class);

	public static final ServiceHandler<SharedInstanceHolder> BACK_PRESSED_EVENT =
			DataRequestFactory.createDataRequest(EventNames.BACK_PRESSED_NAME, SharedInstanceHolder.class);

	public static final ServiceHandler<View> CHECKBOX_SWITCHED_EVENT =
			DataRequestFactory.createDataRequest(EventNames.CHECKBOX_SWITCHED_NAME, View.class);
	
	public static final ServiceHandler<View> VIEW_CLICKED_EVENT =
			DataRequestFactory.createDataRequest(EventNames.VIEW_CLICKED_NAME, View.class);

	public static final ServiceHandler<View> VIEW_CLICKED_LONG_EVENT =
			DataRequestFactory.createDataRequest(EventNames.VIEW_CLICKED_LONG_NAME, View.class);

}
