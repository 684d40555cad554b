/*
 * Holds every fortune field directly beside error_code and reason, with a read-only getter for
 * each.
 */
package xu.yanfei.xycl.entity.db.http;

import xu.yanfei.xycl.entity.BaseBean;

/**
 * One sign's fortune for today, as the constellation API gives it (flat, not under result).
 */
public class Astro extends BaseBean {

    private String all;
    private String health;
    private String love;
    private String money;
    private String work;
    private String color;
    private String QFriend;
    /**
     * This is an int rather than a string, so a missing value reads as 0, not null.
     */
    private int number;
    private String summary;

    public String getAll() {
        return all;
    }

    public String getHealth() {
        return health;
    }

    public String getLove() {
        return love;
    }

    public String getMoney() {
        return money;
    }

    public String getWork() {
        return work;
    }

    public String getColor() {
        return color;
    }

    public String getQFriend() {
        return QFriend;
    }

    public int getNumber() {
        return number;
    }

    public String getSummary() {
        return summary;
    }
}
