// Stand-in for the download library's HTTP client (PRDownloader is not served): opens the
// connection of a download, resuming from a byte offset.
package c4;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import d4.DownloaderConfig;

public class DownloadProgressListener {
    public HttpURLConnection open(String url, long from) throws IOException {
        DownloaderConfig config = DownloaderConfig.instance;
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(config.connectTimeout);
        connection.setReadTimeout(config.readTimeout);
        if (config.userAgent != null) connection.setRequestProperty("User-Agent", config.userAgent);
        if (from > 0) connection.setRequestProperty("Range", "bytes=" + from + "-");
        connection.connect();
        return connection;
    }
}
