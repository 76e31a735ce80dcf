package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;

/**
 * AutoValue generates value equality. Its generated constructor rejects null for all four
 * properties, since none of them is marked nullable.
 */
@AutoValue
public abstract class SecurityConfig {

	public abstract Context getContext();

	public abstract Clock2 getPrimaryDelegate();

	public abstract Clock2 getSecondaryDelegate();

	@NonNull
	public abstract String getResName();

	public static SecurityConfig create(Context context,
	                                    Clock2 primaryDelegate,
	                                    Clock2 secondaryDelegate,
	                                    String resName) {
		return new AutoValue_SecurityConfig(
			context,
			primaryDelegate,
			secondaryDelegate,
			resName);
	}
}
