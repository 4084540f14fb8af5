/*
 * Describes one image or video found on disk: name, path, size, type tag, checked state and
 * optional image metadata held as strings. For videos, SearchImgAndVideoThread puts a thumbnail
 * JPEG in PATH and the video itself in VideoPath.
 */
package com.cy.cyphonecoverapp.BusinessLayer.bean;

import com.cy.cyphonecoverapp.utils.ImageUtils;

public class RestoreBeanBusi {


    /**
     * Random six-digit id from 100000 to 999999. Math.random() in [0,1) times 9 plus 1 gives
     * [1,10), which is then multiplied by 100000 and truncated to int.
     */
    private String _id="" + (int) ((Math.random() * 9 + 1) * 100000);

    private String NAME;
    private String PATH;

    private long Tag_ImgSize;
    private String DataType;// 判断是否是图片或是视频   { "img","video"}
    private boolean IsCheck = false; // 是否选中

    private String VideoPath;  // 视频本地播放
    private String TAG_IMAGE_WIDTH; // 图像的宽度
    private String TAG_IMAGE_LENGTH; // 图像的高度
    private String TAG_DATETIME;  // 拍摄的时间


    public void set_id(String _id) {
        this._id = _id;
    }

    public String get_id() {
        return _id;
    }

    public void setTag_ImgSize(long tag_ImgSize) {
        Tag_ImgSize = tag_ImgSize;
    }

    public long getTag_ImgSize() {
        return Tag_ImgSize;
    }

    public void setCheck(boolean check) {
        IsCheck = check;
    }

    public boolean getCheck() {
        return IsCheck;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public String getPATH() {
        return PATH;
    }

    public void setPATH(String PATH) {
        this.PATH = PATH;
    }

    public void setDataType(String DataType) {
        this.DataType = DataType;
    }

    public String getDataType() {
        return this.DataType;
    }

    public void setVideoPath(String videoPath) {
        VideoPath = videoPath;
    }

    public String getVideoPath() {
        return VideoPath;
    }

    public String getTAG_DATETIME() {
        return TAG_DATETIME;
    }

    public void setTAG_DATETIME(String TAG_DATETIME) {
        this.TAG_DATETIME = TAG_DATETIME;
    }

    public String getTAG_IMAGE_LENGTH() {
        return TAG_IMAGE_LENGTH;
    }

    public void setTAG_IMAGE_LENGTH(String TAG_IMAGE_LENGTH) {
        this.TAG_IMAGE_LENGTH = TAG_IMAGE_LENGTH;
    }

    public String getTAG_IMAGE_WIDTH() {
        return TAG_IMAGE_WIDTH;
    }

    public void setTAG_IMAGE_WIDTH(String TAG_IMAGE_WIDTH) {
        this.TAG_IMAGE_WIDTH = TAG_IMAGE_WIDTH;
    }

    public String getNameNoPostfix(){
        // Takes the text before the first dot, so "a.b.jpg" gives "a".
        String[] split = NAME.split("\\.");
        return split[0];
    }

    public String getNameSuffix(){
        String name = getNAME();
        // With no dot, i is -1 and substring(0) returns the whole name, so "README" gives
        // "README", while "a.b.jpg" gives "jpg".
        int i = name.lastIndexOf(".");
        return name.substring(i+1);
    }

    public long getFile_Size(){
        // Measured from PATH on every call, so for a video this is the thumbnail's size, not the
        // video's.
        return ImageUtils.getAutoFileOrFilesSize(getPATH());
    }
}
