package androidx.compose.ui.platform;

import d4.DownloadManager;
import f4.DownloadTask;

/** The status of a download by its id: the task's status, or 7 when no such task is known. */
public final class w_2 {
    public static final int UNKNOWN = 7;

    public static int k(int downloadId) {
        DownloadTask task = DownloadManager.getInstance().tasks.get(downloadId);
        return task == null ? UNKNOWN : task.status;
    }
}
