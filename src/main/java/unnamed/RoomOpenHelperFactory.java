/*
 * Wraps another open-helper factory so that each created helper carries an optional prepackaged
 * database source, either a file or a stream supplier, under the given name.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.InputStream;
import java.util.concurrent.Callable;

public class RoomOpenHelperFactory implements DbOpenHelper.Factory {
	@Nullable
	public final String name;

	@Nullable
	public final File copyFromFile;

	@Nullable
	public final Callable<InputStream> copyFromInputStream;

	@NonNull
	public final DbOpenHelper.Factory delegate;

	public RoomOpenHelperFactory(@Nullable String name, @Nullable File copyFromFile,
							@Nullable Callable<InputStream> copyFromInputStream,
							@NonNull DbOpenHelper.Factory delegate) {
		this.name = name;
		this.copyFromFile = copyFromFile;
		this.copyFromInputStream = copyFromInputStream;
		this.delegate = delegate;
	}

	@Override
	@NonNull
	public DbOpenHelper create(DbOpenHelper.Configuration configuration) {
		// On every call the delegate builds its own helper from the same configuration. The
		// callback's schema version and the copy sources are passed to the wrapping helper along
		// with it.
		return new androidx.room.r(configuration.context, name, copyFromFile, copyFromInputStream,
				configuration.callback.version, delegate.create(configuration));
	}
}
