/*
 * Wraps one upload call as a deferred task. The constructor or the create factory captures the
 * uploader, backend, events, transport context and count. Later, call() passes all five unchanged
 * to EventUploader.handleUploadResult and returns its result.
 */
package unnamed;

import com.google.android.datatransport.runtime.backends.b;

public final class EventUploadFactory implements TaskExecutor3.Task {

	public final EventUploader uploader;
	public final b backend;
	public final Iterable events;
	public final TransportContext transport;
	public final int eventCount;

	public EventUploadFactory(
			EventUploader uploader,
			b backend,
			Iterable events,
			TransportContext transport,
			int eventCount) {
		this.uploader = uploader;
		this.backend = backend;
		this.events = events;
		this.transport = transport;
		this.eventCount = eventCount;
	}

	public static TaskExecutor3.Task create(
			EventUploader uploader,
			b backend,
			Iterable events,
			TransportContext transport,
			int eventCount) {
		return new EventUploadFactory(uploader, backend, events, transport, eventCount);
	}

	@Override
	public Object call() {
		return EventUploader.handleUploadResult(uploader, backend, events, transport, eventCount);
	}
}
