/*
 * Response bean for beauty projects grouped by category. data holds one DataBean per group, with
 * the group's name, a sortLetters value and its list of ProjectBean entries. Each ProjectBean has
 * an id, a name and an integer price. The nested classes are Serializable, and sortLetters is the
 * only value with a setter, so it is the one field a caller can fill after parsing.
 */
package com.ixnelia.beauty.network.bean;

import com.ixnelia.beauty.base.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 美容项目，按分类分组
 */
public class Project extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String name;
        /**
         * The only field here with a setter, so its value can come from the caller rather than
         * from parsing.
         */
        private String sortLetters;
        private List<ProjectBean> projectInfos;

        public String getName() {
            return name;
        }

        public String getSortLetters() {
            return sortLetters;
        }

        public void setSortLetters(String sortLetters) {
            this.sortLetters = sortLetters;
        }

        public List<ProjectBean> getProjectInfos() {
            return projectInfos;
        }
    }

    public static class ProjectBean implements Serializable {

        private String id;
        private String name;
        /**
         * Kept as an int, unlike the String amounts in the other beans.
         */
        private int price;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getPrice() {
            return price;
        }
    }
}
