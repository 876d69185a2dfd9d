/*
 * Downloads one image from a url into the tour's images folder as a Runnable, and reports progress
 * and the result to an optional listener. Callers must call setDestination before run or
 * downloadSelf, because the target directory is set only there. The file is written as
 * type_id_index.png, the name ImageLoadItem checks for, so a finished download is served locally
 * from then on.
 */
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

public class ImageRequestModel implements Runnable {
    private final String type;
    private final String id;
    private final String tourId;
    private final String url;
    private final int index;
    private File destinationDirectory;
    private QwixiDownloadManager.DownloadListener downloadListener;

    public ImageRequestModel(String type, String id, String tourId, String url, int index) {
        this.type = type;
        this.id = id;
        this.tourId = tourId;
        this.url = url;
        this.index = index;
    }

    private String getFileName() {
        return type + "_" + id + "_" + index + ".png";
    }

    /**
     * Resolves the external files directory named after the tour and creates its images subfolder
     * if it is missing. If mkdirs fails, an IOException is thrown; a caller that carries on anyway
     * would fail later when the output file is opened.
     */
    public void setDestination(Context context) throws IOException {
        File fileFolder = context.getExternalFilesDir(tourId);
        destinationDirectory = new File(fileFolder, "images");
        if (!destinationDirectory.exists()) {
            if (!destinationDirectory.mkdirs()) {
                throw new IOException("Directory couldn't be created!!!");
            }
        }
    }

    /**
     * Streams the response in 8192-byte chunks straight into the file, replacing any existing file
     * with that name. Each chunk triggers onUpdateDownload with the bytes just read, not a running
     * total. For example, a 20000-byte image reports 8192, 8192 and 3616 when each read fills the
     * buffer.
     */
    public void downloadSelf() throws IOException {
        URL url = new URL(this.url);
        InputStream inputStream = new BufferedInputStream(url.openStream());
        try {
            OutputStream outputStream = new FileOutputStream(new File(destinationDirectory, getFileName()));
            try {
                byte[] bytesBuffer = new byte[8192];
                int bytesRead;
                while ((bytesRead = inputStream.read(bytesBuffer)) != -1) {
                    outputStream.write(bytesBuffer, 0, bytesRead);
                    if (downloadListener != null) downloadListener.onUpdateDownload(bytesRead, tourId);
                }
                outputStream.flush();
            } finally {
                outputStream.close();
            }
        } finally {
            inputStream.close();
        }
    }

    public void setDownloadListener(QwixiDownloadManager.DownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    /**
     * Turns each outcome into one listener call: onFinishDownload after a complete copy, and
     * onFailedDownload when any IOException is thrown, including a malformed url or an unopenable
     * file. Exceptions are logged, not rethrown.
     */
    @Override
    public void run() {
        try {
            downloadSelf();
            if (downloadListener != null) downloadListener.onFinishDownload(tourId);
        } catch (FileNotFoundException exception) {
            Log.e(AudioRequestModel.class.getSimpleName(), "run: " + this.url, exception);
            if (downloadListener != null) downloadListener.onFailedDownload(tourId);
        } catch (IOException exception) {
            Log.e(AudioRequestModel.class.getSimpleName(), "run: " + this.url, exception);
            if (downloadListener != null) downloadListener.onFailedDownload(tourId);
        }
    }
}
