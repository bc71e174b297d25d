/*
 * Holds parallel lists of banner image addresses and tip texts.
 */
package com.valvira.yimei.ui.mall.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * BGABanner 的数据：图片地址和对应提示文字
 */
public class BannerModel {

    public List<String> imgs = new ArrayList<>();
    public List<String> tips = new ArrayList<>();

    /**
     * Appends to both lists so that index i pairs imgs with tips.
     */
    public void add(String img, String tip) {
        imgs.add(img);
        tips.add(tip);
    }
}
