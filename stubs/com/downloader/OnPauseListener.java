// Stand-in for PRDownloader's OnPauseListener (com.downloader), not served by any registry here.
package com.downloader;

public interface OnPauseListener {
    void onPause();
}
