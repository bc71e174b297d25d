/*
 * Collects filter values for an institution query and turns them into a parameter map through
 * MapHelper. The constructor seeds lng and lat from SPUtils, setters then adjust the filters, and
 * getMap builds the map. The location pair is always written, while the other four filters are
 * added only when they pass their own checks.
 */
package com.valvira.yimei.ui.home.bean;

import com.valvira.yimei.http.MapHelper;
import com.valvira.yimei.utils.SPUtils;
import com.valvira.yimei.utils.StringUtils;

import java.io.Serializable;
import java.util.Map;

public class DoGoodInstitutionBean implements Serializable {

    //    机构分类id
    private String classOneId;
    //    省份id
    private int provinceId;
    //    城市id
    private String cityId;
    //    机构类型
    private int institutionType;
    //    地图定位
    private String lng;
    private String lat;

    /**
     * The coordinates are read once here, with "" passed as the default. A location saved
     * afterwards is not seen by an instance that already exists, unless setLng and setLat are
     * called.
     */
    public DoGoodInstitutionBean() {
        lng = SPUtils.getString("MY_DEVICE_LOCATION_LONGITUDE", "");
        lat = SPUtils.getString("MY_DEVICE_LOCATION_LATITUDE", "");
    }

    /**
     * Starts the builder with params for lng, adds the rest with param, and returns build().
     * Example: cityId "12", classOneId null, provinceId 0 and institutionType 3 give lng, lat,
     * cityId=12 and institutionType=3.
     */
    public Map getMap() {
        MapHelper.MapBuilder mapBuilder = new MapHelper()
                .params("lng", lng);
        mapBuilder.param("lat", lat);
        if (StringUtils.isNotEmpty(cityId)) {
            mapBuilder.param("cityId", cityId + "");
        }
        if (StringUtils.isNotEmpty(classOneId)) {
            mapBuilder.param("classOneId", classOneId + "");
        }
        // provinceId is tested with != 0, so a negative id is still sent. institutionType must be
        // above 0 to be sent. Both use 0 as their unset value.
        if (provinceId != 0) {
            mapBuilder.param("provinceId", provinceId + "");
        }
        if (institutionType > 0) {
            mapBuilder.param("institutionType", institutionType + "");
        }
        return mapBuilder.build();
    }


    public String getClassOneId() {
        return classOneId;
    }

    public void setClassOneId(String classOneId) {
        this.classOneId = classOneId;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public int getInstitutionType() {
        return institutionType;
    }

    public void setInstitutionType(int institutionType) {
        this.institutionType = institutionType;
    }
}
