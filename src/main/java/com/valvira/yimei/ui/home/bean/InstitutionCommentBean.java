package com.valvira.yimei.ui.home.bean;

public class InstitutionCommentBean {
    public static class CommentTagBean {
    }
}
