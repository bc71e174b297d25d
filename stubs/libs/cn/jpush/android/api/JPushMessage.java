// Stand-in for the JPush push service: keeps alias, tags and a per-install registration id on the device.
package cn.jpush.android.api;

/**
 * The result of an alias operation.
 */
public class JPushMessage {

    private final String alias;

    public JPushMessage(String alias) {
        this.alias = alias;
    }

    public String getAlias() {
        return alias;
    }
}
