/**
 * PKCS7 padding: every pad byte holds the number of pad bytes.
 */
public final class BlockPadding {

    /**
     * fill block from off to its end with the pad count.
     *
     * @return the number of pad bytes added.
     */
    public int addPadding(byte[] block, int off) {
        byte code = (byte) (block.length - off);

        while (off < block.length) {
            block[off++] = code;
        }

        return code;
    }

    /**
     * return the number of pad bytes at the end of a decrypted block.
     *
     * @exception ServiceException if the padding is invalid.
     */
    public int padCount(byte[] block) throws ServiceException {
        int count = block[block.length - 1] & 0xff;

        if (count < 1 || count > block.length) {
            throw new ServiceException("pad block corrupted");
        }

        for (int i = block.length - count; i < block.length; i++) {
            if (block[i] != (byte) count) {
                throw new ServiceException("pad block corrupted");
            }
        }

        return count;
    }
}
