/*
 * Turns images into compressed JPEG cache files and launches camera and gallery pickers for an
 * activity or fragment. loadCompressedImage has Glide decode and re-encode the image, writes the
 * bytes to a cache file on a worker thread, and posts the outcome back to the main looper through
 * PhotoListener. The camera path creates a file in public pictures, hands its URI to the camera
 * app and returns that file. The caller must keep that file to read the photo when the result with
 * request code 102 arrives. Gallery picks come back under request code 101.
 */
package app.support;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class PhotoHelper
{
    /**
     * The decoded bitmap is scaled to fit within width by height and then encoded as JPEG at the
     * given quality (0 to 100); the source is disk cached but nothing is kept in the memory cache.
     */
    public static void loadCompressedImage(final Context context, Uri uri, int width, int height, int quality,
                                           final PhotoListener listener)
    {
        Glide
                .with(context)
                .load(uri)
                .asBitmap()
                .toBytes(Bitmap.CompressFormat.JPEG, quality)
                .format(DecodeFormat.PREFER_ARGB_8888)
                .atMost()
                .override(width, height)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .skipMemoryCache(true)
                .into(new SimpleTarget<byte[]>()
                {
                    @Override
                    public void onResourceReady(final byte[] bytes, GlideAnimation<? super byte[]> glideAnimation)
                    {
                        // File writing moves off the thread Glide delivers on; a new single-thread
                        // executor per image is shut down right after the task is queued, which
                        // lets that one task finish and then ends the thread.
                        final ExecutorService executor = Executors.newSingleThreadExecutor();
                        executor.execute(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                final File file = writeBytesToCacheFile(context, bytes);
                                if (file == null)
                                {
                                    // Both outcomes are posted to the main looper so listeners can
                                    // touch views.
                                    new Handler(Looper.getMainLooper()).post(new Runnable()
                                    {
                                        @Override
                                        public void run()
                                        {
                                            listener.onImageError();
                                        }
                                    });
                                    return;
                                }
                                // Integer division truncates: a 150000-byte file gives 146 KB.
                                final int sizeKb = Integer.parseInt(String.valueOf(file.length()/1024));
                                Handler uiHandler = new Handler(Looper.getMainLooper());
                                uiHandler.post(new Runnable()
                                {
                                    @Override
                                    public void run()
                                    {
                                        listener.onImageReady(file, sizeKb);
                                    }
                                });
                            }
                        });
                        executor.shutdown();
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable)
                    {
                        // Called straight from Glide's callback, without going through the
                        // executor.
                        listener.onImageError();
                    }
                });
    }

    /**
     * createTempFile adds its own random digits after the millisecond prefix, so two calls in the
     * same millisecond still get distinct names; the directory is the shared public pictures
     * folder.
     */
    public static File createImageFile() throws IOException
    {
        String imageFileName = String.valueOf(System.currentTimeMillis());
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        return File.createTempFile(imageFileName, ".jpg", storageDir);
    }

    //Save to temp cache only
    public static File writeBytesToCacheFile(Context context, byte[] ... bytes)
    {
        File file = null;
        try
        {
            // Only the first array of the varargs is written, into the app's cache directory. On
            // any IOException the stack trace is printed and null is returned, which
            // loadCompressedImage turns into onImageError.
            file = File.createTempFile("temp_img_" + String.valueOf(System.currentTimeMillis()),  ".jpg", context.getCacheDir());
            FileOutputStream outputStream = new FileOutputStream(file);
            try
            {
                outputStream.write(bytes[0]);
            }
            finally
            {
                // Closing in finally releases the stream even when write throws; an IOException
                // from close is caught by the outer handler as well.
                outputStream.close();
            }
        }
        catch (IOException e)
        {
            e.printStackTrace();
            file = null;
        }

        return file;
    }

    /**
     * Returns null when no camera app resolves the intent or the file cannot be created; otherwise
     * returns the file the camera is asked to write to.
     */
    private static File dispatchCameraIntent(PackageManager packageManager, Object owner)
    {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File photoFile = null;

        // Ensure that there's a camera activity to handle the intent
        if (intent.resolveActivity(packageManager) != null) {
            // Create the File where the photo should go
            File photoF = null;
            try {
                photoF = createImageFile();

            } catch (IOException e) {
                e.printStackTrace();
            }

            // Continue only if the File was successfully created
            if (photoF != null) {
                Uri photoURI;

                // Apps targeting API 24 or higher get FileUriExposedException for file URIs passed
                // in intents, so newer levels share the file through a FileProvider content URI
                // under the app's provider authority.
                if (Build.VERSION.SDK_INT > 23)
                {
                    if (owner instanceof Activity)
                        photoURI = FileProvider.getUriForFile(((Activity) owner).getBaseContext(),
                            "com.example.app.provider",
                            photoF);
                    else if (owner instanceof Fragment)
                        photoURI = FileProvider.getUriForFile(((Fragment)owner).getContext(),
                            "com.example.app.provider",
                            photoF);
                    else
                        photoURI = null;
                }
                else {
                    photoURI = Uri.fromFile(photoF);
                }
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                // The owner's type decides whose onActivityResult receives code 102.
                if (owner instanceof Activity)
                    ((Activity) owner).startActivityForResult(intent, 102);
                else if (owner instanceof Fragment)
                    ((Fragment) owner).startActivityForResult(intent, 102);
                photoFile = photoF;
            }
        }

        return photoFile;
    }

    public static File takePhoto(Fragment fragment)
    {
        // The fragment must be attached, since its activity supplies the package manager.
        return dispatchCameraIntent(fragment.getActivity().getPackageManager(), fragment);
    }

    private static void dispatchGalleryIntent(PackageManager packageManager, Object owner)
    {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // The image MIME filter limits the picker to images; wrapping the intent in a chooser lets
        // the user pick the source app each time.
        intent.setType("image/*");

        // If no app can handle the intent, nothing is launched and the caller gets no result.
        if (intent.resolveActivity(packageManager) != null)
        {
            if (owner instanceof Activity)
                ((Activity)owner).startActivityForResult(
                        Intent.createChooser(intent, "Select photo"),
                        101);
            else if (owner instanceof  Fragment)
                ((Fragment)owner).startActivityForResult(
                        Intent.createChooser(intent, "Select photo"),
                        101);
        }
    }

    public static void pickPhoto(Fragment fragment)
    {
        dispatchGalleryIntent(fragment.getActivity().getPackageManager(), fragment);
    }

    /**
     * Callbacks from loadCompressedImage, delivered on the main thread; on success sizeKb is the
     * cache file's length in whole kilobytes.
     */
    public interface PhotoListener
    {
        void onImageReady(File file, int sizeKb);
        void onImageError();
    }
}
