/*
 * Process-wide OrmLite helper for the cache database that holds the AreaCacheInfo table.
 * getInstance builds one helper on first use with double-checked locking, opening the database
 * against the App context, and getAreaInfoDao hands out one lazily created Dao. A version change
 * drops the table and recreates it, so cached rows are discarded rather than migrated.
 */
package com.valvira.yimei.cache;

import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.valvira.yimei.app.App;

import java.sql.SQLException;

/**
 * OrmLite 数据库：缓存地区树、分类等 JSON（表 AreaCacheInfo）
 */
public class SqliteHelper extends OrmLiteSqliteOpenHelper {

    private static final String DATABASE_NAME = "yimei_cache.db";
    private static final int DATABASE_VERSION = 1;

    /**
     * volatile so that a thread seeing a non-null instance outside the lock also sees it fully
     * constructed.
     */
    private static volatile SqliteHelper instance;

    private Dao<AreaCacheInfo, Integer> areaInfoDao;

    private SqliteHelper() {
        // Needs App.onCreate to have run, since App.getInstance() supplies the context.
        super(App.getInstance(), DATABASE_NAME, null, DATABASE_VERSION);
    }

    public static SqliteHelper getInstance() {
        if (instance == null) {
            synchronized (SqliteHelper.class) {
                if (instance == null) {
                    instance = new SqliteHelper();
                }
            }
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            TableUtils.createTableIfNotExists(connectionSource, AreaCacheInfo.class);
        } catch (SQLException e) {
            // SQLException is checked, so it is rethrown unchecked to fit the override's
            // signature.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            TableUtils.dropTable(connectionSource, AreaCacheInfo.class, true);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
        onCreate(database, connectionSource);
    }

    /**
     * AreaCacheInfo 的 Dao，创建失败时抛 RuntimeException
     */
    public synchronized Dao<AreaCacheInfo, Integer> getAreaInfoDao() {
        if (areaInfoDao == null) {
            try {
                areaInfoDao = getDao(AreaCacheInfo.class);
            } catch (SQLException e) {
                throw new RuntimeException(e);
            }
        }
        return areaInfoDao;
    }
}
