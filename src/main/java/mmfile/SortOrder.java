/*
 * Sort direction for file timestamps; FileNameComparator treats NONE like FLASHBACK.
 */
package mmfile;

public enum SortOrder {
    POSITIVE,                                   //按时间戳由小到大
    FLASHBACK,                                  //按时间戳由大到小
    NONE
}
