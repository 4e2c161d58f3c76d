package app.engine.model;

/**
 * 存储数据的最小单元<br>
 */
public class Segment {
    /**
     * 数据指针
     */
    public byte[] data;
    /**
     * 数据长度
     */
    public int count;
    /**
     * step（步长）<br>
     * stride（偏置）<br>
     * Adjacent vertices are stride bytes apart
     */
    public int stride;
    /**
     * offset 偏置<br>
     * location within a vertex of this attribute, in bytes
     */
    public int offset;

    /**
     * Fields start null or zero. SetSegmentTask passes them to native unchecked.
     */
    public Segment() {

    }
}
