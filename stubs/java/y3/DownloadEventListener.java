// Stand-in for the download library's completion callback.
package y3;

public interface DownloadEventListener {
    default void onDownloadComplete() {
    }

    default void onError(Exception error) {
    }
}
