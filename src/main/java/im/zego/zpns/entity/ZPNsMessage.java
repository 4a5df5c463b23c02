/*
 * Immutable value for one push message, filled by ZPNsMessageReceiver from broadcast extras: the
 * title, the content, the extras text, the vendor that delivered it and that vendor's raw message.
 */
package im.zego.zpns.entity;

import im.zego.zpns.enums.ZPNsConstants;

public class ZPNsMessage {
    private final String title;
    private final String content;
    private final String extras;
    private final ZPNsConstants.PushSource pushSource;
    // The vendor SDK's own message object, such as FCM's RemoteMessage.
    private final Object pushMessage;

    public ZPNsMessage(String title, String content, String extras, ZPNsConstants.PushSource pushSource,
                       Object pushMessage) {
        this.title = title;
        this.content = content;
        this.extras = extras;
        this.pushSource = pushSource;
        this.pushMessage = pushMessage;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getExtras() {
        return extras;
    }

    public ZPNsConstants.PushSource getPushSource() {
        return pushSource;
    }

    /**
     * Typed as Object, so callers cast it to the vendor's class; it is null when the broadcast
     * carried no pushMessage extra.
     */
    public Object getPushMessage() {
        return pushMessage;
    }
}
