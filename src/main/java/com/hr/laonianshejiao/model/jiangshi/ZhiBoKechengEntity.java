/*
 * Models a four-level tree under data: a DataBean holds a list of DataBean2, each DataBean2 holds
 * oneSections of JieBean, and each JieBean holds twoSections of ZiBean. Each list reference stays
 * null until its setter runs, so walking the tree needs a null check at every level. ZiBean also
 * serves as the list item of ShuangYuesEntity and ZhiBoRenYiEntity, so its shape is shared with
 * those wrappers.
 */
package com.hr.laonianshejiao.model.jiangshi;

import com.hr.laonianshejiao.model.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class ZhiBoKechengEntity extends BaseEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Holds only the top-level list, and getList returns the stored reference itself, so a
     * caller's edits change this object.
     */
    public static class DataBean implements Serializable {

        private List<DataBean2> list;

        public List<DataBean2> getList() {
            return list;
        }

        public void setList(List<DataBean2> list) {
            this.list = list;
        }
    }

    /**
     * Declared beside DataBean, not inside it; each entry has its own name and courseName plus a
     * nested section list.
     */
    public static class DataBean2 implements Serializable {

        /**
         * courseName and name are separate Strings set independently, and nothing here keeps them
         * in step.
         */
        private String courseName;
        private String cover;
        /**
         * flag and id read 0 when never set.
         */
        private int flag;
        private int id;
        private String name;
        /**
         * Null until setOneSections runs, even when the other fields are filled.
         */
        private List<JieBean> oneSections;

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<JieBean> getOneSections() {
            return oneSections;
        }

        public void setOneSections(List<JieBean> oneSections) {
            this.oneSections = oneSections;
        }
    }

    /**
     * Middle level of the tree, made of an id, a titleLevel string and the twoSections list of
     * ZiBean items.
     */
    public static class JieBean implements Serializable {

        private int id;
        /**
         * ZiBean has its own titleLevel field; the two are independent, and nothing here copies
         * one into the other.
         */
        private String titleLevel;
        /**
         * Null until setTwoSections runs.
         */
        private List<ZiBean> twoSections;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitleLevel() {
            return titleLevel;
        }

        public void setTitleLevel(String titleLevel) {
            this.titleLevel = titleLevel;
        }

        public List<ZiBean> getTwoSections() {
            return twoSections;
        }

        public void setTwoSections(List<ZiBean> twoSections) {
            this.twoSections = twoSections;
        }
    }

    /**
     * Leaf item of the tree and the list item of ShuangYuesEntity and ZhiBoRenYiEntity, so a field
     * change here changes all three shapes.
     */
    public static class ZiBean implements Serializable {

        /**
         * channelStatus, screenStatus and showStatus are separate ints with no range checks, and
         * each reads 0 when unset.
         */
        private int channelStatus;
        private String cover;
        /**
         * A ZiBean holds no reference to the JieBean or DataBean2 that contains it, so when read
         * from a flat list, its own fields such as curriculumId are all it carries.
         */
        private int curriculumId;
        private int flag;
        /**
         * forecastTime and startTime are kept as Strings; this class neither parses them as dates
         * nor checks their order.
         */
        private String forecastTime;
        private String headimg;
        private int id;
        private String name;
        private String nickname;
        /**
         * playbackCut is the only long field in these models, so keep it long when copying: a cast
         * to int wraps values above 2147483647, turning 3000000000 into -1294967296.
         */
        private long playbackCut;
        /**
         * popularity and sort are ints that read 0 when never set.
         */
        private int popularity;
        private int screenStatus;
        private int showStatus;
        private int sort;
        private String startTime;
        private String titleLevel;
        /**
         * type is an int with no range check, so any value that is set is kept.
         */
        private int type;
        private int userId;
        /**
         * videoUrl, like cover, is a String stored as given.
         */
        private String videoUrl;

        public int getChannelStatus() {
            return channelStatus;
        }

        public void setChannelStatus(int channelStatus) {
            this.channelStatus = channelStatus;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public int getCurriculumId() {
            return curriculumId;
        }

        public void setCurriculumId(int curriculumId) {
            this.curriculumId = curriculumId;
        }

        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public String getForecastTime() {
            return forecastTime;
        }

        public void setForecastTime(String forecastTime) {
            this.forecastTime = forecastTime;
        }

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public long getPlaybackCut() {
            return playbackCut;
        }

        public void setPlaybackCut(long playbackCut) {
            this.playbackCut = playbackCut;
        }

        public int getPopularity() {
            return popularity;
        }

        public void setPopularity(int popularity) {
            this.popularity = popularity;
        }

        public int getScreenStatus() {
            return screenStatus;
        }

        public void setScreenStatus(int screenStatus) {
            this.screenStatus = screenStatus;
        }

        public int getShowStatus() {
            return showStatus;
        }

        public void setShowStatus(int showStatus) {
            this.showStatus = showStatus;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getTitleLevel() {
            return titleLevel;
        }

        public void setTitleLevel(String titleLevel) {
            this.titleLevel = titleLevel;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }
    }
}
