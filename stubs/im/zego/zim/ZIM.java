// Stand-in for the IM SDK (see README).
package im.zego.zim;

public class ZIM {
    public static String getVersion() {
        return "stand-in";
    }
}
