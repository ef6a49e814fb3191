/*
 * Runnable posted to the main-looper handler that passes a download failure to the task's
 * listener. It does nothing when the listener is null.
 */
package net.zendezo;

public class ErrorNotifier implements Runnable{
    public final FileDownloader.DownloadTask task;
    public final Exception exception;

    public ErrorNotifier(FileDownloader.DownloadTask task, Exception exception) {
        this.task = task;
        this.exception = exception;
    }

    @Override
    public void run() {
        if (task.listener != null) {
            task.listener.onError(exception);
        }
    }
}
