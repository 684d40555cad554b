/*
 * Has no fields: posting it is the whole message, and any instance can stand for another.
 */
package xu.yanfei.xycl.event;

public class LockMoreEvent {
}
