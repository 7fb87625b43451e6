/*
 * Copies an image file from a path into the device's shared Pictures collection, choosing a method
 * by Android version. From Android 10 on, it inserts a MediaStore row marked pending, streams the
 * bytes in through the ContentResolver, then clears the pending flag. On older versions it copies
 * the file into Pictures/<app label>/ and asks the media scanner to index it. Small helpers supply
 * the file name, MIME type and app label that both paths use. One shared instance comes from
 * getInstance.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.app.apackage.application.MyApp;
import com.app.apackage.utils.MyLog;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImageSaver {

    public static ImageSaver instance;

    public final String tag = ImageSaver.class.getSimpleName();

    /**
     * The first check skips locking once the instance exists; the second check, made under the
     * class lock, keeps two racing first callers from both constructing one.
     */
    public static final ImageSaver getInstance() {
        if (instance == null) {
            synchronized (ImageSaver.class) {
                if (instance == null) {
                    instance = new ImageSaver();
                }
            }
        }

        return instance;
    }

    /**
     * Returns the label loaded from the package's ApplicationInfo, or an empty string when that
     * label is empty or the package lookup throws. Both save paths use the result as the folder
     * name under Pictures.
     */
    public final String getAppName(Context context) {
        String strApplicationName = "";

        PackageManager pm = context.getPackageManager();
        try {
            ApplicationInfo applicationInfo = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            CharSequence cs = pm.getApplicationLabel(applicationInfo);
            CharSequence cs2 = applicationInfo.loadLabel(pm);
            if (!TextUtils.isEmpty(cs2)) {
                strApplicationName = cs2.toString();
            }

        } catch (PackageManager.NameNotFoundException e) {
            MyLog.d(tag, "getAppName exception:" + e.getMessage());
        }

        return strApplicationName;
    }

    /**
     * For example, "/sdcard/a/b.jpg" gives "b.jpg"; a path with no '/' is returned unchanged.
     */
    public final String getFileName(String filePath) {
        String fileName = filePath;

        int slashIndex = fileName.lastIndexOf('/');
        if (slashIndex >= 0) {
            fileName = fileName.substring(slashIndex + 1);
        }

        return fileName;
    }

    /**
     * MimeTypeMap returns null for an extension it does not know, so the MIME type passed on to
     * MediaStore and the scanner can be null.
     */
    public final String getMimeType(String filePath) {
        String extension = TopLevelFunctionKt.getFileExtension(filePath);
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }

    /**
     * Copies in 1024-byte chunks and returns false if opening or copying throws IOException. The
     * destination is opened first, so it is created even when the source cannot be opened. An
     * IOException from close is only printed, and true is still returned.
     */
    public final boolean copyFile(File destFile, String srcFilePath) {
        InputStream input = null;
        BufferedOutputStream output = null;
        try {
            output = new BufferedOutputStream(new FileOutputStream(destFile));
            input = new FileInputStream(srcFilePath);
            byte[] buf = new byte[1024];
            int bytesRead;
            while ((bytesRead = input.read(buf)) != -1) {
                output.write(buf, 0, bytesRead);
            }
        } catch (IOException e) {
            return false;
        } finally {
            try {
                if (input != null) input.close();
                if (output != null) output.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    /**
     * Works like copyFile, but the output stream comes from the ContentResolver for a content URI
     * rather than from a File.
     */
    public final boolean copyToUri(ContentResolver cr, Uri dstUri, String srcFilePath) {
        InputStream input = null;
        BufferedOutputStream output = null;
        try {
            output = new BufferedOutputStream(cr.openOutputStream(dstUri));
            input = new FileInputStream(srcFilePath);
            byte[] buf = new byte[1024];
            int bytesRead;
            while ((bytesRead = input.read(buf)) != -1) {
                output.write(buf, 0, bytesRead);
            }
        } catch (IOException e) {
            return false;
        } finally {
            try {
                if (input != null) input.close();
                if (output != null) output.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    /**
     * Android 10 (API 29) and later take the MediaStore route. Both routes use the application
     * context from MyApp.
     */
    public boolean saveImage(String srcFilePath) {
        int osVersion = Build.VERSION.SDK_INT;
        if (osVersion >= Build.VERSION_CODES.Q) { // Android 10, API 29
            return saveImageToMediaStore(MyApp.getInstance(), srcFilePath);
        } else {
            return saveImageLegacy(MyApp.getInstance(), srcFilePath);
        }
    }

    public final boolean saveImageLegacy(Context context, String srcFilePath) {
        String dirName = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                + "/" + getAppName(context) + "/";
        File dirHandle = new File(dirName);
        // The result of mkdirs is not checked; if the folder cannot be made, the copy below fails
        // and false is returned.
        if(!dirHandle.exists()){
            dirHandle.mkdirs();
        }

        String dstFilePath = dirName + getFileName(srcFilePath);
        File dstFile = new File(dstFilePath);
        // A file that already exists under the same name is deleted, so the new copy replaces it.
        if (dstFile.exists()) {
            dstFile.delete();
        }

        if (!copyFile(dstFile, srcFilePath)) {
            return false;
        }

        String mimeType = getMimeType(srcFilePath);
        String[] paths = {dstFilePath};
        String[] mimeTypes = {mimeType};
        // The scan asks the system to index the new file for the gallery; the null callback means
        // this method does not wait for the scan.
        MediaScannerConnection.scanFile(context, paths, mimeTypes, null);
        return true;
    }

    public final boolean saveImageToMediaStore(Context context, String srcFilePath) {
        // Returns false at once on an empty path or a missing context, before any MediaStore row
        // is created.
        if (TextUtils.isEmpty(srcFilePath) || context == null) {
            MyLog.d(tag, "param invalid");
            return false;
        }

        String fileName = getFileName(srcFilePath);
        String mimeType = getMimeType(srcFilePath);

        // Date metadata is stored in seconds
        long CurrentTimeInMilliSecond = System.currentTimeMillis();
        ContentValues values = new ContentValues();
        // For example, 5,250 ms divided by 1000 is stored as 5 seconds.
        values.put(MediaStore.Images.Media.DATE_ADDED, CurrentTimeInMilliSecond / 1000L);
        values.put(MediaStore.Images.Media.DATE_MODIFIED, CurrentTimeInMilliSecond / 1000L);
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        values.put(MediaStore.Images.Media.MIME_TYPE, mimeType);

        Uri uri;

        uri = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
        // IS_PENDING 1 keeps the row hidden while its bytes are still being written. RELATIVE_PATH
        // files the image under Pictures/<app label>/.
        values.put(MediaStore.Images.Media.IS_PENDING, 1);
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES
                + "/" + getAppName(context) + "/");

        // Insert the image entry into the external content URI
        ContentResolver contentResolver = context.getContentResolver();
        try {
            // The insert gives a URI for the new row; an IllegalArgumentException or a null result
            // makes the method return false.
            uri = contentResolver.insert(uri, values);
        } catch (IllegalArgumentException e) {
            MyLog.d(tag, "saveImageToGalleryByMediaStore failed, " + e.getMessage());
            return false;
        }

        if (uri == null) {
            return false;
        }

        if (!copyToUri(contentResolver, uri, srcFilePath)) {
            // Deleting the row after a failed copy keeps a pending entry with no bytes from being
            // left behind.
            contentResolver.delete(uri, null, null);
            return false;
        }

        // Values are cleared so the update only sets IS_PENDING to 0, which makes the finished
        // image visible.
        values.clear();
        values.put(MediaStore.Images.Media.IS_PENDING, 0);
        contentResolver.update(uri, values, null, null);
        MediaScannerConnection.scanFile(context, new String[]{uri.toString()},
                new String[]{mimeType}, null);

        return true;
    }
}
