/*
 * Registration outcome with a numeric code: SUCCESS is 0 and REGISTER_FAILS is 1.
 */
package im.zego.zpns.enums;

public enum ZPNsErrorCode {
    SUCCESS(0),
    REGISTER_FAILS(1);

    private final int code;

    ZPNsErrorCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
