/*
 * Gives one shared access point to the City table in the SQLite file "bookShelf.db" through
 * greenDAO-generated classes. The constructor builds the chain in order: an open helper, a
 * writable database, a DaoMaster, a session, and the CityDao. It keeps the DAO for every later
 * call. Callers use getInstance, then insert, replace, list or delete City rows. Insert skips
 * names already stored, while insertOrReplace works by primary key.
 */
package xu.yanfei.xycl.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

import xu.yanfei.xycl.entity.db.City;
import xu.yanfei.xycl.gen.CityDao;
import xu.yanfei.xycl.gen.DaoMaster;
import xu.yanfei.xycl.gen.DaoSession;

public class CityController {
    private String dbName = "bookShelf.db";
    private Context context;
    private DaoMaster.DevOpenHelper mHelper;
    private SQLiteDatabase db;
    private DaoMaster mDaoMaster;
    private DaoSession mDaoSession;
    /**
     * volatile makes a thread that sees a non-null reference also see the fully built controller,
     * which double-checked locking in getInstance relies on.
     */
    private static volatile CityController dbController;
    private CityDao cityDao;

    public CityController(Context context) {
        this.context = context;
        mHelper = new DaoMaster.DevOpenHelper(context, dbName, null);//创建表
        mDaoMaster = new DaoMaster(getWritableDatabase());//会初始化数据库
        mDaoSession = mDaoMaster.newSession();//获取dao对象管理者
        cityDao = mDaoSession.getCityDao();//获取需要操作的表
    }

    //单例模式获取唯一实例
    public static CityController getInstance(Context context) {
        // Only the first caller's Context is kept. Contexts passed on later calls are ignored once
        // the instance exists.
        if (dbController == null) {
            // 进入代码块后为了保证只有一个线程实例化dbController对象, 复查唯一实例dbController对象, 跟之前，是否为Null
            synchronized (CityController.class) {
                if (dbController == null) {
                    dbController = new CityController(context);
                }
            }
        }
        return dbController;
    }

    private SQLiteDatabase getReadableDatabase() {
        if (mHelper == null) {
            //创表
            mHelper = new DaoMaster.DevOpenHelper(context, dbName, null);
        }
        return mHelper.getReadableDatabase();
    }

    private SQLiteDatabase getWritableDatabase() {
        if (mHelper != null) {
            mHelper = new DaoMaster.DevOpenHelper(context, dbName, null);
        }
        return mHelper.getWritableDatabase();
    }

    /**
     * @param city "替换"的方法, 主键重名的就替换
     */
    public void insertOrReplace(City city) {
        // A row with the same primary key is overwritten. Otherwise a new row is added, whatever
        // its city name.
        cityDao.insertOrReplace(city);
    }

    /**
     * @param city 仅当不存在同名城市记录时才插入.
     */
    public void insert(City city) {
        // Looks up by city name. unique() returns null when nothing matches and expects at most
        // one match, so the ordering has no effect on the result.
        City existing = cityDao.queryBuilder()//创建查询对象
                .orderDesc(CityDao.Properties.City)//根据降序排列
                .where(CityDao.Properties.City.eq(city.getCity()))//匹配条件
                .build()
                .unique();
        // A duplicate name is skipped silently, so the stored row keeps its old field values.
        if (existing == null) {
            //执行插入操作
            cityDao.insert(city);
        }
    }

    /**
     * @return 获取 "全部"记录
     */
    public List<City> searchAll() {
        // Returns every row in ascending Id order.
        return cityDao.queryBuilder()
                .orderAsc(CityDao.Properties.Id)
                .list();
    }


    /**
     * 删除指定城市名的城市记录.
     *
     * @param cityName
     */
    public void delete(String cityName) {
        // Deletes every row with that name in one statement. Entities already loaded into the
        // session cache are not detached, so earlier loaded City objects can still be served from
        // it.
        cityDao.queryBuilder().where(CityDao.Properties.City.eq(cityName)).buildDelete().executeDeleteWithoutDetachingEntities();
    }
}
