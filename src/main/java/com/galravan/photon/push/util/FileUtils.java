/*
 * Static helpers over java.io.File: UTF-8 text reads and writes, existence checks, recursive
 * delete, creating files and folders on demand, and byte copies. readFile, deleteFile, newFile and
 * getFile only forward to another method or to the File constructor.
 */
package com.galravan.photon.push.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * File reads, writes and housekeeping.
 */
public class FileUtils {

    /** The file's text. */
    public static String readString(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            // read returns -1 at end of stream, which ends the loop.
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            // The bytes are decoded once at the end, so a multi-byte character split across two
            // buffer reads still decodes correctly.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    public static String readFile(File file) throws IOException {
        return readString(file);
    }

    /** Writes the text, making the parent folder. */
    public static void writeString(File file, String text) throws IOException {
        File parent = file.getParentFile();
        // The mkdirs result is not checked; if the folder cannot be made, the FileOutputStream
        // below throws.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            // Null text writes an empty file; FileOutputStream truncates any old content.
            out.write(text == null ? new byte[0] : text.getBytes(StandardCharsets.UTF_8));
        }
    }

    public static boolean isFileExists(File file) {
        return file != null && file.exists();
    }

    /** An existing file that holds something. */
    public static boolean isValidFile(File file) {
        // A folder or an empty file counts as invalid.
        return file != null && file.isFile() && file.length() > 0;
    }

    /** Deletes the file, or the folder with all it holds. */
    public static boolean delete(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        // listFiles returns null for a plain file, so the loop is skipped and only the file itself
        // is deleted.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                // Children go first because a folder must be empty before it can be deleted; a
                // child's failure is not reported, but the folder's own delete then returns false.
                delete(child);
            }
        }
        return file.delete();
    }

    public static boolean deleteFile(File file) {
        return delete(file);
    }

    public static File newFile(String path) {
        return new File(path);
    }

    public static File newFile(File dir, String name) {
        return new File(dir, name);
    }

    public static File getFile(File dir, String name) {
        return new File(dir, name);
    }

    /** The file in the folder, created empty (with the folder) when missing. */
    public static File createFile(File dir, String name) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, name);
        try {
            // createNewFile returns false and leaves the file as it is when it already exists.
            file.createNewFile();
        } catch (IOException ignored) {
            // handed back as is; a caller writing to it sees the failure
        }
        return file;
    }

    /** The child folder, created when missing. */
    public static File createChildDir(File dir, String name) {
        File child = new File(dir, name);
        if (!child.exists()) {
            child.mkdirs();
        }
        return child;
    }

    public static void copyFile(File from, File to) throws IOException {
        // The target is created or truncated; its parent folder must already exist.
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
        }
    }
}
