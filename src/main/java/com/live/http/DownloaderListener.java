/*
 * Callbacks for a download: start, progress, finished file path, or failure.
 */
package com.live.http;

public interface DownloaderListener {


    void onStart();

    void onProgress(int progress);

    void onFinish(String path);

    void onFailure();

}
