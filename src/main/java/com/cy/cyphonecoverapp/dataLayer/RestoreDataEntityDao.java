/*
 * Maps RestoreDataEntity objects to rows of the RESTORE_DATA_ENTITY SQLite table for greenDAO.
 * Properties lists the ten columns in order, createTable and dropTable manage the schema, the
 * bindValues methods write an entity into a statement, and readKey and readEntity read a cursor
 * row back. The order in Properties, the CREATE TABLE text, the one-based bind indexes and the
 * zero-based cursor offsets must all agree, so changing one means changing all of them. After an
 * insert, the row id is written back into the entity.
 */
package com.cy.cyphonecoverapp.dataLayer;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cy.cyphonecoverapp.dataLayer.sqlite.entitis.RestoreDataEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "RESTORE_DATA_ENTITY".
 */
public class RestoreDataEntityDao extends AbstractDao<RestoreDataEntity, Long> {

    public static final String TABLENAME = "RESTORE_DATA_ENTITY";

    /**
     * Properties of entity RestoreDataEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the primary key; its property and column names are both _id.
         */
        public final static Property _id = new Property(0, long.class, "_id", true, "_id");
        public final static Property NAME = new Property(1, String.class, "NAME", false, "NAME");
        public final static Property PATH = new Property(2, String.class, "PATH", false, "PATH");
        /**
         * From here the Java-side name and the column name differ, for example VideoPath against
         * VIDEO_PATH; SQL must use the column name.
         */
        public final static Property VideoPath = new Property(3, String.class, "VideoPath", false, "VIDEO_PATH");
        public final static Property DataType = new Property(4, String.class, "DataType", false, "DATA_TYPE");
        public final static Property IsCheck = new Property(5, boolean.class, "IsCheck", false, "IS_CHECK");
        /**
         * Underscores in the property name turn into double underscores in the column name, as in
         * TAG__DATETIME; createTable must use the same spelling.
         */
        public final static Property TAG_DATETIME = new Property(6, String.class, "TAG_DATETIME", false, "TAG__DATETIME");
        public final static Property TAG_IMAGE_LENGTH = new Property(7, String.class, "TAG_IMAGE_LENGTH", false, "TAG__IMAGE__LENGTH");
        public final static Property TAG_IMAGE_WIDTH = new Property(8, String.class, "TAG_IMAGE_WIDTH", false, "TAG__IMAGE__WIDTH");
        public final static Property Tag_ImgSize = new Property(9, long.class, "Tag_ImgSize", false, "TAG__IMG_SIZE");
    }


    /**
     * Builds the DAO without a session, so it is not tied to any DaoSession.
     */
    public RestoreDataEntityDao(DaoConfig config) {
        super(config);
    }

    public RestoreDataEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS
        // "RESTORE_DATA_ENTITY" (...), so running it against an existing table does nothing
        // instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // IS_CHECK and TAG__IMG_SIZE are NOT NULL because Properties declares them as boolean and
        // long, which cannot hold null; the text columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"RESTORE_DATA_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL ," + // 0: _id
                "\"NAME\" TEXT," + // 1: NAME
                "\"PATH\" TEXT," + // 2: PATH
                "\"VIDEO_PATH\" TEXT," + // 3: VideoPath
                "\"DATA_TYPE\" TEXT," + // 4: DataType
                "\"IS_CHECK\" INTEGER NOT NULL ," + // 5: IsCheck
                "\"TAG__DATETIME\" TEXT," + // 6: TAG_DATETIME
                "\"TAG__IMAGE__LENGTH\" TEXT," + // 7: TAG_IMAGE_LENGTH
                "\"TAG__IMAGE__WIDTH\" TEXT," + // 8: TAG_IMAGE_WIDTH
                "\"TAG__IMG_SIZE\" INTEGER NOT NULL );"); // 9: Tag_ImgSize
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // For example, ifExists true gives DROP TABLE IF EXISTS "RESTORE_DATA_ENTITY", which does
        // not fail when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RESTORE_DATA_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RestoreDataEntity entity) {
        // Clearing first is needed because null strings are skipped rather than bound; without it,
        // a reused statement would keep the previous entity's value in that slot.
        stmt.clearBindings();
        // Bind indexes are one-based, so the column with ordinal n in Properties binds at index n
        // plus one, and _id goes to index 1.
        stmt.bindLong(1, entity.get_id());

        // A null NAME leaves slot 2 unbound, which SQLite stores as NULL.
        String NAME = entity.getNAME();
        if (NAME != null) {
            stmt.bindString(2, NAME);
        }

        String PATH = entity.getPATH();
        if (PATH != null) {
            stmt.bindString(3, PATH);
        }

        String VideoPath = entity.getVideoPath();
        if (VideoPath != null) {
            stmt.bindString(4, VideoPath);
        }

        String DataType = entity.getDataType();
        if (DataType != null) {
            stmt.bindString(5, DataType);
        }
        // The boolean is stored as 1 or 0 in an INTEGER column; readEntity turns any nonzero value
        // back into true.
        stmt.bindLong(6, entity.getIsCheck() ? 1L : 0L);

        String TAG_DATETIME = entity.getTAG_DATETIME();
        if (TAG_DATETIME != null) {
            stmt.bindString(7, TAG_DATETIME);
        }

        String TAG_IMAGE_LENGTH = entity.getTAG_IMAGE_LENGTH();
        if (TAG_IMAGE_LENGTH != null) {
            stmt.bindString(8, TAG_IMAGE_LENGTH);
        }

        String TAG_IMAGE_WIDTH = entity.getTAG_IMAGE_WIDTH();
        if (TAG_IMAGE_WIDTH != null) {
            stmt.bindString(9, TAG_IMAGE_WIDTH);
        }
        // Always bound, with no null check, which matches the NOT NULL column.
        stmt.bindLong(10, entity.getTag_ImgSize());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RestoreDataEntity entity) {
        // Binds the same values at the same indexes as the DatabaseStatement version, but against
        // the platform SQLiteStatement; keep both in step when columns change.
        stmt.clearBindings();
        stmt.bindLong(1, entity.get_id());

        String NAME = entity.getNAME();
        if (NAME != null) {
            stmt.bindString(2, NAME);
        }

        String PATH = entity.getPATH();
        if (PATH != null) {
            stmt.bindString(3, PATH);
        }

        String VideoPath = entity.getVideoPath();
        if (VideoPath != null) {
            stmt.bindString(4, VideoPath);
        }

        String DataType = entity.getDataType();
        if (DataType != null) {
            stmt.bindString(5, DataType);
        }
        stmt.bindLong(6, entity.getIsCheck() ? 1L : 0L);

        String TAG_DATETIME = entity.getTAG_DATETIME();
        if (TAG_DATETIME != null) {
            stmt.bindString(7, TAG_DATETIME);
        }

        String TAG_IMAGE_LENGTH = entity.getTAG_IMAGE_LENGTH();
        if (TAG_IMAGE_LENGTH != null) {
            stmt.bindString(8, TAG_IMAGE_LENGTH);
        }

        String TAG_IMAGE_WIDTH = entity.getTAG_IMAGE_WIDTH();
        if (TAG_IMAGE_WIDTH != null) {
            stmt.bindString(9, TAG_IMAGE_WIDTH);
        }
        stmt.bindLong(10, entity.getTag_ImgSize());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, and the key is the first
        // of them.
        return cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public RestoreDataEntity readEntity(Cursor cursor, int offset) {
        // Each text column is checked with isNull, so a NULL comes back as null; the two NOT NULL
        // numeric columns are read directly.
        RestoreDataEntity entity = new RestoreDataEntity( //
                cursor.getLong(offset + 0), // _id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // NAME
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // PATH
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // VideoPath
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // DataType
                cursor.getShort(offset + 5) != 0, // IsCheck
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // TAG_DATETIME
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // TAG_IMAGE_LENGTH
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // TAG_IMAGE_WIDTH
                cursor.getLong(offset + 9) // Tag_ImgSize
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, RestoreDataEntity entity, int offset) {
        // Refills an existing entity in place, using the same offsets as the constructing
        // readEntity above, so the two must list the columns identically.
        entity.set_id(cursor.getLong(offset + 0));
        entity.setNAME(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPATH(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setVideoPath(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDataType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // Example: a stored 1 reads back as true and a stored 0 as false.
        entity.setIsCheck(cursor.getShort(offset + 5) != 0);
        entity.setTAG_DATETIME(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTAG_IMAGE_LENGTH(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTAG_IMAGE_WIDTH(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setTag_ImgSize(cursor.getLong(offset + 9));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(RestoreDataEntity entity, long rowId) {
        // Copies the row id that SQLite assigned into the entity, so it can later be updated or
        // deleted by key.
        entity.set_id(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(RestoreDataEntity entity) {
        // A null entity gives a null key instead of an exception.
        if (entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RestoreDataEntity entity) {
        // Every call throws, so this DAO never answers whether an entity has a key.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells greenDAO that existing rows of this entity may be updated.
        return true;
    }

}
