package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

/**
 * Immutable scan snapshot.
 */
@AutoValue
public abstract class ScanSnapshot
{
	/**
	 * Creates a builder of scan snapshot with a specified object name.
	 *
	 * @param name the object's name to use
	 * @return a new builder
	 */
	@NonNull
	public static ScanSnapshot.Builder ofName(@NonNull String name)
	{
		// The type starts at Integer.MIN_VALUE, meaning no type is set; callers overwrite it with
		// setType when needed.
		return new AutoValue_ScanSnapshot.Builder().setType(Integer.MIN_VALUE).setName(name);
	}

	/**
	 * Creates a builder of scan snapshot with a specified hash code.
	 *
	 * @param hash the hash value
	 * @return a new builder
	 */
	@NonNull
	public static ScanSnapshot.Builder ofBytes(@NonNull byte[] hash)
	{
		// Same sentinel type as ofName, but the snapshot is keyed by hash, not by name.
		return new AutoValue_ScanSnapshot.Builder().setType(Integer.MIN_VALUE).setHash(hash);
	}

	/**
	 * Returns the scan start time
	 *
	 * @return the scan start time
	 */
	public abstract long getStartTime();

	/**
	 * Returns the moment when the scanning ended
	 *
	 * @return the end time
	 */
	public abstract long getEndTime();

	/**
	 * Returns the scan duration
	 *
	 * @return the duration
	 */
	public abstract long getDuration();

	/**
	 * AutoValue generates the implementation. build fails if a non-nullable property, such as a
	 * start time, end time or duration, was never set.
	 */
	@AutoValue.Builder
	public static abstract class Builder
	{
		/**
		 * Specifies the scan message type.
		 *
		 * @param type the message type
		 * @return this builder
		 */
		@NonNull
		public abstract ScanSnapshot.Builder setType(int type);

		/**
		 * Specifies the scan start time.
		 *
		 * @param startTime the start time
		 * @return this builder
		 */
		@NonNull
		public abstract ScanSnapshot.Builder setStartTime(long startTime);

		/**
		 * Specifies the file name.
		 *
		 * @param name a file name
		 * @return this builder
		 */
		@NonNull
		public abstract ScanSnapshot.Builder setName(@Nullable String name);

		/**
		 * Specifies the file metadata.
		 *
		 * @param details a file metadata
		 * @return this builder
		 */
		@NonNull
		public abstract ScanSnapshot.Builder setDetails(@Nullable FileDetails details);

		/**
		 * Specifies a hash code of file.
		 *
		 * @param hash a hash code
		 * @return this builder
		 */
		@NonNull
		public abstract ScanSnapshot.Builder setHash(@Nullable byte[] hash);

		/**
		 * Builds and returns a new scan snapshot object.
		 *
		 * @return a new object
		 */
		@NonNull
		public abstract ScanSnapshot build();

		/**
		 * Specifies the scan end time.
		 *
		 * @param endTime the end time
		 * @return this builder
		 */
		@NonNull
		public abstract ScanSnapshot.Builder setEndTime(long endTime);

		/**
		 * Specifies the scan duration
		 *
		 * @param duration the duration
		 * @return this builder
		 */
		@NonNull
		public abstract ScanSnapshot.Builder setDuration(long duration);
	}
}
