/*
 * Wraps DBHelper in one process-wide instance that reads and writes the MediaPlayPosition table,
 * which holds a playback position for each media id and type. A read returns a MediaInfoCache, or
 * null when no row matches or the query fails. Writes use replace, so a row that clashes with an
 * existing one under the table's constraints overwrites it. The delete method clears every row.
 */
package com.cydadex.library.db;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.cydadex.library.media.MediaInfoCache;

public class DBManage {


    private static volatile DBManage dbManage = null;
    static String MEDIA_POSTION_CACHE = "MediaPlayPosition";  //媒体播放信息
    private DBHelper dbHelper = null;


    private DBManage(Application mContext) {
        dbHelper = DBHelper.getInstance(mContext);
    }

    /**
     * 返回唯一实例
     *
     * @return DBManage
     */
    public static DBManage getInstance(Application mContext) {
        // Double-checked locking: because the field is volatile, other threads see the instance
        // built inside the lock. The Application passed on later calls is ignored.
        if (dbManage == null) {
            synchronized (DBManage.class) {
                //二次检查
                if (dbManage == null) {
                    dbManage = new DBManage(mContext);
                }
            }
        }
        return dbManage;
    }


    /**
     * 获取媒体播放数据
     *
     * @param mediaType  媒体类型
     * @param mediaId    媒体ID
     */
    public MediaInfoCache getMediaInfoCache(int mediaType,String mediaId) {
        MediaInfoCache mediaInfoCache = null;
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        Cursor cursor = null;
        try {
            String sql = "select * from " + MEDIA_POSTION_CACHE + " where mediaId=? and mediaType=?";
            cursor = db.rawQuery(sql, new String[]{String.valueOf(mediaId), String.valueOf(mediaType)});
            cursor.moveToFirst();
            // The row count decides whether a match exists, and only the first matching row is
            // read. Its mediaType is not copied into the result, and any exception, such as a
            // missing column, leaves the result null.
            if (cursor.getCount() > 0) {
                mediaInfoCache = new MediaInfoCache();
                mediaInfoCache.setCreateTime(cursor.getString(cursor.getColumnIndex("createTime")));
                mediaInfoCache.setMediaId(cursor.getString(cursor.getColumnIndex("mediaId")));
                mediaInfoCache.setPlayPosition(cursor.getInt(cursor.getColumnIndex("playPosition")));
            }
        } catch (Exception ex) {
            System.out.print("");
        } finally {
            // The cursor is closed on every path; the database itself is not closed here.
            if (cursor != null) {
                cursor.close();
            }
        }
        return mediaInfoCache;
    }

    public void insertMediaInfoCache(int mediaType, String mediaId, int playPostion) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("mediaId", mediaId);
        values.put("mediaType", mediaType);
        values.put("playPosition", playPostion);
        // createTime is not written by this insert.
        db.replace(MEDIA_POSTION_CACHE, null, values);
    }


    public void delMediaInfoCache() {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.delete(MEDIA_POSTION_CACHE, null, null);
    }


}
