/*
 * Carries one int position, fixed when the event is made.
 */
package xu.yanfei.xycl.event;

public class LockEvent {

    private final int pos;

    public LockEvent(int pos) {
        this.pos = pos;
    }

    public int getPos() {
        return pos;
    }
}
