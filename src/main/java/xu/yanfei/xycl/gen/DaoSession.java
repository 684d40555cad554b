/*
 * Holds one DAO per entity for a single session, each built on its own copy of the master's
 * config. For each of the four entities, the constructor clones the shared DaoConfig and gives the
 * clone an identity scope of the requested type. It then builds the DAO on that clone and
 * registers it under its entity class, so AbstractDaoSession can route calls that only name a
 * class. The getters return these same instances for the whole life of the session.
 */
package xu.yanfei.xycl.gen;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import xu.yanfei.xycl.entity.db.City;
import xu.yanfei.xycl.entity.db.CityChildren;
import xu.yanfei.xycl.entity.db.Province;
import xu.yanfei.xycl.entity.db.Suit;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig cityDaoConfig;
    private final DaoConfig cityChildrenDaoConfig;
    private final DaoConfig provinceDaoConfig;
    private final DaoConfig suitDaoConfig;

    private final CityDao cityDao;
    private final CityChildrenDao cityChildrenDao;
    private final ProvinceDao provinceDao;
    private final SuitDao suitDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope apart from other sessions built from the
        // same daoConfigMap; a class missing from the map makes get return null and clone throw.
        cityDaoConfig = daoConfigMap.get(CityDao.class).clone();
        cityDaoConfig.initIdentityScope(type);

        cityChildrenDaoConfig = daoConfigMap.get(CityChildrenDao.class).clone();
        cityChildrenDaoConfig.initIdentityScope(type);

        provinceDaoConfig = daoConfigMap.get(ProvinceDao.class).clone();
        provinceDaoConfig.initIdentityScope(type);

        suitDaoConfig = daoConfigMap.get(SuitDao.class).clone();
        suitDaoConfig.initIdentityScope(type);

        // DAOs are built only after every config has its identity scope, and each gets this
        // session as its owner.
        cityDao = new CityDao(cityDaoConfig, this);
        cityChildrenDao = new CityChildrenDao(cityChildrenDaoConfig, this);
        provinceDao = new ProvinceDao(provinceDaoConfig, this);
        suitDao = new SuitDao(suitDaoConfig, this);

        // Entity class to DAO, used by the base session's generic insert, load and delete calls.
        registerDao(City.class, cityDao);
        registerDao(CityChildren.class, cityChildrenDao);
        registerDao(Province.class, provinceDao);
        registerDao(Suit.class, suitDao);
    }

    public CityDao getCityDao() {
        return cityDao;
    }

    public CityChildrenDao getCityChildrenDao() {
        return cityChildrenDao;
    }

    public ProvinceDao getProvinceDao() {
        return provinceDao;
    }

    public SuitDao getSuitDao() {
        return suitDao;
    }
}
