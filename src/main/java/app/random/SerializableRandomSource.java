/*
 * A Serializable subtype of RandomSourceBase that declares no members of its own.
 */
package app.random;

import java.io.Serializable;

public final class SerializableRandomSource extends RandomSourceBase implements Serializable {
}
