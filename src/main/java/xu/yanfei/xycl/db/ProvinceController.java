/*
 * Manages provinces and their child cities in the same "bookShelf.db" file through its own
 * greenDAO helper and session. It uses the same singleton and setup order as the city controller.
 * Inserts for both tables skip a record whose name is already stored. Children are linked to a
 * province by ParentId, and queryCityById reads them back by that id.
 */
package xu.yanfei.xycl.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

import xu.yanfei.xycl.entity.db.CityChildren;
import xu.yanfei.xycl.entity.db.Province;
import xu.yanfei.xycl.gen.CityChildrenDao;
import xu.yanfei.xycl.gen.DaoMaster;
import xu.yanfei.xycl.gen.DaoSession;
import xu.yanfei.xycl.gen.ProvinceDao;

public class ProvinceController {
    //数据库主名称
    private String dbName = "bookShelf.db";
    private Context context;
    private DaoMaster.DevOpenHelper mHelper;
    private SQLiteDatabase db;
    private DaoMaster mDaoMaster;
    private DaoSession mDaoSession;
    /**
     * volatile lets double-checked locking in getInstance publish a fully constructed instance to
     * other threads.
     */
    private static volatile ProvinceController dbController;
    private ProvinceDao provinceDao;
    private CityChildrenDao cityChildrenDao;//城市
    public ProvinceController(Context context) {
        this.context = context;
        mHelper = new DaoMaster.DevOpenHelper(context, dbName, null);//创建表
        mDaoMaster = new DaoMaster(getWritableDatabase());//会初始化数据库
        mDaoSession = mDaoMaster.newSession();//获取dao对象管理者
        provinceDao = mDaoSession.getProvinceDao();//获取需要操作的表
        cityChildrenDao = mDaoSession.getCityChildrenDao();//获取需要操作的表
    }
    //单例模式获取唯一实例
    public static ProvinceController getInstance(Context context) {
        // The Context given on the first call is kept for the lifetime of the instance. Later
        // arguments are ignored.
        if (dbController == null) {
            // 进入代码块后为了保证只有一个线程实例化dbController对象, 复查唯一实例dbController对象, 跟之前，是否为Null
            synchronized (ProvinceController.class) {
                if (dbController == null) {
                    dbController = new ProvinceController(context);
                }
            }
        }
        return dbController;
    }
    private SQLiteDatabase getWritableDatabase() {
        if (mHelper != null) {
            mHelper = new DaoMaster.DevOpenHelper(context, dbName, null);
        }
        return mHelper.getWritableDatabase();
    }
    public void insertParentData(Province province) {
        String name = province.getName();
        // Looks up by name only, and unique() gives null when no province has that name.
        Province existing = provinceDao.queryBuilder()//创建查询对象
                .orderDesc(ProvinceDao.Properties.Name)//根据降序排列
                .where(ProvinceDao.Properties.Name.eq(name))//匹配条件
                .build()
                .unique();
        if (existing==null){
            // insertOrReplace still works by primary key. A province with a new name but an id
            // already in the table overwrites that row.
            provinceDao.insertOrReplace(province);
        }

    }

    //查询父级数据
    public Province queryParent(Province province) {
        // Only the name of the argument is used. It returns the stored row, whose other fields may
        // differ, or null when no province has that name.
        String name = province.getName();
        Province existing = provinceDao.queryBuilder()//创建查询对象
                .orderDesc(ProvinceDao.Properties.Name)//根据降序排列
                .where(ProvinceDao.Properties.Name.eq(name))//匹配条件
                .build()
                .unique();
        if (existing!=null){
           return existing;
        }else {
            return null;
        }
    }

    //查询所有父级数据
    public List<Province> queryAllProvinceData() {
        // No ordering is applied, so the list comes back in whatever order the database returns.
        return provinceDao.queryBuilder().list();
    }

    //根据父级查询下级数据
    public void queryAllChildrenForParent(){
        List<Province> provinces = provinceDao.queryBuilder().list();
        for(Province province : provinces){
            List<CityChildren> children = province.getChildrenBeanList();
        }
    }

    //添加子级数据
    public void insertChildrenData(CityChildren cityChildren){
        String name = cityChildren.getName();
        // Names are checked across all children, not per parent. A second child with the same name
        // under a different ParentId is not inserted.
        CityChildren existing = cityChildrenDao.queryBuilder()//创建查询对象
                .orderDesc(CityChildrenDao.Properties.Name)//根据降序排列
                .where(CityChildrenDao.Properties.Name.eq(name))//匹配条件
                .build()
                .unique();
        if (existing==null){
            cityChildrenDao.insertOrReplace(cityChildren);
        }
    }
    //获得所有子级数据
    public List<CityChildren> queryAllChildrenData(){
      return cityChildrenDao.queryBuilder().list();
    }

    public List<CityChildren> queryCityById(long parentId) {
        // Returns every child whose ParentId matches. The descending sort has no effect, since all
        // results share one ParentId.
        List<CityChildren>children = cityChildrenDao.queryBuilder().orderDesc(CityChildrenDao.Properties.ParentId)//根据降序排列
                .where(CityChildrenDao.Properties.ParentId.eq(parentId))//匹配条件
                .build().list();
        // An empty result becomes null rather than an empty list, so callers must check for null
        // before iterating.
        if (children != null&&children.size()>0) {
            return children;
        } else {
            return null;
        }
    }


}
