/**
 * Forwards every action event to the midlet's balance request, ignoring the event's contents.
 */
final class BalanceListener implements ActionListener {
	private final PjsbMidlet midlet;

	BalanceListener(final PjsbMidlet tMidlet) {
		midlet = tMidlet;
	}

	public final void actionPerformed(final ActionEvent event) {
		midlet.requestBalance();
	}
}
