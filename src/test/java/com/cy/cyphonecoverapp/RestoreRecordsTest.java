/*
 * Exercises RestoreDataDaoOperation, the static helpers over the RestoreDataEntity table:
 * inserting one row or a list, updating, saving, querying by condition or by page, and deleting by
 * entity, by key or all at once. The second test pins down how insertData treats duplicates. An
 * image or video whose path is already stored is skipped, while rows of another type are inserted
 * each time.
 */
package com.cy.cyphonecoverapp;

import android.content.Context;

import com.cy.cyphonecoverapp.baseconfig.Const.ConstStr;
import com.cy.cyphonecoverapp.dataLayer.RestoreDataEntityDao;
import com.cy.cyphonecoverapp.dataLayer.sqlite.entitis.RestoreDataDaoOperation;
import com.cy.cyphonecoverapp.dataLayer.sqlite.entitis.RestoreDataEntity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Job 10: the restore records in the database under ConstStr.sqlitePath.
 */
public class RestoreRecordsTest extends AppTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Puts the path in the image column for imgType and in the video column for videoType, leaving
     * the other null, so each path sits in its own type's column for the duplicate check. The last
     * argument is id×100, for example 300 for id 3.
     */
    private static RestoreDataEntity record(long id, String type, String path) {
        return new RestoreDataEntity(id, "name" + id, type.equals(ConstStr.imgType) ? path : null,
                type.equals(ConstStr.videoType) ? path : null, type, false, null, null, null, id * 100);
    }

    @Test
    public void recordsAreStoredChangedQueriedAndDeleted() {
        RestoreDataDaoOperation.insertData(context, record(1, ConstStr.imgType, "/a.jpg"));
        RestoreDataDaoOperation.insertData(context, Arrays.asList(record(2, ConstStr.videoType, "/b.mp4"),
                record(3, ConstStr.imgType, "/c.jpg"), record(4, ConstStr.imgType, "/d.jpg")));
        // Four rows after one single and one list insert. The database files must also exist under
        // sqlitePath.
        assertEquals(4, RestoreDataDaoOperation.queryAll(context).size());
        assertTrue(new File(ConstStr.sqlitePath).list().length > 0);

        RestoreDataEntity changed = record(1, ConstStr.imgType, "/a2.jpg");
        RestoreDataDaoOperation.updateData(context, changed);
        // saveData on the existing id 3 replaces its path, and on the new id 5 it adds a row. With
        // id 1 also updated, the image rows are ids 1, 3, 4 and 5, hence 4.
        RestoreDataDaoOperation.saveData(context, record(3, ConstStr.imgType, "/c2.jpg"));
        RestoreDataDaoOperation.saveData(context, record(5, ConstStr.imgType, "/e.jpg"));
        List<RestoreDataEntity> images = RestoreDataDaoOperation.queryWithCondition(context,
                RestoreDataEntityDao.Properties.DataType.eq(ConstStr.imgType));
        assertEquals(4, images.size());
        assertEquals(1, RestoreDataDaoOperation.queryWithCondition(context,
                RestoreDataEntityDao.Properties.PATH.eq("/c2.jpg")).size());
        assertEquals(1, RestoreDataDaoOperation.queryWithCondition(context,
                RestoreDataEntityDao.Properties.PATH.eq("/a2.jpg")).size());

        // Page 1 with size 2 returns two rows, the first with id 3, the third of the five stored.
        List<RestoreDataEntity> secondPage = RestoreDataDaoOperation.queryPaging(1, 2, context);
        assertEquals(2, secondPage.size());
        assertEquals(3, secondPage.get(0).get_id());

        // Deleting by entity removes id 1 and deleting by key removes id 2, which leaves ids 3, 4
        // and 5.
        RestoreDataDaoOperation.deleteData(context, changed);
        RestoreDataDaoOperation.deleteByKeyData(context, 2);
        assertEquals(3, RestoreDataDaoOperation.queryAll(context).size());
        RestoreDataDaoOperation.deleteAllData(context);
        assertEquals(0, RestoreDataDaoOperation.queryAll(context).size());
    }

    @Test
    public void insertSkipsImagesAndVideosAlreadyStored() {
        RestoreDataDaoOperation.insertData(context, record(1, ConstStr.imgType, "/a.jpg"));
        RestoreDataDaoOperation.insertData(context, record(2, ConstStr.imgType, "/a.jpg"));
        RestoreDataDaoOperation.insertData(context, record(3, ConstStr.videoType, "/a.mp4"));
        RestoreDataDaoOperation.insertData(context, record(4, ConstStr.videoType, "/a.mp4"));
        // The two "other" rows carry no path and are both kept. Of six inserts only ids 2 and 4
        // are dropped as duplicates, which leaves 4.
        RestoreDataDaoOperation.insertData(context, record(5, "other", null));
        RestoreDataDaoOperation.insertData(context, record(6, "other", null));
        assertEquals(4, RestoreDataDaoOperation.queryAll(context).size());
    }
}
