/*
 * An event carrying the sign to show. The reference is fixed when the event is made, although the
 * sign's own fields can still change through its setters.
 */
package xu.yanfei.xycl.event;

import xu.yanfei.xycl.entity.Constellation;

public class AstroEvent {

    private final Constellation constellation;

    public AstroEvent(Constellation constellation) {
        this.constellation = constellation;
    }

    public Constellation getConstellation() {
        return constellation;
    }
}
