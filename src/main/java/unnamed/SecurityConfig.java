/*
 * Immutable value holding a context, two clocks and a non-null resource name. create is its
 * factory and passes the four arguments in order to the generated AutoValue_SecurityConfig. That
 * class supplies equals, hashCode and toString and rejects null for each property, since none is
 * marked nullable.
 */
package unnamed;

import com.google.android.datatransport.runtime.time.Clock;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class SecurityConfig {

	public abstract Context getContext();

	public abstract Clock getPrimaryDelegate();

	public abstract Clock getSecondaryDelegate();

	@NonNull
	public abstract String getResName();

	public static SecurityConfig create(Context context,
	                                    Clock primaryDelegate,
	                                    Clock secondaryDelegate,
	                                    String resName) {
		return new AutoValue_SecurityConfig(
			context,
			primaryDelegate,
			secondaryDelegate,
			resName);
	}
}
