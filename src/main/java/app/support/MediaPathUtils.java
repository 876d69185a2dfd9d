package app.support;

import android.net.Uri;

/**
 * Thumbnails for video links: a YouTube link (watch?v=ID, youtu.be/ID, /embed/ID) gives the
 * video's preview image; any other path is returned as it is.
 */
public class MediaPathUtils {

    public static String getVideoThumbnail(String videoPath) {
        Uri uri = Uri.parse(videoPath);
        String host = uri.getHost();
        if (host == null || !host.contains("youtu")) {
            return videoPath;
        }
        String id = uri.getQueryParameter("v");
        if (id == null) {
            id = uri.getLastPathSegment();
        }
        return id == null ? videoPath : "https://img.youtube.com/vi/" + id + "/0.jpg";
    }
}
