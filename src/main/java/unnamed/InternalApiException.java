/*
 * Unchecked exception with no members, marked for use as a Kotlin published API.
 */
package unnamed;

import kotlin.PublishedApi;
import kotlin.SinceKotlin;

@PublishedApi
@SinceKotlin(version = "1.4")
public final class InternalApiException extends RuntimeException {
}
