package app.engine.event;

public final class DataEvent {
    /**
     * @array 数据的类型<br>
     * @data 数据内容
     */
    public String type;

    /**
     * DataEventTask sends type and payload to the director unchanged.
     */
    public String payload;
}
