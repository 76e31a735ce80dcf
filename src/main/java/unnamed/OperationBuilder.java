/*
 * Connects an Operation to optional progress and result callbacks: set the callbacks and a
 * factory, then start() gets the operation, attaches a listener and returns the operation.
 */
package unnamed;

public class OperationBuilder<T> {
	  public ValueProvider<Operation<T>> factory;
	    public OperationListener<T> listener;
	    public Callback<Long> progressCallback;
	    public Callback<T> resultCallback;
	    public Operation<T> request;

	    private void onResult(Object obj) {
	        dispatch(this.resultCallback, obj);
	    }

	    private void onProgress(Long l) {
	        dispatch(this.progressCallback, l);
	    }

	    /**
	     * Detaches and drops the listener; once request is null, further calls do nothing.
	     */
	    public void cancel() {
	        if (this.request != null) {
	            this.request.removeListener(this.listener);
	            this.request = null;
	            this.listener = null;
	        }
	    }

	    /**
	     * Runs cancel() before invoking the callback, so every delivery, progress included,
	     * removes the listener; a null callback still triggers the cancel.
	     */
	    public final <C> void dispatch(Callback<C> callback, C c) {
	        cancel();
	        if (callback != null) {
	            callback.invoke(c);
	        }
	    }

	    public OperationBuilder<T> setProgressCallback(Callback<Long> callback) {
	        this.progressCallback = callback;
	        return this;
	    }

	    public OperationBuilder<T> setResultCallback(Callback<T> callback) {
	        this.resultCallback = callback;
	        return this;
	    }

	    public OperationBuilder<T> setFactory(ValueProvider<Operation<T>> valueProvider) {
	        this.factory = valueProvider;
	        return this;
	    }

	    /**
	     * With no factory set, start() uses whatever request already holds; if that is also null,
	     * addListener throws NullPointerException.
	     */
	    public Operation<T> start() {
	        if (this.factory != null) {
	            this.request = this.factory.get();
	        }
	        OperationListener<T> operationListener = new OperationListener<T>()
	                .setOnResult(obj -> onResult(obj))
	                .setOnProgress(progress -> onProgress(progress));
	        this.listener = operationListener;
	        this.request.addListener(operationListener);
	        return this.request;
	    }
	
}
