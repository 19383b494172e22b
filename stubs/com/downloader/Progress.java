// Stand-in for PRDownloader's Progress (com.downloader), not served by any registry here.
package com.downloader;

/**
 * Bytes written so far and the whole size (-1 when the server does not tell it).
 */
public class Progress {
    public final long currentBytes;
    public final long totalBytes;

    public Progress(long currentBytes, long totalBytes) {
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
    }
}
