// Stand-in for the vendor log-file library's uploader callback (com.galravan.mmfile).
package com.galravan.mmfile;

public interface IMMFileUploader {
    boolean upload(String logPath);
}
