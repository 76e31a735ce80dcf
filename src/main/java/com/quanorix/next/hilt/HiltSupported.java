/*
 * Memberless marker annotation; with default retention, reflection cannot see it at run time.
 */
package com.quanorix.next.hilt;

public @interface HiltSupported {
}
