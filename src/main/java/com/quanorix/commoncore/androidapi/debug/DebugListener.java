/*
 * Declares two callbacks, one for when debugging starts and one for when it stops.
 */
package com.quanorix.commoncore.androidapi.debug;

interface DebugListener {
    void onDebugStart();

    void onDebugStop();

}
