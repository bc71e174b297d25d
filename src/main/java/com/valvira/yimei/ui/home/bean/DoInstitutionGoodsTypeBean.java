/*
 * Collects filter values for an institution goods request and turns them into a parameter map. The
 * constructor snapshots the saved device coordinates, so a location stored later is not seen by an
 * existing instance.
 */
package com.valvira.yimei.ui.home.bean;

import com.valvira.yimei.http.MapHelper;
import com.valvira.yimei.utils.SPUtils;
import com.valvira.yimei.utils.StringUtils;

import java.io.Serializable;
import java.util.Map;

/**
 * 机构商品列表的筛选条件，由 getMap 转成请求参数
 */
public class DoInstitutionGoodsTypeBean implements Serializable {
    // 项目id
    private String projectId;
    // 一级分类id
    private String classOneId;
    private String lng;
    private String lat;

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setClassOneId(String classOneId) {
        this.classOneId = classOneId;
    }

    public DoInstitutionGoodsTypeBean() {
        // When no location has been saved, the empty defaults are still sent as lng and lat rather
        // than being left out.
        lng = SPUtils.getString("MY_DEVICE_LOCATION_LONGITUDE", "");
        lat = SPUtils.getString("MY_DEVICE_LOCATION_LATITUDE", "");
    }

    /**
     * lng、lat 总是带上，projectId、classOneId 有内容时才带
     */
    public Map<String, String> getMap() {
        MapHelper.MapBuilder mapBuilder = new MapHelper().params("lng", lng);
        mapBuilder.param("lat", lat);
        // For example, projectId "12" with classOneId null gives a map with lng, lat and projectId
        // only.
        if (StringUtils.isNotEmpty(projectId)) {
            mapBuilder.param("projectId", projectId);
        }
        if (StringUtils.isNotEmpty(classOneId)) {
            mapBuilder.param("classOneId", classOneId);
        }
        return mapBuilder.build();
    }
}
