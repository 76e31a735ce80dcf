/*
 * Task holding a fixed params object; its base gets SharedInstanceHolder.class and true, and
 * getParams and getDefaultValue both return that params object.
 */
package unnamed;

public class ServiceHandler<TParams> extends LegacyParamTask<TParams, SharedInstanceHolder> {

	public TParams params;

	public ServiceHandler(String partModelType, Class<TParams> partParamsType, TParams params) {
		super(partModelType, partParamsType, SharedInstanceHolder.class, true);
		this.params = params;
	}

	public TParams getParams() {
		return params;
	}

	public TParams getDefaultValue() {
		return params;
	}
}
