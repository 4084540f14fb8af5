package com.cy.cyphonecoverapp.dataLayer.sqlite.entitis;

import android.content.Context;

import com.cy.cyphonecoverapp.baseconfig.Const.ConstStr;
import com.cy.cyphonecoverapp.dataLayer.RestoreDataEntityDao;
import com.cy.cyphonecoverapp.dataLayer.sqlite.DBManager;

import java.util.List;

import org.greenrobot.greendao.query.WhereCondition;

/**
 * 类说明:备份数据表的操作封装
 */
public class RestoreDataDaoOperation {


    /**
     * 添加数据表中的数据
     *
     * @param context
     * @param entity
     */
    public static void insertData(Context context, RestoreDataEntity entity) {
        //检测表中是否存在该记录
        if (entity.getDataType().equals(ConstStr.imgType)) {
            // unique() returns null when no row has this path and throws if several rows do.
            RestoreDataEntity data = DBManager.getDaoSession(context).getRestoreDataEntityDao().queryBuilder().
                    where(RestoreDataEntityDao.Properties.PATH.eq(entity.getPATH()))
                    .build().unique();
            // An image already stored under the same PATH is not inserted again.
            if (data != null)
                return;
        } else if (entity.getDataType().equals(ConstStr.videoType)) {
            RestoreDataEntity data = DBManager.getDaoSession(context).getRestoreDataEntityDao().queryBuilder().
                    where(RestoreDataEntityDao.Properties.VideoPath.eq(entity.getVideoPath()))
                    .build().unique();
            if (data != null)
                return;
        }
        // New images, new videos and every other data type reach this line; other types get no
        // duplicate check.
        DBManager.getDaoSession(context).getRestoreDataEntityDao().insert(entity);
    }

    /**
     * 批量插入数据
     *
     * @param context
     * @param list
     */
    public static void insertData(Context context, List<RestoreDataEntity> list) {
        //使用一个事务对象来插入
        if (list != null && list.size() > 0) {
            // All rows are written in one transaction with no duplicate check. A null or empty
            // list does nothing.
            DBManager.getDaoSession(context).getRestoreDataEntityDao().insertInTx(list);
        } else
            return;
    }

    /**
     * 若存在则更新，不存在则插入
     *
     * @param context
     * @param entity
     */
    public static void saveData(Context context, RestoreDataEntity entity) {
        // insertOrReplace replaces the row with the entity's _id, or inserts it when there is none.
        DBManager.getDaoSession(context).getRestoreDataEntityDao().insertOrReplace(entity);
    }


    /**
     * 删除数据表中的数据
     *
     * @param context
     * @param entity
     */
    public static void deleteData(Context context, RestoreDataEntity entity) {
        DBManager.getDaoSession(context).getRestoreDataEntityDao().delete(entity);
    }

    /**
     * 根据主键id删除数据
     *
     * @param context
     * @param key
     */
    public static void deleteByKeyData(Context context, long key) {
        // key is the _id primary key.
        DBManager.getDaoSession(context).getRestoreDataEntityDao().deleteByKey(key);
    }

    /**
     * 删除全部数据
     *
     * @param context
     */
    public static void deleteAllData(Context context) {
        DBManager.getDaoSession(context).getRestoreDataEntityDao().deleteAll();
    }

    /**
     * 更新数据
     *
     * @param context
     * @param entity
     */
    public static void updateData(Context context, RestoreDataEntity entity) {
        DBManager.getDaoSession(context).getRestoreDataEntityDao().update(entity);
    }

    /**
     * 查询数据
     *
     * @param context
     * @return 返回数据表中的全部数据
     */
    public static List<RestoreDataEntity> queryAll(Context context) {
        return DBManager.getDaoSession(context).getRestoreDataEntityDao().queryBuilder().build().list();
    }


    /**
     * 根据条件进行查询
     *
     * @param context   上下文对象
     * @param condition 条件对象
     * @return 查询到的结果集合
     */
    public static List<RestoreDataEntity> queryWithCondition(Context context, WhereCondition condition) {
        // The condition is usually built from RestoreDataEntityDao.Properties.
        return DBManager.getDaoSession(context).getRestoreDataEntityDao().queryBuilder().where(condition).build().list();
    }

    /**
     * 分页查询
     *
     * @param pageNumber 当前页数
     * @param pageSize   每页的个数
     * @param context    上下文对象
     * @return 集合
     */
    public static List<RestoreDataEntity> queryPaging(int pageNumber, int pageSize, Context context) {
        // pageNumber starts at 0. With pageSize 20, page 0 reads rows 0 to 19 and page 2 starts at
        // offset 40. No ordering is set.
        return DBManager.getDaoSession(context).getRestoreDataEntityDao().queryBuilder().offset(pageNumber * pageSize).limit(pageSize).list();
    }

}
