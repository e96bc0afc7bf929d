/**
 * A cipher that works on one fixed-size block at a time.
 */
public interface BlockCipher {

    /**
     * initialise the cipher.
     *
     * @param forEncryption true to encrypt, false to decrypt.
     * @param params the key and other data required by the cipher.
     */
    void init(boolean forEncryption, ByteSource params);

    /**
     * process one block of input.
     *
     * @return the number of bytes processed.
     */
    int processBlock(byte[] in, int inOff, byte[] out, int outOff);
}
