/*
 * A greenDAO entity for a followed city; when the id is left null, the database assigns it on
 * insert.
 */
package xu.yanfei.xycl.entity.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A city the user follows; isDefault marks the located one.
 */
@Entity
public class City {
    /**
     * Autoincrement makes SQLite hand out ids that are never reused, even after rows are deleted.
     */
    @Id(autoincrement = true)
    private Long id;
    private String city;
    private boolean isDefault;

    /**
     * A full constructor that sets every column; passing a null id lets insert assign one.
     */
    public City(Long id, String city, boolean isDefault) {
        this.id = id;
        this.city = city;
        this.isDefault = isDefault;
    }

    public City() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCity() {
        return this.city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public boolean getIsDefault() {
        return this.isDefault;
    }

    public void setIsDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }
}
