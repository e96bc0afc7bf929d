import org.bouncycastle.crypto.engines.DESEngine;
import org.bouncycastle.crypto.params.KeyParameter;

/**
 * DES on 8-byte blocks, done by BouncyCastle's DESEngine.
 */
public final class DesCipher implements BlockCipher {

    private final DESEngine engine = new DESEngine();

    /**
     * initialise the cipher.
     *
     * @param params a ByteData holding the 8-byte key.
     */
    public void init(boolean forEncryption, ByteSource params) {
        engine.init(forEncryption, new KeyParameter(((ByteData) params).getData()));
    }

    public int processBlock(byte[] in, int inOff, byte[] out, int outOff) {
        return engine.processBlock(in, inOff, out, outOff);
    }
}
