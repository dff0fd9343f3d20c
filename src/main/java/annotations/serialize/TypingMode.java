package annotations.serialize;

/**
 * Marker values for {@link ObjectSerializationConfig#typing()}.
 */
public enum TypingMode
{
    /**
     * Dynamic (runtime) typing.
     */
    DYNAMIC,

    /**
     * Static (declared) typing.
     */
    STATIC,

    /**
     * Use the typing mode given elsewhere.
     */
    DEFAULT_TYPING;

    /**
     * These constants are the values of ObjectSerializationConfig#typing(), defaulting to
     * DEFAULT_TYPING.
     */
    private TypingMode() { }
}
