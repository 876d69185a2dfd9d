/*
 * Reads a picture Uri fully into memory and wraps the bytes as a multipart form field named avatar
 * with an image/jpeg media type, choosing the stream through open.
 */
package app.media;

import android.content.Context;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Turns a photo Uri (content://, file://, android.resource:// or a bare path) into the multipart
 * file part of the avatar upload. An unreadable Uri gives an empty part.
 */
public class UriFileConverter {

    public static MultipartBody.Part convert(Context context, Uri uri) {
        byte[] bytes;
        // Try-with-resources closes the stream even when reading fails part way; any IOException
        // replaces the partial data with an empty array.
        try (InputStream in = open(context, uri)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            bytes = out.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            bytes = new byte[0];
        }
        String fileName = uri.getLastPathSegment() != null ? uri.getLastPathSegment() : "avatar.jpg";
        return MultipartBody.Part.createFormData("avatar", fileName, RequestBody.create(bytes, MediaType.parse("image/jpeg")));
    }

    private static InputStream open(Context context, Uri uri) throws IOException {
        // A Uri parsed from a bare path such as /sdcard/a.jpg has no scheme and is opened as a
        // plain file.
        if (uri.getScheme() == null) {
            return new FileInputStream(new File(uri.getPath()));
        }
        // Every Uri with a scheme goes through the content resolver, which handles content, file
        // and android.resource Uris.
        return context.getContentResolver().openInputStream(uri);
    }
}
