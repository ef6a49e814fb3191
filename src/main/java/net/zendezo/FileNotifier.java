/*
 * Runnable posted to the main-looper handler that reports the finished file to the task's
 * listener. A null listener is skipped.
 */
package net.zendezo;

import java.io.File;

public class FileNotifier implements Runnable{
    public final FileDownloader.DownloadTask task;
    public final File file;

    public FileNotifier(FileDownloader.DownloadTask task, File file) {
        this.task = task;
        this.file = file;
    }

    @Override
    public void run() {
        if (task.listener != null) {
            task.listener.onSuccess(file);
        }
    }
}
