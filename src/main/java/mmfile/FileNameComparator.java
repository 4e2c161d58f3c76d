/*
 * Orders files by a numeric timestamp cut from each name between startIndex and endIndex. The
 * order is ascending for POSITIVE and descending for any other order. Ties are broken by the
 * integer between suffixStart and the first ".xlog", in the same direction, and a missing suffix
 * counts as 0. Any parse or substring failure is logged and the pair is treated as equal.
 */
package mmfile;

import java.io.File;
import java.util.Comparator;

import app.media.util.MediaUtils;

public final class FileNameComparator implements Comparator<File> {
    public final int startIndex;
    public final int endIndex;
    public final SortOrder order;
    public final int suffixStart;

    public FileNameComparator(int startIndex, int endIndex, SortOrder order, int suffixStart) {
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.order = order;
        this.suffixStart = suffixStart;
    }

    @Override
    public int compare(File o1, File o2) {
        String fName1 = o1.getName();
        String fName2 = o2.getName();
        long tStamp1;
        long tStamp2;
        try {
            tStamp1 = Long.parseLong(fName1.substring(startIndex, endIndex));
            tStamp2 = Long.parseLong(fName2.substring(startIndex, endIndex));
        } catch (Throwable e) {
            MediaUtils.logError("MMFile", e);
            return 0;
        }
        long result;
        if (this.order == SortOrder.POSITIVE) {
            // For example, timestamps 1700 and 1650 under POSITIVE give 50, and signum turns that
            // into 1, so the first file sorts after.
            result = tStamp1 - tStamp2;
        } else {
            result = tStamp2 - tStamp1;
        }
        // 时间戳相同时按文件序号比较
        if (result == 0) {
            try {
                int idx1 = fName1.indexOf(".xlog");
                int idx2 = fName2.indexOf(".xlog");
                int suffix1 = 0;
                int suffix2 = 0;
                // If ".xlog" is absent, idx1 is -1, so for any non-negative suffixStart this is
                // false and the suffix stays 0.
                if (suffixStart < idx1) {
                    suffix1 = Integer.parseInt(fName1.substring(suffixStart, idx1));
                }
                if (suffixStart < idx2) {
                    suffix2 = Integer.parseInt(fName2.substring(suffixStart, idx2));
                }
                if (this.order == SortOrder.POSITIVE) {
                    // For example, "…_3.xlog" against "…_12.xlog" gives 3 - 12 = -9, so suffix 3
                    // sorts first.
                    return suffix1 - suffix2;
                } else {
                    return suffix2 - suffix1;
                }
            } catch (Exception e) {
                MediaUtils.logError("MMFile", e);
                return 0;
            }
        }
        // 只取差值的符号，避免转 int 时溢出
        return Long.signum(result);
    }
}
