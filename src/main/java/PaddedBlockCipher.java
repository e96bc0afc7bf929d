import org.bouncycastle.crypto.BlockCipher;
import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.DataLengthException;
import org.bouncycastle.crypto.params.ParametersWithRandom;

/**
 * Buffers input into 8-byte blocks and pads the final block in doFinal.
 */
public final class PaddedBlockCipher extends BufferedCipherBase {

    private BlockPadding padding;

    private PaddedBlockCipher(BlockCipher cipher, BlockPadding padding) {
        this.cipher = cipher;
        this.padding = padding;
        // The buffer length of 8 matches the blockSize used in processBytes and doFinal.
        this.buffer = new byte[8];
        this.bufOff = 0;
    }

    /**
     * create a buffered block cipher with the default padding.
     *
     * @param cipher the underlying block cipher this buffering object wraps.
     */
    public PaddedBlockCipher(BlockCipher cipher) {
        this(cipher, new BlockPadding());
    }

    /**
     * initialise the cipher.
     *
     * @param forEncryption if true the cipher is initialised for
     * encryption, if false for decryption.
     * @param params the key and other data required by the cipher.
     */
    public void init(
            boolean forEncryption,
            CipherParameters params) {
        this.forEncryption = forEncryption;

        reset();

        if (params instanceof ParametersWithRandom) {
            ParametersWithRandom p = (ParametersWithRandom) params;

            cipher.init(forEncryption, p.getParameters());
        } else {
            cipher.init(forEncryption, params);
        }
    }

    /**
     * return the size of the output buffer required for an update
     * an input of len bytes.
     *
     * @param len the length of the input.
     * @return the space required to accommodate a call to update
     * with len bytes of input.
     */
    public int getUpdateOutputSize(int len) {
        // A full final block stays buffered. Example: bufOff 0 and len 16 give 8; len 13 gives 8.
        int total = len + bufOff;
        int leftOver = total % buffer.length;

        if (leftOver == 0) {
            return total - buffer.length;
        }

        return total - leftOver;
    }

    /**
     * return the size of the output buffer required for an update plus a
     * doFinal with an input of len bytes.
     *
     * @param len the length of the input.
     * @return the space required to accommodate a call to update and doFinal
     * with len bytes of input.
     */
    public int getOutputSize(int len) {
        // With encryption, aligned input reserves one extra block. Example: bufOff 3, len 5 gives
        // total 8, so 16 is returned; len 6 gives total 9, so 16 is returned.
        int total = len + bufOff;
        int leftOver = total % buffer.length;

        if (leftOver == 0) {
            if (forEncryption) {
                return total + buffer.length;
            }

            return total;
        }

        return total - leftOver + buffer.length;
    }

    /**
     * process an array of bytes, producing output blocks if neccessary.
     *
     * @param in the input bytes.
     * @param out the space for any output that might be produced.
     * @param outOff the offset from which the output will be copied.
     * @return the number of output bytes copied to out.
     * @exception DataLengthException if there isn't enough space in out.
     */
    public int processBytes(
            byte[] in,
            int inOff,
            int len,
            byte[] out,
            int outOff) {
        if (len < 0) {
            throw new IllegalArgumentException("Can't have a negative input length!");
        }

        int blockSize = 8;
        int length = getUpdateOutputSize(len);

        if (length > 0) {
            if (outOff + length > out.length) {
                throw new DataLengthException("output buffer too short");
            }
        }

        int resultLen = 0;
        int gapLen = buffer.length - bufOff;

        // A block is processed only when the input overflows the free space. Exactly filling the
        // buffer, e.g. bufOff 0 with len 8, keeps it buffered and returns 0.
        if (len > gapLen) {
            System.arraycopy(in, inOff, buffer, bufOff, gapLen);

            cipher.processBlock(buffer, 0, out, outOff);
            resultLen = blockSize;

            bufOff = 0;
            len -= gapLen;
            inOff += gapLen;

            // The strict comparison keeps the last full block buffered. Example: 16 bytes left
            // here means one block is processed and 8 stay for doFinal.
            while (len > buffer.length) {
                resultLen += cipher.processBlock(in, inOff, out,
                        outOff + resultLen);

                len -= blockSize;
                inOff += blockSize;
            }
        }

        System.arraycopy(in, inOff, buffer, bufOff, len);

        bufOff += len;

        return resultLen;
    }

    /**
     * Process the last block in the buffer.
     *
     * @param out the array the block currently being held is copied into.
     * @param outOff the offset at which the copying starts.
     * @return the number of output bytes copied to out.
     * @exception DataLengthException if there is insufficient space in out for
     * the output, or the input is not block size aligned and should be.
     */
    public int doFinal(
            byte[] out,
            int outOff) throws ServiceException {
        int blockSize = 8;
        int resultLen = 0;

        if (forEncryption) {
            // A full buffer is emitted first and a whole padding block follows, so aligned input
            // grows by 8 bytes and needs 16 bytes from outOff.
            if (bufOff == blockSize) {
                if (outOff + (2 * blockSize) > out.length) {
                    reset();

                    throw new DataLengthException("output buffer too short");
                }

                resultLen = cipher.processBlock(buffer, 0, out,
                        outOff);

                bufOff = 0;
            }

            // Padding fills the buffer from bufOff to the end of the block.
            padding.addPadding(buffer, bufOff);

            resultLen += cipher.processBlock(buffer, 0, out,
                    outOff + resultLen);

            // Reset so the object can be reused for a new message.
            reset();
        } else {
            // Ciphertext must end on a full block. padCount gives the pad bytes to drop, e.g. 3
            // leaves 5 bytes copied.
            if (bufOff == blockSize) {
                cipher.processBlock(buffer, 0, buffer, 0);

                bufOff = 0;
            } else {
                reset();

                throw new DataLengthException("last block incomplete in decryption");
            }

            // The finally block clears the buffer even when padCount throws on bad padding.
            try {
                resultLen = blockSize - padding.padCount(buffer);

                System.arraycopy(buffer, 0, out, outOff, resultLen);
            } finally {
                reset();
            }
        }

        return resultLen;
    }
}
