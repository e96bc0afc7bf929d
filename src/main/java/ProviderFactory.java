/**
 * Factory class for providers.
 */
final class ProviderFactory {

	private static ProviderFactory instance = new ProviderFactory();

	protected ProviderFactory() {

	}

	/**
	 * Create a provider instance.
	 *
	 * @return a new DefaultProvider instance
	 * @see DefaultProvider
	 */
	public static Provider create() {
		// Every call returns a new DefaultProvider. The static instance plays no part here.
		return new DefaultProvider();
	}

}
