package xu.yanfei.xycl.entity;

/**
 * A sign: its name, the names of its icon and banner drawables, and whether it is locked.
 */
public class Constellation {

    private String name;
    private String icon;
    private String banner;
    /**
     * False by default, so a sign is unlocked unless setLock(true) is called.
     */
    private boolean lock;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public boolean isLock() {
        return lock;
    }

    public void setLock(boolean lock) {
        this.lock = lock;
    }
}
