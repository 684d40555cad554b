/*
 * Maps Suit objects to rows of the SUIT table and back, keyed by the text column WID instead of an
 * automatic row id. The caller must set wid before inserting, because the column is a NOT NULL
 * primary key. For the same reason updateKeyAfterInsert ignores SQLite's row id and keeps the wid.
 * Bind indexes 1 to 3, cursor offsets 0 to 2 and property ordinals must stay in step.
 */
package xu.yanfei.xycl.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import xu.yanfei.xycl.entity.db.Suit;

/**
 * DAO for table "SUIT".
 */
public class SuitDao extends AbstractDao<Suit, String> {

    public static final String TABLENAME = "SUIT";

    /**
     * Properties of entity Suit.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key property is a String stored in "WID", not "_id", so key lookups and readKey work
         * with text.
         */
        public final static Property Wid = new Property(0, String.class, "wid", true, "WID");
        public final static Property Weather = new Property(1, String.class, "weather", false, "WEATHER");
        public final static Property ResName = new Property(2, String.class, "resName", false, "RES_NAME");
    }

    public SuitDao(DaoConfig config) {
        super(config);
    }

    public SuitDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Unlike the other tables, the key is TEXT PRIMARY KEY NOT NULL, so SQLite never generates
        // it.
        db.execSQL("CREATE TABLE " + constraint + "\"SUIT\" (" + //
                "\"WID\" TEXT PRIMARY KEY NOT NULL ," + // 0: wid
                "\"WEATHER\" TEXT," + // 1: weather
                "\"RES_NAME\" TEXT);"); // 2: resName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SUIT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Suit entity) {
        // Bindings are cleared first because the statement is reused. A null wid leaves parameter
        // 1 unbound, and the NOT NULL constraint makes that insert fail; null weather or resName
        // is stored as NULL.
        stmt.clearBindings();
        String wid = entity.getWid();
        if (wid != null) {
            stmt.bindString(1, wid);
        }
        String weather = entity.getWeather();
        if (weather != null) {
            stmt.bindString(2, weather);
        }
        String resName = entity.getResName();
        if (resName != null) {
            stmt.bindString(3, resName);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Suit entity) {
        // Same binding as the DatabaseStatement overload, for the platform statement type.
        stmt.clearBindings();
        String wid = entity.getWid();
        if (wid != null) {
            stmt.bindString(1, wid);
        }
        String weather = entity.getWeather();
        if (weather != null) {
            stmt.bindString(2, weather);
        }
        String resName = entity.getResName();
        if (resName != null) {
            stmt.bindString(3, resName);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is read as text from the first column of this entity in the row.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public Suit readEntity(Cursor cursor, int offset) {
        // All three values are read as nullable strings in column order wid, weather, resName.
        Suit entity = new Suit( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // wid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // weather
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // resName
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Suit entity, int offset) {
        // Refills an existing Suit from the row, with the same null checks.
        entity.setWid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setWeather(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setResName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final String updateKeyAfterInsert(Suit entity, long rowId) {
        // rowId is ignored: the key is the wid the caller supplied, so the entity is left
        // unchanged.
        return entity.getWid();
    }

    @Override
    public String getKey(Suit entity) {
        if (entity != null) {
            // A null entity gives a null key.
            return entity.getWid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Suit entity) {
        // A Suit counts as keyed as soon as its wid is set, whether or not it has been stored.
        return entity.getWid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
