/*
 * Stand-in for the marker annotation androidx.hilt.work.HiltWorker (hilt-work is not served by any
 * registry the build reaches). No annotation processor runs in this build, so it only marks the
 * worker class.
 */
package androidx.hilt.work;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface HiltWorker {
}
