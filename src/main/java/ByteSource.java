/**
 * Marks the objects a cipher accepts as its parameters.
 */
public interface ByteSource {
}
