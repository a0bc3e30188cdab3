/*
 * Turns a Uri chosen by the user into something the app can read as a file. getPath tries to map
 * the Uri to a filesystem path: it reads the document id for the external-storage, downloads and
 * media providers, and otherwise asks the content resolver for the DATA column through
 * getDataColumn. copyToCache instead streams the content into the app's cache directory and
 * returns that File, which works even when no path can be found.
 */
package support;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

    // the file path of a picked file (file://, documents, downloads or media content uri), null when it can't be found
    public static String getPath(Context context, Uri uri) {
        // A file Uri already carries its path.
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        // Any scheme other than file or content gives null.
        if (!"content".equalsIgnoreCase(uri.getScheme())) {
            return null;
        }
        if (DocumentsContract.isDocumentUri(context, uri)) {
            // A document id has the form type:rest. For example, primary:Download/a.pdf splits
            // into primary and the path under that volume, and image:42 splits into image and a
            // row id.
            String[] split = DocumentsContract.getDocumentId(uri).split(":");
            if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                // Only the primary volume is mapped; any other volume falls through to the null at
                // the end.
                if ("primary".equalsIgnoreCase(split[0]) && split.length > 1) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                // A raw id already carries a full path after the colon.
                if ("raw".equalsIgnoreCase(split[0]) && split.length > 1) {
                    return split[1];
                }
                try {
                    // Otherwise the last part is read as a numeric download id; if it isn't a
                    // number, the method returns null.
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(split[split.length - 1]));
                    return getDataColumn(context, contentUri, null, null);
                } catch (NumberFormatException e) {
                    return null;
                }
            } else if ("com.android.providers.media.documents".equals(uri.getAuthority()) && split.length > 1) {
                Uri contentUri = null;
                if ("image".equals(split[0])) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(split[0])) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(split[0])) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                // The media row is looked up by _id, with the id passed as a selection argument;
                // any media type other than image, video or audio gives null.
                return contentUri == null ? null : getDataColumn(context, contentUri, "_id=?", new String[]{split[1]});
            }
            return null;
        }
        // A content Uri that is not a document Uri goes straight to the DATA column lookup.
        return getDataColumn(context, uri, null, null);
    }

    /**
     * Queries only the DATA column and reads the first row. It returns null when there is no
     * cursor, no row or no such column, or when the query throws. Try-with-resources closes the
     * cursor.
     */
    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(projection[0]);
                return index < 0 ? null : cursor.getString(index);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // Copies a picked file into the cache directory, under its own name
    public static File copyToCache(Context context, Uri uri) throws Exception {
        // Uses the Uri's last segment as the file name only when it contains a dot; otherwise it
        // falls back to file.jpg, whatever the content is.
        String name = uri.getLastPathSegment();
        if (name == null || !name.contains(".")) {
            name = "file.jpg";
        }
        // Keeps only the text after the last slash, since a decoded last segment can still hold
        // one: primary:Pictures/a.png becomes a.png. A cached file with the same name is
        // overwritten.
        File file = new File(context.getCacheDir(), name.substring(name.lastIndexOf("/") + 1));
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            try (OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                // Copies in 8 KB chunks until read returns -1 at the end of the stream; with a
                // non-empty buffer, read never returns 0.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            } catch (Exception e) {
                // A failed copy deletes the partial file before rethrowing, so no half-written
                // file is left under that name.
                file.delete();
                throw e;
            }
        }
        return file;
    }
}
