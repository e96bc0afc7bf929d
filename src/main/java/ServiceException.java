/**
 * Carries an optional message through to BaseException.
 */
final class ServiceException extends BaseException {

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
