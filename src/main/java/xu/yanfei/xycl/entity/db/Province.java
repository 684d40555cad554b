package xu.yanfei.xycl.entity.db;

import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.ToMany;

import xu.yanfei.xycl.gen.CityChildrenDao;
import xu.yanfei.xycl.gen.DaoSession;

/**
 * A province with the pinyin of its name; provinces sort by that pinyin.
 */
@Entity
public class Province implements Comparable<Province> {
    @Id(autoincrement = true)
    private Long id;
    private String name;
    private String py;
    @ToMany(referencedJoinProperty = "parentId")
    private List<CityChildren> childrenBeanList;
    /** Used to resolve relations */
    private transient DaoSession daoSession;

    public Province(Long id, String name, String py) {
        this.id = id;
        this.name = name;
        this.py = py;
    }

    public Province() {
    }

    @Override
    public int compareTo(Province o) {
        // Plain String order on py, which is case-sensitive. "anhui" sorts before "beijing", and
        // "Zhejiang" sorts before "anhui". A null py on either side throws NullPointerException.
        return py.compareTo(o.py);
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPy() {
        return this.py;
    }

    public void setPy(String py) {
        this.py = py;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<CityChildren> getChildrenBeanList() {
        // Loaded once and then cached, so rows added later are not seen by this instance.
        if (childrenBeanList == null) {
            final DaoSession daoSession = this.daoSession;
            // Thrown when the entity was never given a DaoSession through __setDaoSession.
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            CityChildrenDao targetDao = daoSession.getCityChildrenDao();
            // The query runs outside the lock, so two threads may both run it. The first result to
            // be stored wins.
            List<CityChildren> childrenBeanListNew = targetDao._queryProvince_ChildrenBeanList(id);
            synchronized (this) {
                if (childrenBeanList == null) {
                    childrenBeanList = childrenBeanListNew;
                }
            }
        }
        return childrenBeanList;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }
}
