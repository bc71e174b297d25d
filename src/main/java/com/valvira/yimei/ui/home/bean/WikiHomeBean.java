/*
 * Data for the encyclopedia home screen in two parts: a three-level category tree and a list of
 * banner pages. The tree runs from KnowNodeVosBean, which has a name and an icon, through
 * ChildrenBeanX to ChildrenBean, the only level that carries a classId. Each banner page,
 * WikiVosBean, has an image and a list of name and URL entries. Only the banner types implement
 * Serializable, so only they can be passed where a Serializable is required.
 */
package com.valvira.yimei.ui.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 美丽百科首页（URL_KNOW_GET）
 */
public class WikiHomeBean {
    /**
     * Top-level categories, null when not set; the getter returns this same list object, so edits
     * to it change the bean.
     */
    private List<KnowNodeVosBean> knowNodeVos;
    /**
     * Banner pages, null when not set.
     */
    private List<WikiVosBean> wikiVos;

    public List<KnowNodeVosBean> getKnowNodeVos() {
        return knowNodeVos;
    }

    public void setKnowNodeVos(List<KnowNodeVosBean> knowNodeVos) {
        this.knowNodeVos = knowNodeVos;
    }

    public List<WikiVosBean> getWikiVos() {
        return wikiVos;
    }

    public void setWikiVos(List<WikiVosBean> wikiVos) {
        this.wikiVos = wikiVos;
    }

    /**
     * 一级分类
     */
    public static class KnowNodeVosBean {
        private String className;
        private String classIconUrl;
        /**
         * Every level names its list children, so walking from a top category to the leaves that
         * carry classId means calling getChildren() twice.
         */
        private List<ChildrenBeanX> children;

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public String getClassIconUrl() {
            return classIconUrl;
        }

        public void setClassIconUrl(String classIconUrl) {
            this.classIconUrl = classIconUrl;
        }

        public List<ChildrenBeanX> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBeanX> children) {
            this.children = children;
        }

        /**
         * 二级分类
         */
        public static class ChildrenBeanX {
            private String className;
            private List<ChildrenBean> children;

            public String getClassName() {
                return className;
            }

            public void setClassName(String className) {
                this.className = className;
            }

            public List<ChildrenBean> getChildren() {
                return children;
            }

            public void setChildren(List<ChildrenBean> children) {
                this.children = children;
            }

            /**
             * 三级分类，点击打开百科页
             */
            public static class ChildrenBean {
                /**
                 * Only tree level with an id; it is a plain int, so a missing id reads 0, and it
                 * has the same field pair as WikiSearchItemBean.
                 */
                private int classId;
                private String className;

                public int getClassId() {
                    return classId;
                }

                public void setClassId(int classId) {
                    this.classId = classId;
                }

                public String getClassName() {
                    return className;
                }

                public void setClassName(String className) {
                    this.className = className;
                }
            }
        }
    }

    /**
     * 顶部 banner 一页
     */
    public static class WikiVosBean implements Serializable {
        private String imageUrl;
        /**
         * JsonDataBean must stay Serializable too, or serializing a WikiVosBean fails on this
         * list.
         */
        private List<JsonDataBean> jsonData;

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public List<JsonDataBean> getJsonData() {
            return jsonData;
        }

        public void setJsonData(List<JsonDataBean> jsonData) {
            this.jsonData = jsonData;
        }

        public static class JsonDataBean implements Serializable {
            private String wikiName;
            private String wikiUrl;

            public String getWikiName() {
                return wikiName;
            }

            public void setWikiName(String wikiName) {
                this.wikiName = wikiName;
            }

            public String getWikiUrl() {
                return wikiUrl;
            }

            public void setWikiUrl(String wikiUrl) {
                this.wikiUrl = wikiUrl;
            }
        }
    }
}
