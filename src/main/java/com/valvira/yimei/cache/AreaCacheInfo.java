/*
 * ORMLite entity for table AreaCacheInfo that stores one JSON string (areaData) under a lookup
 * key, with a database-generated id. parse builds an instance from JSON through Gson. The
 * package-private no-arg constructor is used by ORMLite and by AreaCacheManager when a key has no
 * row yet.
 */
package com.valvira.yimei.cache;

import com.google.gson.Gson;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "AreaCacheInfo")
public class AreaCacheInfo {

    @DatabaseField(generatedId = true)
    private int id;

    @DatabaseField
    private String areaData;

    @DatabaseField
    private String key;

    AreaCacheInfo(){};

    public static AreaCacheInfo parse(String response){
        Gson gson = new Gson();
        return gson.fromJson(response, AreaCacheInfo.class);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAreaData() {
        return areaData;
    }

    public void setAreaData(String cityData) {
        this.areaData = cityData;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
