/*
 * Compares PaddedBlockCipher wrapped around DesCipher with the JDK's DES/ECB/PKCS5Padding under
 * one fixed key. Whole messages must encrypt byte for byte alike, and offsets and a
 * ParametersWithRandom key must work. Decryption must restore the input, and a too small output
 * buffer must throw.
 */
import static org.junit.Assert.assertArrayEquals;

import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.crypto.DataLengthException;
import org.bouncycastle.crypto.params.ParametersWithRandom;
import org.junit.Test;

/**
 * Checks PaddedBlockCipher over DesCipher against the JDK's DES/ECB/PKCS5Padding, and back.
 */
public class PaddedBlockCipherTest {

    private static final byte[] KEY = {0x01, 0x23, 0x45, 0x67, (byte) 0x89, (byte) 0xAB, (byte) 0xCD, (byte) 0xEF};

    @Test
    public void encryptsLikeJdkDesWithPkcs5Padding() throws Exception {
        Cipher jdk = Cipher.getInstance("DES/ECB/PKCS5Padding");
        jdk.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "DES"));
        // The lengths cover a short block, exact multiples of 8 and a partial second block.
        for (int len : new int[] {5, 8, 13, 16}) {
            byte[] in = new byte[len];
            for (int i = 0; i < len; i++) {
                in[i] = (byte) (i * 7 + 3);
            }
            // PKCS5 always adds 1 to 8 bytes, so len / 8 * 8 + 8 fits: 5 gives 8, 8 gives 16 with
            // a whole padding block, 13 gives 16 and 16 gives 24.
            byte[] out = new byte[len / 8 * 8 + 8];
            PaddedBlockCipher c = new PaddedBlockCipher(new DesCipher());
            c.init(true, new ByteData(KEY));
            int n = c.processBytes(in, 0, len, out, 0);
            n += c.doFinal(out, n);
            assertArrayEquals("length " + len, jdk.doFinal(in), Arrays.copyOf(out, n));
        }
    }

    @Test
    public void usesOffsetsWrappedKeyOutputSizeAndDecrypts() throws Exception {
        Cipher jdk = Cipher.getInstance("DES/ECB/PKCS5Padding");
        jdk.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "DES"));
        byte[] in = new byte[16];
        for (int i = 0; i < in.length; i++) {
            in[i] = (byte) (i * 7 + 3);
        }
        PaddedBlockCipher c = new PaddedBlockCipher(new DesCipher());
        c.init(true, new ParametersWithRandom(new ByteData(KEY)));
        // The two extra bytes let the output start at offset 2; 13 input bytes pad to 16.
        byte[] out = new byte[2 + c.getOutputSize(13)];
        int n = c.processBytes(in, 3, 13, out, 2);
        n += c.doFinal(out, 2 + n);
        byte[] encrypted = Arrays.copyOfRange(out, 2, 2 + n);
        assertArrayEquals(jdk.doFinal(in, 3, 13), encrypted);
        c.init(false, new ByteData(KEY));
        // The buffer is sized by getOutputSize of the 16 encrypted bytes; m counts only the 13
        // bytes left once the padding is stripped.
        byte[] plain = new byte[c.getOutputSize(n)];
        int m = c.processBytes(encrypted, 0, n, plain, 0);
        m += c.doFinal(plain, m);
        assertArrayEquals(Arrays.copyOfRange(in, 3, 16), Arrays.copyOf(plain, m));
    }

    @Test(expected = DataLengthException.class)
    public void processBytesRejectsShortOutput() {
        PaddedBlockCipher c = new PaddedBlockCipher(new DesCipher());
        c.init(true, new ByteData(KEY));
        // 16 input bytes leave at least one whole 8-byte block to write, more than the 4 bytes
        // offered.
        c.processBytes(new byte[16], 0, 16, new byte[4], 0);
    }
}
