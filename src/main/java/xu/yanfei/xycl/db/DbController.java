/*
 * The first constructor call opens the database through the generated DevOpenHelper, builds a DAO
 * session on its writable connection and keeps the Suit DAO, which both public methods use.
 * getInstance keeps one controller per process, built from the first context passed in.
 */
package xu.yanfei.xycl.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

import xu.yanfei.xycl.entity.db.Suit;
import xu.yanfei.xycl.gen.DaoMaster;
import xu.yanfei.xycl.gen.DaoSession;
import xu.yanfei.xycl.gen.SuitDao;

/**
 * Singleton wrapper around the Suit (weather kind) table in bookShelf.db.
 */
public class DbController {
    private String dbName = "bookShelf.db";
    private Context context;
    private DaoMaster.DevOpenHelper mHelper;
    private DaoMaster mDaoMaster;
    private DaoSession mDaoSession;
    private static DbController dbController;
    private SuitDao suitDao;

    public DbController(Context context) {
        this.context = context;
        // A null cursor factory means SQLite's default one is used.
        mHelper = new DaoMaster.DevOpenHelper(context, dbName, null);//创建表
        // Opening the writable database here runs the helper's create or upgrade step before any
        // DAO exists, so a failed open throws from the constructor.
        mDaoMaster = new DaoMaster(getWritableDatabase());//会初始化数据库
        mDaoSession = mDaoMaster.newSession();//获取dao对象管理者
        suitDao = mDaoSession.getSuitDao();//获取需要操作的表
    }

    //单例模式获取唯一实例
    public static DbController getInstance(Context context) {
        if (dbController == null) {
            synchronized (DbController.class) {
                if (dbController == null) {
                    dbController = new DbController(context);
                }
            }
        }
        return dbController;
    }

    private SQLiteDatabase getWritableDatabase() {
        return mHelper.getWritableDatabase();
    }

    /**
     * @param suit "替换"的方法, 主键(wid)重名的就替换
     */
    public void insertOrReplace(Suit suit) {
        suitDao.insertOrReplace(suit);
    }

    /**
     * @return 获取 "全部"记录
     */
    public List<Suit> searchAll() {
        // No conditions are set, so this returns every row; an empty table gives an empty list.
        return suitDao.queryBuilder().list();
    }
}
