/*
 * Drives an in-app update screen: it downloads an APK into the app's internal files directory,
 * shows progress, and hands the finished file to the system package installer. onViewCreated
 * restores the finished-download state from the "PREFERENCE" shared preferences and, if the file
 * is present, goes straight to checkInstallPermission. That method asks for the
 * install-unknown-apps grant on Android O and later, returning through onActivityResult, then
 * calls installApk, which starts a download instead when the file is missing. startDownload uses
 * downloadId to choose among three paths for an existing or new DownloadManager task, and the
 * task's callbacks update the binding.
 */
package app.player;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.elvador.appinventer.R;
import com.elvador.appinventer.databinding.FragmentUpdateBinding;

import c4.DownloadProgressListener;
import d4.DownloadManager;
import d4.DownloadRunnable;
import d4.DownloaderConfig;
import f4.DownloadRequest;
import f4.DownloadTask;
import app.ui.adapters.BannerClickListener;
import v0.ResponseHandler;
import y3.DownloadEventListener;
import z3.ExecutorProvider;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

public class UpdateFragment extends Fragment {
    public FragmentUpdateBinding binding;
    /**
     * Key given to w_2.k and used to find the task in DownloadManager.tasks. It starts at 100 and
     * becomes the new task's key once a download is submitted.
     */
    public int downloadId = 100;
    /**
     * Mirrors the "isDownloaded" preference and is set when a download completes.
     */
    public boolean downloaded = false;
    public static final int RESULT_NONE=0;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The settings screen answers RESULT_CANCELED even after a grant, so the grant itself decides.
        if(requestCode == 1234 && requireActivity().getPackageManager().canRequestPackageInstalls()){
            checkInstallPermission();
        }else {
            // Reached when the grant is still missing, or for any request code other than 1234.
            Toast.makeText(requireContext(), "Permission required for installing update!", Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        binding =  FragmentUpdateBinding.inflate(LayoutInflater.from(getContext()));
        return binding.getRoot();
    }
    @Override
    public void onDestroy() {
        // Clears the shared ExecutorProvider reference when this screen is destroyed.
        if (ExecutorProvider.instance != null) {
            ExecutorProvider.instance = null;
        }
        super.onDestroy();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // installApk and the download request rebuild this same directory and file name, so all
        // three refer to one file.
        File outFile = new File(UpdateUtils.getFilesDirPath(requireContext()),getApkFileName());
        downloaded=requireActivity().getSharedPreferences("PREFERENCE",Context.MODE_PRIVATE).getBoolean("isDownloaded",false);
        binding.size.setText(requireArguments().getString("size"));
        // Both the stored flag and the file must be present; a stored flag with a deleted file
        // leaves the button text unchanged.
        if (downloaded && outFile.exists()){
            binding.updateManageBtn.setText(R.string.install);
            checkInstallPermission();
        }
        binding.updateManageBtn.setOnClickListener(new BannerClickListener(this,outFile,4));
        binding.webBtn.setOnClickListener(new ActionClickListener(this,1));
    }
    public void checkInstallPermission(){
        // Below Android O no per-app grant is checked here, and the installer is started directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            if (!requireActivity().getPackageManager().canRequestPackageInstalls()){
                // Opens this app's entry in the unknown-sources settings. Request code 1234 is
                // what onActivityResult checks for.
                startActivityForResult(new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES").setData(Uri.parse(String.format("package:%s",
                                requireActivity().getPackageName()))),1234);
            }else {
                installApk();
            }
        }else {
            installApk();
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    public void installApk(){
        File outFile=new File(UpdateUtils.getFilesDirPath(requireContext()),getApkFileName());
        // If the file is missing, startDownload runs instead, so the same call either installs or
        // downloads.
        if (outFile.exists()){
            Intent intent =
                    new Intent(Intent.ACTION_VIEW);
            // The file is exposed as a content URI through FileProvider. The authority here is the
            // package name plus ".provider" and must match the provider's declared authority.
            intent.setDataAndType(FileProvider.getUriForFile(requireContext(),
                            requireActivity().getPackageName()+".provider",
                    outFile), "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Lets the installer read that content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                requireActivity().startActivity(intent);
            }catch (ActivityNotFoundException e){
                e.printStackTrace();
                Toast.makeText(getContext(), "Update failed, please download and install it from " +
                        "our website.", Toast.LENGTH_SHORT).show();
            }
        }else  startDownload();
    }
    public void startDownload(){
        // The result of w_2.k for downloadId selects the path. A result of 2 updates the stored
        // task and resets the progress views and button; 3 resubmits the stored task; any other
        // value creates a new task.
        if (2 == androidx.compose.ui.platform.w_2.k(this.downloadId)) {
            int downloadId = this.downloadId;
            DownloadManager downloadManager = DownloadManager.getInstance();
            DownloadTask task = (DownloadTask)downloadManager.tasks.get(downloadId);
           if (task != null) {
                task.status = 3;
            }

            binding.updateManageBtn.setText(getResources().getString(R.string.update));
            binding.progressTxt.setText(R.string.default_progress);
            binding.downloadProgress.setProgress(0);
            binding.progressPercent.setText("0%");
            binding.downloadProgress.setIndeterminate(false);
            binding.downloadLayout.setVisibility(View.GONE);
            return;
        } else {
            // Both remaining paths show the progress area as indeterminate until the first
            // onProgress call, and relabel the button with the cancel text.
            binding.downloadLayout.setVisibility(View.VISIBLE);
            binding.downloadProgress.setIndeterminate(true);
            binding.updateManageBtn.setText(R.string.cancel);
            if (3 == androidx.compose.ui.platform.w_2.k(this.downloadId)) {
                DownloadTask task = (DownloadTask) DownloadManager.getInstance().tasks.get(this.downloadId);
                if (task != null) {
                    task.status = 1;
                    // The stored task gets a new future from the same download executor used for
                    // new tasks.
                    task.future = ExecutorProvider.getInstance().executors.downloadExecutor.submit(new DownloadRunnable(task));
                }
                return;
            } else {
                final DownloadProgressListener listener = new DownloadProgressListener();
                // These settings are written on the shared DownloaderConfig.instance before the
                // task is built.
                DownloaderConfig config = DownloaderConfig.instance;
                config.readTimeout = 20000;
                config.connectTimeout = 20000;
                config.userAgent = "PRDownloader";
                config.listener = listener;
                config.responseHandler = new ResponseHandler();
                DownloadManager.getInstance();
                String url=requireArguments().getString("link");
                String dirPath=UpdateUtils.getFilesDirPath(requireContext());
                String name=getApkFileName();
                DownloadRequest request = new DownloadRequest(url,dirPath,name);

                DownloadTask task = new DownloadTask(request);
                task.updateListener =new UpdateListener(this);
                task.onStartListener = new com.google.android.datatransport.runtime.scheduling.jobscheduling.d(this, 11);
                // Both callbacks hide the progress area, but only completion records the file and
                // moves on to installing.
                task.downloadEventListener =new DownloadEventListener() {

                    @Override
                    public void onDownloadComplete() {
                        // The finished file is remembered, and install is offered.
                        requireActivity().getSharedPreferences("PREFERENCE",Context.MODE_PRIVATE).edit().putBoolean("isDownloaded",true).apply();
                        downloaded = true;
                        binding.downloadLayout.setVisibility(View.GONE);
                        binding.updateManageBtn.setText(R.string.install);
                        checkInstallPermission();
                    }

                    @Override
                    public void onError(Exception error) {
                        binding.downloadLayout.setVisibility(View.GONE);
                        binding.updateManageBtn.setText(R.string.update);
                        // The exception's toString text is shown, and the button returns to the
                        // update label.
                        Toast.makeText(getContext(), error.toString(), Toast.LENGTH_SHORT).show();
                    }
                };
                String directory = task.directory;
                String subDirectory = task.subDirectory;
                String path = task.fileName;

                // the task key is the hash of the hex MD5 of the joined request parts
                StringBuilder input = new StringBuilder(directory);
                input.append(File.separator).append(subDirectory).append(File.separator).append(path);
                String key = input.toString();

                byte[] md;
                try {
                    // Both checked exceptions are wrapped in RuntimeException, so a failure here
                    // propagates out of startDownload.
                    MessageDigest md5 = MessageDigest.getInstance("MD5");
                    md = md5.digest(key.getBytes("UTF-8"));
                } catch (NoSuchAlgorithmException e) {
                    throw new RuntimeException("NoSuchAlgorithmException", e);
                } catch (UnsupportedEncodingException e) {
                    throw new RuntimeException("UnsupportedEncodingException", e);
                }

                StringBuilder sb = new StringBuilder(2 * md.length);

                for (int aMd5 : md) {
                    // The enhanced for widens each signed byte to int, so the 255 mask is needed.
                    // Byte 0xF0 becomes -16 and the mask turns it into 240, written as "f0";
                    // without the mask Integer.toHexString gives "fffffff0".
                    int c = aMd5 & 255;
                    // Pads values below 16 so each byte takes two digits, e.g. 5 becomes "05",
                    // giving 32 characters for the 16-byte digest.
                    if (c < 16) sb.append("0");
                    sb.append(Integer.toHexString(c));
                }

                // String.hashCode turns the 32-character hex text into the int key used in the
                // tasks map and in downloadId.
                task.taskKey = sb.toString().hashCode();

                DownloadManager downloadManager = DownloadManager.getInstance();
                downloadManager.tasks.put(task.taskKey, task);
                task.status = 1;
                // The id comes from the manager's shared counter and is separate from taskKey.
                task.id = downloadManager.idCounter.incrementAndGet();
                task.future = ExecutorProvider.getInstance().executors.downloadExecutor.submit(new DownloadRunnable(task));
                // Later calls pass this key to w_2.k and tasks.get.
                downloadId = task.taskKey;

            }
        }


    }
    public String getApkFileName(){
        // Spaces in app_name become underscores, e.g. "My App" gives "My_App.apk".
        return requireActivity().getString(R.string.app_name).replaceAll(" ", "_")+".apk";
    }
    /** Shows a running download's progress: the bar, the downloaded and total sizes, and the percent. */
    public static final class UpdateListener implements DownloadTask.OnProgressListener {
        public final UpdateFragment fragment;

        public UpdateListener(UpdateFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onProgress(long downloadedBytes, long totalBytes) {
            // The guard keeps an unknown or zero total from dividing by zero. Multiplying before
            // dividing keeps whole percents, e.g. 5,242,880 of 10,485,760 bytes gives 50.
            int percent = totalBytes > 0 ? (int) (downloadedBytes * 100 / totalBytes) : 0;
            fragment.binding.downloadProgress.setIndeterminate(false);
            fragment.binding.downloadProgress.setProgress(percent);
            // Shown as, for example, "5.00 MB / 10.00 MB".
            fragment.binding.progressTxt.setText(UpdateUtils.formatSize(downloadedBytes) + " / " + UpdateUtils.formatSize(totalBytes));
            fragment.binding.progressPercent.setText(percent + "%");
        }
    }

    /**
     * Static helpers shared by the fragment and UpdateListener for the file location and the size
     * text.
     */
    public static final class UpdateUtils {
        public static String formatSize(long size) {
            // Divides by 1,048,576 and uses Locale.ENGLISH so the decimal mark is always a dot,
            // e.g. 1,572,864 bytes gives "1.50 MB".
            return String.format(Locale.ENGLISH, "%.2f MB", ((double) size)
                    / (1024 * 1024));
        }

        public static String getFilesDirPath(Context context) {
            // Uses the application context's internal files directory, so the path is the same
            // whichever of the app's contexts is passed in.
            return context.getApplicationContext().getFilesDir().getAbsolutePath();
        }
    }

}
