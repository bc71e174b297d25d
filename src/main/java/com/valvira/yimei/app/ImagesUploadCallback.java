package com.valvira.yimei.app;

/**
 * 多图上传回调
 */

public interface ImagesUploadCallback {

    void onUploading(int progress); //上传中

    /**
     * index identifies which image in the batch this result belongs to.
     */
    void onUploadFailure(int index);//上传失败

    void onUploadSuccess(int index);//上传成功

    void onUploadFinished(String msg);//上传结束
}
