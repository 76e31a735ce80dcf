/*
 * Contract through which observers report changed or removed paths.
 */
package com.quanorix.antiviruscore.androidapi;

interface FileEventListener {
    void onFileChanged(String path, boolean isDirectory);

    void onFileRemoved(String path);
}
