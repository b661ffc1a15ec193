// Stand-in for the download library's task registry.
package d4;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import f4.DownloadTask;

public class DownloadManager {
    private static final DownloadManager instance = new DownloadManager();

    public final Map<Integer, DownloadTask> tasks = new ConcurrentHashMap<>();
    public final AtomicInteger idCounter = new AtomicInteger();

    public static DownloadManager getInstance() {
        return instance;
    }
}
