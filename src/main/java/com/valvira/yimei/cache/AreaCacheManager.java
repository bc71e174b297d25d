/*
 * Reads and writes AreaCacheInfo rows through the DAO from SqliteHelper, keyed "city" for an area
 * tree and "category" for category data. The lookups parse the city JSON into a list of
 * AreaNodeBean and walk two levels below its first node: children tagged provinceId and
 * grandchildren tagged cityId. Names or ids are matched by substring containment. Exceptions are
 * printed and each method returns its preset default: null, a default id, "noData" or false. The
 * save methods reuse the existing row for their key or insert a new one.
 */
package com.valvira.yimei.cache;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.j256.ormlite.dao.Dao;
import com.valvira.yimei.ui.me.bean.AreaNodeBean;
import com.valvira.yimei.utils.LogUtils;

import java.util.List;

public class AreaCacheManager {

    /**
     * Returns null, not an empty list, when the query throws.
     */
    public static List<AreaCacheInfo> getAll() {

        Dao<AreaCacheInfo, Integer> cacheInfoDao = SqliteHelper.getInstance().getAreaInfoDao();

        List<AreaCacheInfo> list = null;
        try {
            list = cacheInfoDao.queryForAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    public static AreaCacheInfo getCityData() {
        AreaCacheInfo info = null;
        try {
            Dao<AreaCacheInfo, Integer> cityInfoDao = SqliteHelper.getInstance().getAreaInfoDao();
            // queryForFirst gives the first row keyed "city", or null when none is stored.
            info = cityInfoDao.queryBuilder().where().eq("key","city").queryForFirst();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * Returns only the id part of getAreasId's "id|type" result; with no city row, info is null,
     * the exception is caught, and "360100" is returned.
     */
    public static String getAreaIdFromName(String areaName) {
        long startTime = System.currentTimeMillis();
        String date = "360100";
        try {
            Dao<AreaCacheInfo, Integer> cityInfoDao = SqliteHelper.getInstance().getAreaInfoDao();
            AreaCacheInfo info = cityInfoDao.queryBuilder().where().eq("key","city").queryForFirst();
            Gson gson = new Gson();
            List<AreaNodeBean> nodes = gson.fromJson(info.getAreaData(), new TypeToken<List<AreaNodeBean>>() {
            }.getType());
            String areaIds = getAreasId(nodes, areaName);
            // Example: "X|provinceId" becomes "X"; the no-match default "360100|cityId" becomes
            // "360100".
            date = areaIds.split("\\|")[0];

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Elapsed time is logged in finally, so it is recorded on failure too.
            long time = System.currentTimeMillis() - startTime;
            LogUtils.i("timesLog", "getAreaIdFromName function takes " + time + " ms !");
        }

        return date;

    }

    /**
     * Classifies an area id as "provinceId" or "cityId", or returns "noData" when no city row
     * exists or parsing fails.
     */
    public static String getIdType(String areaId) {
        String date = "noData";
        try {
            Dao<AreaCacheInfo, Integer> cityInfoDao = SqliteHelper.getInstance().getAreaInfoDao();
            AreaCacheInfo info = cityInfoDao.queryBuilder().where().eq("key","city").queryForFirst();
            Gson gson = new Gson();
            List<AreaNodeBean> nodes = gson.fromJson(info.getAreaData(), new TypeToken<List<AreaNodeBean>>() {
            }.getType());
            date = getIdType(nodes, areaId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Returns "id|type", or "-1|cityId" on any exception, and "360100|cityId" when nothing matches.
     */
    public static String getAreaIdAndKeyFromName(String areaName) {
        long startTime = System.currentTimeMillis();
        String date = "-1|cityId";
        try {
            Dao<AreaCacheInfo, Integer> cityInfoDao = SqliteHelper.getInstance().getAreaInfoDao();
            AreaCacheInfo info = cityInfoDao.queryBuilder().where().eq("key","city").queryForFirst();
            Gson gson = new Gson();
            List<AreaNodeBean> nodes = gson.fromJson(info.getAreaData(), new TypeToken<List<AreaNodeBean>>() {
            }.getType());
            date = getAreasId(nodes, areaName);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            long time = System.currentTimeMillis() - startTime;
            LogUtils.i("timesLog", "getAreaIdFromName function takes " + time + " ms !");
        }

        return date;
    }

    private static String getAreasId(List<AreaNodeBean> nodes, String areaName) {

        // Only the first top-level node is searched; an empty list throws, which the public
        // callers catch.
        AreaNodeBean node = nodes.get(0);
        String date = "360100|cityId";

        if (node.getChildren().size() > 0) {
            for (AreaNodeBean n : node.getChildren()) {
                // Matching is containment: the passed text must contain the node's name. Each
                // province is checked before its own cities, so text naming both a province and
                // one of its cities yields provinceId.
                if (areaName.contains(n.getAreaName())) {
                    date = n.getAreaId() + "|provinceId";
                    break;
                } else if (n.getChildren().size() > 0) {
                    for (AreaNodeBean cn : n.getChildren()) {
                        if (areaName.contains(cn.getAreaName())) {
                            // The first matching city returns at once, so a city under an earlier
                            // province wins over any later province.
                            return cn.getAreaId() + "|cityId";
                        }
                    }
                }
            }
        }
        return date;
    }

    /**
     * areaName holds an area id here; a match means the passed string contains the node's id, and
     * a string matching nothing is still reported as "cityId".
     */
    private static String getIdType(List<AreaNodeBean> nodes, String areaName) {

        AreaNodeBean node = nodes.get(0);
        String date = "cityId";

        if (node.getChildren().size() > 0) {
            for (AreaNodeBean n : node.getChildren()) {
                if (areaName.contains(n.getAreaId())) {
                    date = "provinceId";
                    break;
                } else if (n.getChildren().size() > 0) {
                    for (AreaNodeBean cn : n.getChildren()) {
                        if (areaName.contains(cn.getAreaId())) {
                            return "cityId";
                        }
                    }
                }
            }
        }
        return date;
    }

    public static AreaCacheInfo getCategoryData() {
        AreaCacheInfo info = null;
        try {
            Dao<AreaCacheInfo, Integer> cityInfoDao = SqliteHelper.getInstance().getAreaInfoDao();
            // Same lookup as getCityData but for the row keyed "category".
            info = cityInfoDao.queryBuilder().where().eq("key","category").queryForFirst();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * Reusing the row from getCityData keeps the row id, so createOrUpdate updates it; a new
     * AreaCacheInfo has no id yet and is inserted. Returns true only when a row changed.
     */
    public static boolean save(String areaData) {

        try {
            Dao<AreaCacheInfo, Integer> cityInfoDao = SqliteHelper.getInstance().getAreaInfoDao();
            AreaCacheInfo info = getCityData();
            if (info == null) {
                info = new AreaCacheInfo();
            }
            info.setAreaData(areaData);
            info.setKey("city");

            Dao.CreateOrUpdateStatus status = cityInfoDao.createOrUpdate(info);
            if (status.getNumLinesChanged() > 0) {
                Log.i("UserCacheManager", "操作成功~");
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("UserCacheManager", "操作异常~");
        }

        return false;
    }

    /**
     * Same update-or-insert flow as save, for the row keyed "category".
     */
    public static boolean saveCategoryData(String categoryData) {

        try {
            Dao<AreaCacheInfo, Integer> cityInfoDao = SqliteHelper.getInstance().getAreaInfoDao();
            AreaCacheInfo info = getCategoryData();
            if (info == null) {
                info = new AreaCacheInfo();
            }
            info.setAreaData(categoryData);
            info.setKey("category");

            Dao.CreateOrUpdateStatus status = cityInfoDao.createOrUpdate(info);
            if (status.getNumLinesChanged() > 0) {
                Log.i("UserCacheManager", "操作成功~");
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("UserCacheManager", "操作异常~");
        }

        return false;
    }
}
