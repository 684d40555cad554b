/*
 * A greenDAO entity for a weather kind keyed by its string code. Saving one with an existing wid
 * through insertOrReplace overwrites that row instead of adding a second.
 */
package xu.yanfei.xycl.entity.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A weather kind: its code (the key), its name and the name of its icon drawable.
 */
@Entity
public class Suit {
    /**
     * There is no autoincrement, so the code must be set before the row is inserted.
     */
    @Id
    private String wid;
    private String weather;
    private String resName;

    public Suit(String wid, String weather, String resName) {
        this.wid = wid;
        this.weather = weather;
        this.resName = resName;
    }

    public Suit() {
    }

    public String getWid() {
        return this.wid;
    }

    public void setWid(String wid) {
        this.wid = wid;
    }

    public String getWeather() {
        return this.weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public String getResName() {
        return this.resName;
    }

    public void setResName(String resName) {
        this.resName = resName;
    }

    /**
     * Each field is printed as it is, so a null field shows as null.
     */
    @Override
    public String toString() {
        return "Suit{wid=" + wid + ", weather=" + weather + ", resName=" + resName + "}";
    }
}
