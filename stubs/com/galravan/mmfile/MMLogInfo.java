// Stand-in for the vendor log-file library's common header (types and info text written first in each file).
package com.galravan.mmfile;

import java.util.List;

public class MMLogInfo {
    public final List<String> types;
    public final String info;

    public MMLogInfo(List<String> types, String info) {
        this.types = types;
        this.info = info;
    }
}
