/*
 * Models a category with an int id, a name and a list of Photo entries; every field on both levels
 * has a getter and setter, so instances are built and changed in place rather than only read. It
 * is neither Serializable nor a BaseBean.
 */
package com.ixnelia.beauty.network.bean;

import java.util.List;

/**
 * 资料图片分类：分类图标、名称和其下各类图片
 */
public class PictureOption {

    private int photoId;
    private String name;
    private List<Photo> list;

    public int getPhotoId() {
        return photoId;
    }

    public void setPhotoId(int photoId) {
        this.photoId = photoId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Photo> getList() {
        return list;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through getList.
     */
    public void setList(List<Photo> list) {
        this.list = list;
    }

    /**
     * 一类图片：optionStatus 1 为必传，photoNum 为已上传张数
     */
    public static class Photo {

        private int optionStatus;
        private String photoName;
        private int photoCode;
        /**
         * photoNum defaults to 0 and is set apart from any list of uploads, so keeping it in step
         * is left to whoever calls setPhotoNum.
         */
        private int photoNum;

        public int getOptionStatus() {
            return optionStatus;
        }

        public void setOptionStatus(int optionStatus) {
            this.optionStatus = optionStatus;
        }

        public String getPhotoName() {
            return photoName;
        }

        public void setPhotoName(String photoName) {
            this.photoName = photoName;
        }

        public int getPhotoCode() {
            return photoCode;
        }

        public void setPhotoCode(int photoCode) {
            this.photoCode = photoCode;
        }

        public int getPhotoNum() {
            return photoNum;
        }

        public void setPhotoNum(int photoNum) {
            this.photoNum = photoNum;
        }
    }
}
