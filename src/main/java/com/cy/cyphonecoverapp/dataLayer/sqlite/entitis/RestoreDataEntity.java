/*
 * Data holder for one backed-up image or video row, read and written through RestoreDataEntityDao.
 * It has a full constructor, a no-argument constructor, and a getter and setter per field.
 */
package com.cy.cyphonecoverapp.dataLayer.sqlite.entitis;

/**
 * 类说明:备份数据表
 */
public class RestoreDataEntity {


    /**
     * Row key. RestoreDataDaoOperation.saveData replaces the row holding this value, and
     * deleteByKeyData removes rows by it.
     */
    private long _id;

    private String NAME;//名称
    /**
     * For image rows, insertData skips the insert when a stored row already has the same PATH.
     */
    private String PATH;//图片路径
    /**
     * For video rows, insertData uses this path instead for its duplicate check.
     */
    private String VideoPath;//视频路径
    /**
     * Compared with ConstStr.imgType and ConstStr.videoType to pick the duplicate check; any other
     * value is inserted without one.
     */
    private String DataType;//类型(img/video)
    private boolean IsCheck;//是否选中
    private String TAG_DATETIME;//时间
    /**
     * Height and width are kept as strings, not numbers.
     */
    private String TAG_IMAGE_LENGTH;//高
    private String TAG_IMAGE_WIDTH;//宽
    private long Tag_ImgSize;//图片大小

    public RestoreDataEntity(long _id, String NAME, String PATH, String VideoPath,
                             String DataType, boolean IsCheck, String TAG_DATETIME,
                             String TAG_IMAGE_LENGTH, String TAG_IMAGE_WIDTH,
                             long Tag_ImgSize) {
        this._id = _id;
        this.NAME = NAME;
        this.PATH = PATH;
        this.VideoPath = VideoPath;
        this.DataType = DataType;
        this.IsCheck = IsCheck;
        this.TAG_DATETIME = TAG_DATETIME;
        this.TAG_IMAGE_LENGTH = TAG_IMAGE_LENGTH;
        this.TAG_IMAGE_WIDTH = TAG_IMAGE_WIDTH;
        this.Tag_ImgSize = Tag_ImgSize;
    }

    /**
     * Leaves every field at its default: null strings, false, and 0 for _id and the size.
     */
    public RestoreDataEntity() {
    }

    public long get_id() {
        return this._id;
    }

    public void set_id(long _id) {
        this._id = _id;
    }

    public String getNAME() {
        return this.NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public String getPATH() {
        return this.PATH;
    }

    public void setPATH(String PATH) {
        this.PATH = PATH;
    }

    public String getVideoPath() {
        return this.VideoPath;
    }

    public void setVideoPath(String VideoPath) {
        this.VideoPath = VideoPath;
    }

    public String getDataType() {
        return this.DataType;
    }

    public void setDataType(String DataType) {
        this.DataType = DataType;
    }

    public boolean getIsCheck() {
        return this.IsCheck;
    }

    public void setIsCheck(boolean IsCheck) {
        this.IsCheck = IsCheck;
    }

    public String getTAG_DATETIME() {
        return this.TAG_DATETIME;
    }

    public void setTAG_DATETIME(String TAG_DATETIME) {
        this.TAG_DATETIME = TAG_DATETIME;
    }

    public String getTAG_IMAGE_LENGTH() {
        return this.TAG_IMAGE_LENGTH;
    }

    public void setTAG_IMAGE_LENGTH(String TAG_IMAGE_LENGTH) {
        this.TAG_IMAGE_LENGTH = TAG_IMAGE_LENGTH;
    }

    public String getTAG_IMAGE_WIDTH() {
        return this.TAG_IMAGE_WIDTH;
    }

    public void setTAG_IMAGE_WIDTH(String TAG_IMAGE_WIDTH) {
        this.TAG_IMAGE_WIDTH = TAG_IMAGE_WIDTH;
    }

    public long getTag_ImgSize() {
        return this.Tag_ImgSize;
    }

    public void setTag_ImgSize(long Tag_ImgSize) {
        this.Tag_ImgSize = Tag_ImgSize;
    }


}
