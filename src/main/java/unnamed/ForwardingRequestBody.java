/*
 * Request body wrapper that forwards content type and writing to a delegate body. Content length
 * comes from the base RequestBody implementation, not from the delegate.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.IOException;

import javax.annotation.Nullable;
import okhttp3.MediaType;

public class ForwardingRequestBody extends RequestBody
{
	@NonNull
	public final RequestBody delegate;

	public ForwardingRequestBody(@NonNull RequestBody delegate)
	{
		this.delegate = delegate;
	}

	@Override
	public long contentLength() throws IOException
	{
		return super.contentLength();
	}

	@Nullable
	@Override
	public MediaType contentType()
	{
		return delegate.contentType();
	}

	@Override
	public void writeTo(@NonNull BufferedSink bufferedSink) throws IOException
	{
		delegate.writeTo(bufferedSink);
	}
}
