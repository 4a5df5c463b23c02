/*
 * Holds PushSource, which names the vendor channel a message or an error came from.
 */
package im.zego.zpns.enums;

public class ZPNsConstants {
    public enum PushSource { ZEGO, FCM, HUAWEI, XIAOMI, VIVO, OPPO }
}
