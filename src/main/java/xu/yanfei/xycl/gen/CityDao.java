/*
 * Maps City objects to rows of the CITY table and back, keyed by a Long row id, for greenDAO's
 * AbstractDao. The static createTable and dropTable methods shape the table. bindValues writes an
 * entity into statement parameters 1 to 3. readKey and both readEntity methods read the cursor
 * columns at offset+0 to offset+2. Property ordinals, column order, bind indexes and cursor
 * offsets must therefore stay in step. After an insert, the row id SQLite assigned is written back
 * into the entity.
 */
package xu.yanfei.xycl.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import xu.yanfei.xycl.entity.db.City;

/**
 * DAO for table "CITY".
 */
public class CityDao extends AbstractDao<City, Long> {

    public static final String TABLENAME = "CITY";

    /**
     * Properties of entity City.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key; it maps to the "_id" column, not "ID", and each ordinal
         * equals the cursor offset used in readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property City = new Property(1, String.class, "city", false, "CITY");
        /**
         * Kept in an INTEGER NOT NULL column as 1 or 0, since SQLite has no boolean type.
         */
        public final static Property IsDefault = new Property(2, boolean.class, "isDefault", false, "IS_DEFAULT");
    }

    public CityDao(DaoConfig config) {
        super(config);
    }

    public CityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, the statement fails if CITY already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"CITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CITY\" TEXT," + // 1: city
                "\"IS_DEFAULT\" INTEGER NOT NULL );"); // 2: isDefault
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, City entity) {
        // Bindings are cleared first because the statement is reused. A null id or city is then
        // left unbound, which SQLite stores as NULL; a null id lets AUTOINCREMENT pick one.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(2, city);
        }
        // isDefault has no null case: true binds 1 and false binds 0, which fits the NOT NULL
        // column.
        stmt.bindLong(3, entity.getIsDefault() ? 1L : 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, City entity) {
        // Same binding as the DatabaseStatement overload, for the platform statement type; the two
        // must change together.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(2, city);
        }
        stmt.bindLong(3, entity.getIsDefault() ? 1L : 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the row, so they need not start at column
        // 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public City readEntity(Cursor cursor, int offset) {
        // Any non-zero stored flag reads as true, e.g. 1 gives true and 0 gives false.
        City entity = new City( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // city
            cursor.getShort(offset + 2) != 0 // isDefault
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, City entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCity(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIsDefault(cursor.getShort(offset + 2) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(City entity, long rowId) {
        // Copies the SQLite row id into the entity so it has a key once inserted.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(City entity) {
        // A null entity yields a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(City entity) {
        // An entity whose id is still null counts as not yet stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
