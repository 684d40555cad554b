package xu.yanfei.xycl.entity;

/**
 * What every answer of the data API carries: error_code 0 when it succeeded, else the reason.
 */
public class BaseBean {

    /**
     * An answer that never sets error_code reads as 0, which means success.
     */
    private int error_code;
    private String reason;

    public int getError_code() {
        return error_code;
    }

    public String getReason() {
        return reason;
    }
}
