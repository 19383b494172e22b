// Stand-in for PRDownloader's Error (com.downloader), not served by any registry here.
package com.downloader;

/**
 * Why a download failed: the server's answer or the connection's failure.
 */
public class Error {
    private final String message;

    public Error(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
