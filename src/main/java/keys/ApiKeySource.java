package keys;

/**
 * The type of the view models' key providers and the script engine's provider: each holds only a
 * static method that hands out its value, so the type has no members.
 */
public interface ApiKeySource {
}
