package com.valvira.yimei.ui.home.bean;

public class WikiHomeBean {
    public static class KnowNodeVosBean {
        public static class ChildrenBeanX {
            public static class ChildrenBean {
            }
        }
    }
    public static class WikiVosBean {
        public static class JsonDataBean {
        }
    }
}
