/*
 * Carries a single int code, fixed at construction and not interpreted here.
 */
package xu.yanfei.xycl.event;

public class CityEvent {

    private final int event;

    public CityEvent(int event) {
        this.event = event;
    }

    public int getEvent() {
        return event;
    }
}
