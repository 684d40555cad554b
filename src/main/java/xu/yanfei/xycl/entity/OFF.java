package xu.yanfei.xycl.entity;

/**
 * The ad switch: result 1 turns the JRTT ads on.
 */
public class OFF extends BaseBean {

    /**
     * Defaults to 0, so an answer without result leaves the ads off.
     */
    private int result;

    public int getResult() {
        return result;
    }
}
