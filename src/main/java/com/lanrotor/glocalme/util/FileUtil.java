/*
 * Small UTF-8 file helpers built on two private primitives: readAll drains a stream into memory,
 * and write creates the parent folders and then writes the bytes. Reading a file returns null on
 * failure. Saving into the cache dir and copying a raw resource swallow every IOException after
 * logging it, so callers cannot tell whether a write happened. Every stream is opened in
 * try-with-resources, so it is closed on both success and failure.
 */
package com.lanrotor.glocalme.util;

import android.content.Context;
import android.support.annotation.RawRes;

import com.lanrotor.glocalme.model.util.ContextKeeper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;

public class FileUtil {
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * Returns null when the file can't be read.
     */
    public static String readFileToString(String absolutePath) {
        try (InputStream in = new FileInputStream(absolutePath)) {
            return new String(readAll(in), UTF_8);
        } catch (IOException e) {
            LogUtil.d(e);
            // A missing file counts as a failure too, because FileNotFoundException is an
            // IOException.
            return null;
        }
    }

    /**
     * Writes content to a path relative to the app's cache dir, creating its folders.
     */
    public static void saveFile(String content, String pathRelativeToCacheDir) {
        // The path is resolved under getCacheDir(). For example, "json/a.txt" becomes
        // <cache>/json/a.txt, and the json folder is created by write.
        File file = new File(ContextKeeper.getAppCtx().getCacheDir(), pathRelativeToCacheDir);
        write(content.getBytes(UTF_8), file);
    }

    public static void copyRawDataToSdcard(Context context, @RawRes int rawId, String absDestPath) {
        try (InputStream in = context.getResources().openRawResource(rawId)) {
            // The whole resource is read first, so a read failure skips the write and leaves no
            // partial file.
            write(readAll(in), new File(absDestPath));
        } catch (IOException e) {
            LogUtil.d(e);
        }
    }

    private static void write(byte[] data, File file) {
        // mkdirs returns false when the folders already exist, so its result is not checked. If
        // creating them really failed, the FileOutputStream below throws and the error is logged.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(data);
        } catch (IOException e) {
            LogUtil.d(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Copies the stream in 8 KB chunks. read returns -1 at end of stream, and only the n bytes
        // filled in each pass are kept.
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
