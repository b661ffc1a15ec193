// Stand-in for the download library's settings.
package d4;

import c4.DownloadProgressListener;
import v0.ResponseHandler;

/**
 * One shared settings instance with fixed defaults.
 */
public class DownloaderConfig {
    public static final DownloaderConfig instance = new DownloaderConfig();

    public int readTimeout = 20000;
    public int connectTimeout = 20000;
    public String userAgent;
    public DownloadProgressListener listener = new DownloadProgressListener();
    public ResponseHandler responseHandler = new ResponseHandler();
}
