/*
 * Stand-in for the SDK-only annotation androidx.annotation.RecentlyNonNull, which no Maven
 * registry serves (it lives only in the Android SDK's android.jar). A marker with no behaviour:
 * the value it marks is not null.
 */
package androidx.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface RecentlyNonNull {
}
