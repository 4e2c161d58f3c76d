package mmfile;

import com.mm.mmfile.core.FileWriteConfig;

/**
 * Stand-in for the MMFile library's strategy (mmfile.MMFileStrategy): one log file setting, the
 * business types written to it (businessKeys) and its upload settings (tag).
 */
public class MMFileStrategy {
    public FileWriteConfig config;
    public String[] businessKeys;
    public MMFileConfig2 tag;
}
