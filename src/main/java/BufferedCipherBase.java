/*
 * Holds the block cipher, the partly filled input buffer with its fill offset, and the direction
 * flag that subclasses share. reset zeroes every byte of the buffer and marks it empty, so the
 * object can be reused.
 */
import org.bouncycastle.crypto.BlockCipher;

/**
 * State shared by ciphers that buffer input into blocks.
 */
public abstract class BufferedCipherBase {

    protected BlockCipher cipher;
    protected byte[] buffer;
    protected int bufOff;
    protected boolean forEncryption;

    /**
     * clear the buffer so the object can be reused.
     */
    public void reset() {
        for (int i = 0; i < buffer.length; i++) {
            buffer[i] = 0;
        }

        bufOff = 0;
    }
}
