/*
 * Immutable result of one push registration, rebuilt by ZPNsMessageReceiver from the registered
 * broadcast's errorCode, msg and commandResult extras, with each field set once in the
 * constructor.
 */
package im.zego.zpns.entity;

import im.zego.zpns.enums.ZPNsErrorCode;

public class ZPNsRegisterMessage {
    private final ZPNsErrorCode errorCode;
    private final String msg;
    // The push ID (token) that the vendor gave.
    private final String commandResult;

    public ZPNsRegisterMessage(ZPNsErrorCode errorCode, String msg, String commandResult) {
        this.errorCode = errorCode;
        this.msg = msg;
        this.commandResult = commandResult;
    }

    public ZPNsErrorCode getErrorCode() {
        return errorCode;
    }

    public String getMsg() {
        return msg;
    }

    public String getCommandResult() {
        return commandResult;
    }
}
