package com.telvafen.audioguide.model;

import android.content.Context;
import android.util.Log;

import com.telvafen.audioguide.api.QwixiDownloadManager;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Implements downloading of a given audio file from server.
 * In the run method has several handlers for different situations
 * Override the DownloadListener to implement proper logic on UI (e.g. update progress bar etc)
 *
 */
public class AudioRequestModel implements Runnable {

    private final String url;
    private final String tourId;
    private final String step;
    private final String type;
    private final boolean demo;
    private static final String TAG = AudioRequestModel.class.getSimpleName();

    /**
     * Set only by setDestination(), which must be called before run(); the output file is resolved
     * against it.
     */
    private File destinationDirectory;

    /**
     * Must be set before run(), because downloadSelf() reports each chunk to it directly.
     */
    private QwixiDownloadManager.DownloadListener downloadListener;

    /**
     * Constructor
     * @param tourType type of tour: guide / self / audioguide etc
     * @param tourStep current step of the tour
     * @param id current tour id (<this id>/full_audio/<tourType>_<tourStep>.aac)
     * @param url url to download the audio from
     * @param demo is demo or not: a demo file is named after the last part of the url instead of type and step
     */
    public AudioRequestModel(String tourType, String tourStep, String id, final String url, boolean demo) {
        this.type = tourType;
        this.step = tourStep;
        this.tourId = id;
        this.url = url;
        this.demo = demo;
    }

    /**
     * Get relative path of the file
     * @return file directory
     */
    private String getFileDirectory() {
        // Demo and full audio go into sibling folders under the tour's directory.
        return demo ? "demo" : "full_audio";
    }

    /**
     * Get file name to be stored on storage.
     * Generates the name of the file itself using tour type name and step number if is not demo
     * @return file name
     */
    private String getFileName() {
        // Example: type "guide" and step "3" give "guide_3.aac"; with demo set, step "3" gives
        // "3.aac".
        return (demo ? "" : type + "_") + step + ".aac";
    }


    /**
     * downloadListener.onUpdateDownload(), fires on every next portion of data (up to 8192 bytes) coming
     * When the downloading is finished run() fires onFinishDownload()
     * See run() on more details
     * @throws IOException
     */
    public void downloadSelf() throws IOException {

        URL url = new URL(this.url);
        InputStream input = new BufferedInputStream(url.openStream());
        OutputStream output = null;
        try {
        if (demo) {
            // Demo files take the last path segment of the url, e.g. ".../intro.aac" gives
            // "intro.aac". split() drops trailing empty parts, so a trailing slash yields the
            // segment before it.
            String[] split = this.url.split("/");
            output = new FileOutputStream(new File(destinationDirectory, split[split.length - 1]));
        } else {
            output = new FileOutputStream(new File(destinationDirectory, getFileName()));
        }

        // read() may return fewer than 8192 bytes, so only count bytes are written and reported.
        byte data[] = new byte[8192];
        int count = 0;
        while ((count = input.read(data)) != -1) {
            output.write(data, 0, count);

            // count is the size of this chunk, not a running total; the listener has to add the
            // chunks up to show progress.
            downloadListener.onUpdateDownload(count, tourId);
        }
        // Flushed only after the whole stream has been read; both streams are closed even on failure.
        output.flush();
        } finally {
            try {
                if (output != null) {
                    output.close();
                }
            } finally {
                input.close();
            }
        }

    }


    /**
     * Entry point of this class.
     * AudioRequestModel must provide working directory to store the audio
     * and download listener to notify others of the progress
     *
     * Runnable part of the AudioRequestModel.class
     */
    @Override
    public void run() {

        try {
            downloadSelf();

            // Finish is reported only when downloadSelf() returned without throwing.
            if (downloadListener != null) {
                downloadListener.onFinishDownload(tourId);
            }

        } catch (FileNotFoundException e) {
            // FileNotFoundException comes from opening the output file or from an HTTP response
            // for a missing resource. It must be caught before IOException, and both branches
            // report the same failure.
            Log.d(TAG, "***run FileNotFoundException: " + this.url + "  e: " + e.getMessage());

            if (downloadListener != null) {
                downloadListener.onFailedDownload(tourId);
            }

        } catch (IOException e) {
            Log.d(TAG, "***run IOException: " + this.url + "  e: " + e.getMessage());

            if (downloadListener != null) {
                downloadListener.onFailedDownload(tourId);
            }

        }

    }


    /**
     * Sets the directory the file is stored in, creating it if it doesn't exist
     * @param context
     * @throws IOException
     */
    public void setDestination(Context context) throws IOException {

        // Example: tour "12" resolves to <external files>/12/full_audio, or to .../12/demo for
        // demo files.
        File dir = new File(context.getExternalFilesDir(tourId), getFileDirectory());

        // Assigned before the mkdirs check, so the field is set even when this throws.
        this.destinationDirectory = dir;

        // mkdirs() returns false for a directory that already exists, hence the exists() check
        // first.
        if(!dir.exists() && !dir.mkdirs()){
            throw new IOException("Directory couldn't be created!!!");
        }

    }

    public void setDownloadListener(QwixiDownloadManager.DownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

}
