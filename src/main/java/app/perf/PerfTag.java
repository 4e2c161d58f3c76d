package app.perf;

/**
 * 空的标记类，作为 PerfStats 构造参数的类型
 */
public class PerfTag {
}
