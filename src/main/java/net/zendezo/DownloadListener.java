/*
 * Download callbacks, all posted to the main thread by FileDownloader.
 */
package net.zendezo;

import java.io.File;

public interface DownloadListener{
    void onSuccess(File file);
    void onProgress(long fileLengthDownload, long uLen, boolean isComplete) ;
    void onError(Exception e);
}
