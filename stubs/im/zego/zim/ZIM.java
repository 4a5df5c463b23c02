// Stand-in for the IM SDK's ZIM class (outside code, see README): only the version that the push bridge asks for.
package im.zego.zim;

public class ZIM {
    public static String getVersion() {
        return "stand-in";
    }
}
