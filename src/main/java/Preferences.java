/**
 * The program's settings: the attributes of its JAD.
 */
final class Preferences {

    /**
     * The setting, or null when the JAD has none.
     */
    static String get(String key) {
        // Reads through the static midlet field, so it works only after startApp has set that
        // field.
        return PjsbMidlet.midlet.getAppProperty(key);
    }
}
