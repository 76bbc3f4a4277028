/*
 * Looks up a device maker's name by MAC address in a SQLite table bundled as an asset. The
 * constructor copies the database from assets into the app's database directory on first use, then
 * opens it. getCompanyByMac queries the mac2producer table for an exact match. After close,
 * lookups return null.
 */
package com.lanrotor.glocalme.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class MacCompanyMapHelper {
    private static final String dbName = "maclist.sqlite";
    private static final String dbPath = "/data/data/com.lanrotor.glocalme/";
    private static final String tableName = "mac2producer";
    private SQLiteDatabase database;

    public MacCompanyMapHelper(Context context) {
        database = SQLiteDatabase.openOrCreateDatabase(getDatebaseFile(context), null);
    }

    public synchronized void close() {
        if (database != null)
            database.close();
    }

    public String getCompanyByMac(String mac) {
        String result = null;
        // A null MAC or a closed database gives null instead of an exception.
        if (mac == null || database == null || !database.isOpen()) {
            return null;
        }
        try {
            // Exact match on the mac column, so the caller must pass the MAC in the same format
            // and case as the stored rows.
            Cursor cursor = database.query(
                    tableName,
                    new String[]{"producer"},
                    "mac=?",
                    new String[]{mac},
                    null,
                    null,
                    null);
            if (cursor != null) {
                // Only the first matching row is read; no match leaves result null.
                if (cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex("producer");
                    result = cursor.getString(columnIndex);
                }
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private File getDatebaseFile(Context context) {
        // An existing file is reused as it is, so once the database has been copied, the asset is
        // not copied over it again.
        File file = context.getDatabasePath(dbName);
        if (file.exists())
            return file;
        try {
            // 首次使用时从 assets 拷贝数据库
            InputStream inputStream = context.getAssets().open(dbName);
            File parentFile = file.getParentFile();
            // Creates the database directory, which may not exist before the app's first database
            // is written.
            if (parentFile != null && !parentFile.exists()) {
                parentFile.mkdirs();
            }
            OutputStream outputStream = new FileOutputStream(file);
            byte[] buf = new byte[1024];
            int len;
            // Copies in chunks of up to 1024 bytes until read returns -1 at end of stream.
            while ((len = inputStream.read(buf)) > 0) {
                outputStream.write(buf, 0, len);
            }
            outputStream.flush();
            outputStream.close();
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }
}
