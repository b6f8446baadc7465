package settings.store;

/**
 * Source from which preferences objects can be read.
 */
public interface SettingsReader {
    String getString();
    
    boolean getBoolean(String key, boolean defaultValue);
    
    /**
     * Returns a boxed Integer, so callers should allow for null.
     */
    Integer getInt(int id);
}
