/**
 * Holder for two accounts with no behavior. Both fields are package-private and set directly.
 */
public final class AccountPair {
	Account first;
	Account second;
}
