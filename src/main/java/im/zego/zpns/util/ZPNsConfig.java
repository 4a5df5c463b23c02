/*
 * Mutable settings that name which vendor channels to enable and give each vendor's credentials.
 * Fields hold Java defaults (false, null, appType 0) until set, and appType alone sits behind a
 * getter and a setter.
 */
package im.zego.zpns.util;

public class ZPNsConfig {
    public boolean enableHWPush;
    public boolean enableMiPush;
    public boolean enableVivoPush;
    public boolean enableOppoPush;
    public boolean enableFCMPush;
    public String miAppID;
    public String miAppKey;
    public String oppoAppID;
    public String oppoAppSecret;
    public String oppoAppKey;
    public String vivoAppID;
    public String vivoAppKey;
    public String hwAppID;
    private int appType;

    public int getAppType() {
        return appType;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }
}
