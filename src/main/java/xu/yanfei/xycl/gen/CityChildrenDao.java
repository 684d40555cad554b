/*
 * Maps CityChildren objects to rows of the CITY_CHILDREN table and back for greenDAO. The
 * Properties order fixes each column's index: bindValues writes an entity into statement slots 1
 * to 3, and the readEntity methods read cursor columns at offset, offset+1 and offset+2. After an
 * insert, the new row id is copied into the entity. _queryProvince_ChildrenBeanList serves
 * Province's lazy children list with one query that is built on first use and then reused.
 */
package xu.yanfei.xycl.gen;

import java.util.List;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

import xu.yanfei.xycl.entity.db.CityChildren;

/**
 * DAO for table "CITY_CHILDREN".
 */
public class CityChildrenDao extends AbstractDao<CityChildren, Long> {

    public static final String TABLENAME = "CITY_CHILDREN";

    /**
     * Properties of entity CityChildren.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column's position. It equals the bind slot minus one and the
         * cursor offset used below, and _id is the key column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property ParentId = new Property(2, Long.class, "parentId", false, "PARENT_ID");
    }

    /**
     * Built once on first use and then shared; each thread gets its own copy through
     * forCurrentThread.
     */
    private Query<CityChildren> province_ChildrenBeanListQuery;

    public CityChildrenDao(DaoConfig config) {
        super(config);
    }

    public CityChildrenDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating a table that already exists does nothing instead of
        // failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"CITY_CHILDREN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"PARENT_ID\" INTEGER);"); // 2: parentId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CITY_CHILDREN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CityChildren entity) {
        // Clearing first matters because null fields are skipped below. Without it, a reused
        // statement would keep the previous entity's value in that slot instead of binding SQL
        // NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves slot 1 unbound, so SQLite assigns the next autoincrement id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        Long parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindLong(3, parentId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CityChildren entity) {
        // Binds the same values as the method above, for the platform statement type; the two
        // methods must stay in step.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        Long parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindLong(3, parentId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block, so a null _id gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CityChildren readEntity(Cursor cursor, int offset) {
        // offset lets this entity's columns sit anywhere in a wider cursor; with offset 3, for
        // example, name is read from column 4.
        CityChildren entity = new CityChildren( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // parentId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CityChildren entity, int offset) {
        // Fills an existing object instead of making a new one, using the same column positions.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setParentId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(CityChildren entity, long rowId) {
        // Copies the row id SQLite assigned into the entity, so getId() returns it after insert;
        // for example, inserting with a null id into a new, empty table sets the id to 1.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CityChildren entity) {
        // A null entity gives a null key rather than throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CityChildren entity) {
        // An entity that has not been inserted yet, with a null id, reports no key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the DAO update existing rows of this entity.
        return true;
    }

    /** Internal query to resolve the "childrenBeanList" to-many relationship of Province. */
    public List<CityChildren> _queryProvince_ChildrenBeanList(Long parentId) {
        // Locking on the DAO stops two threads from building the shared query at the same time.
        synchronized (this) {
            if (province_ChildrenBeanListQuery == null) {
                QueryBuilder<CityChildren> queryBuilder = queryBuilder();
                // The parent-id condition is created once as parameter 0, and setParameter
                // supplies its value on each call.
                queryBuilder.where(Properties.ParentId.eq(null));
                province_ChildrenBeanListQuery = queryBuilder.build();
            }
        }
        // A greenDAO Query may only be used on the thread that owns it, so each call takes the
        // current thread's copy before setting its parameter.
        Query<CityChildren> query = province_ChildrenBeanListQuery.forCurrentThread();
        query.setParameter(0, parentId);
        // Returns every CityChildren whose PARENT_ID equals parentId, or an empty list if none
        // match. A null parentId matches no row, because SQL equality with NULL is never true.
        return query.list();
    }
}
