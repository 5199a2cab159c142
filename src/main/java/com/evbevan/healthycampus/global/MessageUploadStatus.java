/*
 * Names four upload states, default, uploading, finished and failed, as instances wrapping tags 0
 * to 3 that toInt reads back.
 */
package com.evbevan.healthycampus.global;

public class MessageUploadStatus {
    public static MessageUploadStatus MESSAGE_STATUS_DEFAULT = new MessageUploadStatus(0);
    public static MessageUploadStatus MESSAGE_STATUS_UPLOADING = new MessageUploadStatus(1);
    public static MessageUploadStatus MESSAGE_STATUS_UPLOAD_FINISHED = new MessageUploadStatus(2);
    public static MessageUploadStatus MESSAGE_STATUS_UPLOAD_FAILED= new MessageUploadStatus(3);

    private int tag = 0;
    public MessageUploadStatus(int tag){
        this.tag = tag;
    }
    public int toInt() {
        return tag;
    }
    /**
     * Lists the states in tag order, so MessageUploadStatuss[3] is MESSAGE_STATUS_UPLOAD_FAILED.
     */
    public static final MessageUploadStatus MessageUploadStatuss[] = {
            MESSAGE_STATUS_DEFAULT,
            MESSAGE_STATUS_UPLOADING,
            MESSAGE_STATUS_UPLOAD_FINISHED,
            MESSAGE_STATUS_UPLOAD_FAILED
    };
}
