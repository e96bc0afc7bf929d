/*
 * Wraps a private copy of a key or data array as BouncyCastle CipherParameters, so that DesCipher
 * can unwrap it with getData and build a KeyParameter.
 */
import org.bouncycastle.crypto.CipherParameters;

/**
 * A ByteData instance wraps a copy of a byte array.
 */
final class ByteData implements CipherParameters {

	/**
	 * The source data, copied from the byte array passed to the constructor.
	 */
	private byte[] data;

	/**
	 * Construct a ByteData instance that serves up the data from the supplied
	 * byte array.
	 *
	 * @param data The byte source data array.
	 */
	public ByteData(final byte[] data) {
		// Delegates with offset 0 and the full length, so the copy is the whole input, e.g. an
		// 8-byte DES key gives an 8-byte copy.
		this(data, 0, data.length);
	}

	/**
	 * The private constructor for the array case.
	 *
	 * @param data   The source array of bytes.
	 * @param offset An offset within the source array; not applied, copying
	 *               always starts at index 0.
	 * @param length The number of bytes to copy.
	 */
	private ByteData(final byte[] data, final int offset, final int length) {
		// The copy is sized to length and always starts at index 0. A null array fails earlier,
		// when data.length is read.
		this.data = new byte[length];
		// A length above data.length would make arraycopy throw; the public constructor always
		// passes data.length.
		System.arraycopy(data, 0, this.data, 0, length);
	}

	/**
	 * Get the data held by this byte source.
	 *
	 * @return The data byte array.
	 */
	public final byte[] getData() {
		// This returns the internal copy itself, so changes by callers alter this instance.
		return data;
	}
}
