// Stand-in for the download library's worker: downloads the task's URL into dirPath/fileName
// through a ".temp" file, resuming a paused download with a Range request, and reports start,
// progress, completion and errors to the task's listeners on the main thread. It stops when the
// task is paused (status 3). One download per task runs at a time: a resumed task's run waits until
// the run it replaces has stopped, which that run does at its next read.
package d4;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;

import f4.DownloadTask;

public class DownloadRunnable implements Runnable {
    private final DownloadTask task;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final int run;

    public DownloadRunnable(DownloadTask task) {
        this.task = task;
        this.run = task.runs.incrementAndGet();
    }

    @Override
    public void run() {
        synchronized (task) {
            if (run == task.runs.get()) download();
        }
    }

    private void download() {
        task.status = DownloadTask.RUNNING;
        if (task.onStartListener != null) main.post(task.onStartListener::onStart);
        File temp = new File(task.request.dirPath, task.request.fileName + ".temp");
        try {
            long done = temp.exists() ? temp.length() : 0;
            HttpURLConnection connection = DownloaderConfig.instance.listener.open(task.request.url, done);
            int code = connection.getResponseCode();
            if (code >= 400) throw new java.io.IOException("HTTP " + code);
            if (code != HttpURLConnection.HTTP_PARTIAL) done = 0;
            long total = connection.getContentLengthLong() < 0 ? -1 : done + connection.getContentLengthLong();
            try (InputStream in = connection.getInputStream(); FileOutputStream out = new FileOutputStream(temp, done > 0)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    if (task.status == DownloadTask.PAUSED || run != task.runs.get()) return;
                    out.write(buffer, 0, read);
                    done += read;
                    final long now = done;
                    if (task.updateListener != null) main.post(() -> task.updateListener.onProgress(now, total));
                }
            } finally {
                connection.disconnect();
            }
            File file = new File(task.request.dirPath, task.request.fileName);
            if (!temp.renameTo(file)) throw new java.io.IOException("Can't write " + file);
            task.status = DownloadTask.COMPLETED;
            DownloadManager.getInstance().tasks.remove(task.taskKey);
            if (task.downloadEventListener != null) main.post(task.downloadEventListener::onDownloadComplete);
        } catch (Exception e) {
            task.status = DownloadTask.FAILED;
            DownloadManager.getInstance().tasks.remove(task.taskKey);
            if (task.downloadEventListener != null) main.post(() -> task.downloadEventListener.onError(e));
        }
    }
}
