/*
 * A greenDAO entity for one city under a province, linked by parentId, which is the column
 * Province's children list queries on.
 */
package xu.yanfei.xycl.entity.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A city of a province; parentId is the province's id.
 */
@Entity
public class CityChildren {
    @Id(autoincrement = true)
    private Long id;
    private String name;
    /**
     * The column has no foreign-key constraint, so a parentId with no matching province is stored
     * without complaint.
     */
    private Long parentId;

    /**
     * CityChildrenDao.readEntity uses this constructor; a null id lets insert assign one.
     */
    public CityChildren(Long id, String name, Long parentId) {
        this.id = id;
        this.name = name;
        this.parentId = parentId;
    }

    public CityChildren() {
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

    public Long getParentId() {
        return this.parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }
}
