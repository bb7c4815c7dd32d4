package androidx.emoji2.text;

import android.media.MediaScannerConnection;
import android.os.Environment;

import com.ralrazo.astrology.chat.ChatActivity;
import com.ralrazo.astrology.chat.MediaScanListener;
import com.ralrazo.astrology.chat.ToastTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The app's image download that the release build merged under this name (kind 3, run on its own
 * thread by the chat's image dialog and message menu): saves the chat image at the URL into the
 * app's pictures folder, named after the message date, has it scanned so the gallery shows it
 * (MediaScanListener then reports it), and reports a failed download (ToastTask 1).
 */
public final class l implements Runnable {
    public final String url;
    public final ChatActivity activity;
    public final String addedDate;
    public final int kind;

    public l(String url, ChatActivity activity, String addedDate, int kind) {
        this.url = url;
        this.activity = activity;
        this.addedDate = addedDate;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            File folder = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            // All non-alphanumeric characters are stripped, so "12:30 PM" gives "chat_1230PM.jpg".
            // The same addedDate writes over the same file.
            String name = "chat_" + addedDate.replaceAll("[^0-9A-Za-z]", "") + ".jpg";
            File file = new File(folder, name);
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // Both streams are closed before the finally block disconnects.
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                // read returns -1 only at the end of the stream, and only the bytes actually read
                // are written.
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } finally {
                connection.disconnect();
            }
            // The scan is requested only after the streams have closed, so it sees the finished
            // file.
            MediaScannerConnection.scanFile(activity, new String[]{file.getAbsolutePath()}, null, new MediaScanListener(activity));
        } catch (Exception e) {
            // Every failure lands here, including an HTTP error status raised by getInputStream.
            // run executes on a worker thread, so the toast is posted to the UI thread.
            activity.runOnUiThread(new ToastTask(activity, 1));
        }
    }
}
