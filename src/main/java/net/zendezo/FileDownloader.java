/*
 * Process-wide downloader. download queues a DownloadTask on a fixed thread pool. The task streams
 * the URL, rewritten by HttpConfig.mapUrl, into the target file in 100 KB chunks. Each outcome is
 * posted to the main looper as a ProgressNotifier, FileNotifier or ErrorNotifier, so the
 * DownloadListener runs on the main thread.
 */
package net.zendezo;

import app.common.base.util.LogUtils;
import net.client.HttpConfig;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FileDownloader{

    public static FileDownloader instance;

    public Handler handler = new Handler(Looper.getMainLooper());

    /**
     * The pool size is twice the core count; for example, 4 cores give 8 threads. Further
     * downloads wait in the pool's queue.
     */
    public final ExecutorService executor = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors() * 2);

    public static final Object lock = new Object();

    /**
     * Creation is checked again under lock, so concurrent first calls construct only one instance.
     */
    public static FileDownloader getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new FileDownloader();
                }
            }
        }
        return instance;
    }

    public void download(String url, File file, DownloadListener listener) {
        executor.execute(new DownloadTask(url, file, listener));
    }

    public class DownloadTask implements Runnable {
        public final String url;
        public final File file;
        public final DownloadListener listener;

        public DownloadTask(String url, File file, DownloadListener listener) {
            this.url = url;
            this.file = file;
            this.listener = listener;
        }

        @Override
        public void run() {
            InputStream is = null;
            FileOutputStream fos = null;
            try {
                URL mUrl = new URL(HttpConfig.mapUrl(url));
                HttpURLConnection conn = (HttpURLConnection) mUrl.openConnection();
                // The connect timeout is 5 * 60 * 1000 = 300,000 ms.
                conn.setConnectTimeout(5 * 60 * 1000);
                is = conn.getInputStream();
                // Content-Length, when known, decides how many bytes the loop below reads;
                // otherwise the loop reads until end of stream.
                int length = conn.getContentLength();
                fos = new FileOutputStream(file);
                byte[] data = new byte[1024 * 100];
                int readLen = 0;
                LogUtils.log("totalSize:" + length);
                // With a known length, the loop stops once readLen reaches it; with -1 it runs
                // until end of stream. With 0 it never runs, and an empty file is reported as
                // success.
                while (length < 0 || readLen < length) {
                    int len = is.read(data);
                    if (len == -1){
                        // End of stream before the announced length counts as a failure. The error
                        // is posted and the return skips the success post, while finally still
                        // closes the streams.
                        if (length < 0) {
                            break;
                        }
                        handler.post(new ErrorNotifier(this, new Exception("--eof--")));
                        return;
                    }
                    fos.write(data, 0, len);
                    readLen = readLen + len;
                    LogUtils.log("readSize:" + readLen + " totalSize:" + length);
                    // notify progress, when the total is known
                    if (length > 0) {
                        // finished is true only when the running total lands exactly on
                        // Content-Length. For example, reads of 102,400, 102,400 and 45,200 bytes
                        // against 250,000 report 102,400, 204,800 and then 250,000 with finished
                        // set.
                        handler.post(new ProgressNotifier(this, readLen, length,readLen == length));
                    }
                }
                // notify success
                handler.post(new FileNotifier(this, file));
            } catch (Exception e) {
                // Any exception, including one while opening the connection, posts one
                // ErrorNotifier, and a partly written file stays on disk.
                LogUtils.log(e.getMessage());
                // notify error
                handler.post(new ErrorNotifier(this, e));
                e.printStackTrace();
            } finally {
                LogUtils.log("下载结束");
                // Closing runs after success, error and the early end-of-stream return alike.
                try {
                    if (is != null) {
                        is.close();
                    }
                    if (fos != null) {
                        fos.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
