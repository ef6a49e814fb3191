/*
 * Runnable that carries one progress snapshot to the task's listener on the main thread. The
 * snapshot holds bytes so far, the total from Content-Length, and whether the two match. Nothing
 * happens when no listener is set.
 */
package net.zendezo;

public class ProgressNotifier implements Runnable{
    public final FileDownloader.DownloadTask task;
    public final long downloaded;
    public final long total;
    public final boolean finished;

    public ProgressNotifier(FileDownloader.DownloadTask task, long downloaded, long total, boolean finished) {
        this.task = task;
        this.downloaded = downloaded;
        this.total = total;
        this.finished = finished;
    }

    @Override
    public void run() {
        if (task.listener != null) {
            task.listener.onProgress(downloaded, total, finished);
        }
    }
}
