// Stand-in for the download library's task: its state and listeners. The status values are the
// library's (1 queued, 2 running, 3 paused, 4 completed, 6 failed).
package f4;

import java.util.concurrent.Future;

import y3.DownloadEventListener;

public class DownloadTask {
    public static final int QUEUED = 1;
    public static final int RUNNING = 2;
    public static final int PAUSED = 3;
    public static final int COMPLETED = 4;
    public static final int FAILED = 6;

    public final DownloadRequest request;
    /** The parts the task key is made from: the URL, the folder and the file name. */
    public final String directory;
    public final String subDirectory;
    public final String fileName;
    public volatile int status;
    /** How many runs were made for the task; only the newest may download. */
    public final java.util.concurrent.atomic.AtomicInteger runs = new java.util.concurrent.atomic.AtomicInteger();
    public Future<?> future;
    public int taskKey;
    public int id;
    public OnProgressListener updateListener;
    public OnStartListener onStartListener;
    public DownloadEventListener downloadEventListener;

    public DownloadTask(DownloadRequest request) {
        this.request = request;
        this.directory = request.url;
        this.subDirectory = request.dirPath;
        this.fileName = request.fileName;
    }

    public interface OnStartListener {
        void onStart();
    }

    public interface OnProgressListener {
        void onProgress(long downloadedBytes, long totalBytes);
    }
}
