/*
 * Resolves a content Uri to a filesystem path string by querying a content provider and reading
 * the media DATA column from the first row. Four static variants differ only in how they query: a
 * direct ContentResolver query, a document-id lookup in the external files table, a CursorLoader,
 * and a plain context query. Each call is independent and shares no state with the others.
 */
package com.alsania.apputil;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import androidx.loader.content.CursorLoader;

public class GetRealPathUtil {

    public static String getRealPathFromUriCamera(ContentResolver resolver, Uri contentUri){
        String Img_path = "";
        // All columns are requested because the projection is null, and only the first row is
        // read. A null or empty cursor leaves the result as an empty string.
        Cursor cursor = resolver.query(contentUri, null, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                // Both branches read the DATA path column of the same first row.
                if(contentUri == MediaStore.Images.Media.EXTERNAL_CONTENT_URI ||
                        contentUri == MediaStore.Audio.Media.EXTERNAL_CONTENT_URI ||
                        contentUri == MediaStore.Video.Media.EXTERNAL_CONTENT_URI){
                    int collumn_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    Img_path = cursor.getString(collumn_index);
                } else {
                    int column_index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                    Img_path = cursor.getString(column_index);
                }
            }
            cursor.close();
        }
        return Img_path;
    }

    public static String getRealPathFromURI_API19(Context context, Uri uri){
        // A document id has the form type:rawId. For example, "image:42" splits into
        // ["image","42"], and 42 becomes the _ID matched in the external files table. An id
        // without a colon returns an empty string without querying.
        String id = DocumentsContract.getDocumentId(uri);
        String[] split = id.split(":");
        if (split.length < 2) return "";
        id = split[1];
        String[] column = { MediaStore.Images.Media.DATA };
        String sel = MediaStore.Images.Media._ID + "=?";
        Cursor cursor = context.getContentResolver().query(MediaStore.Files.getContentUri("external"), column, sel, new String[]{ id }, null);
        String filePath = "";
        int columnIndex = cursor.getColumnIndex(column[0]);
        if(cursor.moveToFirst()) filePath = cursor.getString(columnIndex);
        cursor.close();
        return filePath;
    }

    public static String getRealPathFromURI_API11to18(Context context, Uri contentUri){
        String[] proj = { MediaStore.Images.Media.DATA };
        String result = null;

        // loadInBackground runs the query synchronously on the calling thread and returns its
        // cursor. A null cursor leaves the result null rather than empty.
        CursorLoader cursorLoader = new CursorLoader(context, contentUri, proj, null, null, null);
        Cursor cursor = cursorLoader.loadInBackground();

        if(cursor != null){
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            result = cursor.getString(column_index);
        }
        return result;
    }

    public static String getRealPathFromURI_BelowAPI11(Context context, Uri contentUri){
        String[] proj = { MediaStore.Images.Media.DATA };
        Cursor cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
        // getColumnIndexOrThrow throws IllegalArgumentException if the provider has no DATA
        // column. The value from the first row is returned.
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
        cursor.moveToFirst();
        return cursor.getString(column_index);
    }
}
