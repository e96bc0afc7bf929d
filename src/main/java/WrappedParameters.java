/**
 * Wraps the parameters of the cipher under a PaddedBlockCipher, which passes them on.
 */
public final class WrappedParameters implements ByteSource {
    private final ByteSource parameters;

    public WrappedParameters(ByteSource parameters) {
        this.parameters = parameters;
    }

    public ByteSource getParameters() {
        return parameters;
    }
}
