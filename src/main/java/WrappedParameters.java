/**
 * Parameters that PaddedBlockCipher does not pass on to its cipher.
 */
public final class WrappedParameters implements ByteSource {
}
