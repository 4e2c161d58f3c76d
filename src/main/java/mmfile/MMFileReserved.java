package mmfile;

/**
 * 占位类，用作 MMFileConfig2 的构造参数
 */
public class MMFileReserved {
}
