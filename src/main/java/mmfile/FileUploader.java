/*
 * Single-method contract that uploads a file and returns a boolean.
 */
package mmfile;

import java.io.File;

/**
 * 文件上传器
 */
public interface FileUploader {
    boolean upload(File file);
}
