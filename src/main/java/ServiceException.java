/*
 * Defines a checked crypto exception; MmidStore catches it and shows its message in the answer
 * dialog.
 */
import org.bouncycastle.crypto.CryptoException;

/**
 * Carries an optional message through to CryptoException.
 */
final class ServiceException extends CryptoException {

	public ServiceException() {
	}

	/**
	 * Creates the exception with the given message.
	 *
	 * @param message Detailed Error message
	 */
	public ServiceException(final String message) {
		super(message);
	}

}
