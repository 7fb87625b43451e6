/*
 * These compile-time constants are inlined into callers, so changing one means rebuilding them;
 * the private constructor prevents instances.
 */
package unnamed;

/** The app's WeChat keys: open-platform app, its secret, and the pay merchant. */
public final class WeChatConfig {
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String APP_SECRET = "YOUR_WECHAT_APP_SECRET";
    public static final String MCH_ID = "YOUR_WECHAT_MCH_ID";

    private WeChatConfig() {
    }
}
