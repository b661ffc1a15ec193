// Stand-in for the download library's executors.
package z3;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One lazily made provider; its pool runs two tasks concurrently.
 */
public class ExecutorProvider {
    public static ExecutorProvider instance;

    public final DownloadExecutors executors = new DownloadExecutors();

    public static synchronized ExecutorProvider getInstance() {
        if (instance == null) instance = new ExecutorProvider();
        return instance;
    }

    public static class DownloadExecutors {
        public final ExecutorService downloadExecutor = Executors.newFixedThreadPool(2);
    }
}
