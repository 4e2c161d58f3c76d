/*
 * Finds the .xlog files in a folder whose names start with a module prefix and an underscore,
 * drops those dated before a cutoff day, and sorts the rest by the date and index read from fixed
 * positions in each name. It also converts between string maps and JSON with Gson.
 */
package com.galravan.photon.im.scheduler;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class LogFiles {
    /**
     * Set once by the static block; if MD5 is unavailable, the RuntimeException thrown there fails
     * initialization of the whole class.
     */
    public static MessageDigest md5Digest;

    /**
     * Orders log files named {@code <prefix>_<yyyyMMdd>_<index>.xlog}, newest first.
     */
    private static class LogFileSortByFileTime implements Comparator<File> {
        /**
         * Character offsets into a file name: the eight date digits span dateStart to dateEnd, and
         * the index runs from indexStart up to the .xlog suffix.
         */
        private int dateStart;
        private int dateEnd;
        private int indexStart;

        private LogFileSortByFileTime(int start, int end, int indexStart) {
            this.dateStart = start;
            this.dateEnd = end;
            this.indexStart = indexStart;
        }

        @Override
        public final int compare(File file1, File file2) {
            String tname1 = file1.getName();
            String tname2 = file2.getName();
            long time1 = 0;
            long time2 = 0;
            long index1 = 0;
            long index2 = 0;
            try {
                // A name too short for these offsets, or with non-digits there, throws and is
                // caught, leaving the unparsed value at 0, which sorts after any real date or
                // index.
                time1 = Long.parseLong(tname1.substring(this.dateStart, this.dateEnd));
                index1 = Long.parseLong(tname1.substring(this.indexStart, tname1.length() - ".xlog".length()));
            } catch (RuntimeException ignored) {
            }
            try {
                time2 = Long.parseLong(tname2.substring(this.dateStart, this.dateEnd));
                index2 = Long.parseLong(tname2.substring(this.indexStart, tname2.length() - ".xlog".length()));
            } catch (RuntimeException ignored) {
            }
            if (time1 != time2) {
                return time1 < time2 ? 1 : -1;
            }
            // Indexes compare as numbers, not text, so on the same day index 10 comes before index
            // 9.
            return index1 == index2 ? 0 : index1 < index2 ? 1 : -1;
        }
    }

    static {
        try {
            md5Digest = MessageDigest.getInstance("MD5");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static String mapToJson(Map<String, String> map) {
        if (map == null) {
            return null;
        }
        return new Gson().toJson(map);
    }

    public static List<File> getLogFiles(String pathName, String module, int days) {
        return listLogFiles(pathName, module, days);
    }

    /**
     * Null in gives null out; the anonymous TypeToken keeps the Map<String, String> type that
     * erasure would otherwise hide from Gson.
     */
    public static Map<String, String> jsonToMap(String json) {
        if (json == null) {
            return null;
        }
        return (Map) new Gson().fromJson(json, new TypeToken<Map<String, String>>() {
        }.getType());
    }

    /**
     * Returns null, not an empty list, when the folder is missing or empty or when no file
     * matches, so callers must check for null.
     */
    public static List<File> listLogFiles(String folderName, String filter, int days) {
        File[] files = new File(folderName).listFiles();
        if (files == null || files.length == 0) {
            PimLog.info("PIM_INFO", "没有文件，直接返回");
            return null;
        }
        // Length of the prefix plus underscore, which is where the date starts; for module im it
        // is 3, so the date is read from characters 3 to 11 and the index from 12 on.
        int j = (filter + "_").length();
        List<File> list = new ArrayList();
        for (File f : files) {
            if (f.isFile() && f.getName().endsWith(".xlog") && f.getName().startsWith(filter + "_")) {
                list.add(f);
            }
        }
        if (list.isEmpty()) {
            return null;
        }
        if (days >= 0) {
            // The cutoff day is now minus days times 24 hours, formatted in the default time zone;
            // days 0 keeps only files dated today, and a negative days skips filtering.
            String time = new SimpleDateFormat("yyyyMMdd").format(new Date(System.currentTimeMillis() - 86400000L * days));
            Iterator<File> iterator = list.iterator();
            while (iterator.hasNext()) {
                boolean expired;
                String name = iterator.next().getName();
                try {
                    // Eight-digit dates order correctly as numbers, so anything before the cutoff
                    // day is removed.
                    if (Long.parseLong(name.substring(j, j + 8)) < Long.parseLong(time)) {
                        expired = true;
                    } else {
                        expired = false;
                    }
                } catch (Throwable e) {
                    // files without a readable date are dropped as well
                    expired = true;
                }
                if (expired) {
                    iterator.remove();
                }
            }
        }
        Collections.sort(list, new LogFileSortByFileTime(j, j + 8, j + 9));
        return list;
    }
}
