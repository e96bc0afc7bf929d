/*
 * Lets DESEngine be keyed with a ByteData: init unwraps its bytes into a KeyParameter and passes
 * the direction on unchanged.
 */
import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.engines.DESEngine;
import org.bouncycastle.crypto.params.KeyParameter;

/**
 * BouncyCastle's DESEngine, keyed with a ByteData.
 */
public final class DesCipher extends DESEngine {

    /**
     * initialise the cipher.
     *
     * @param params a ByteData holding the 8-byte key.
     */
    public void init(boolean forEncryption, CipherParameters params) {
        // Any parameter that is not a ByteData throws ClassCastException here.
        super.init(forEncryption, new KeyParameter(((ByteData) params).getData()));
    }
}
