/**
 * On any action, shows the fund transfer screen and passes it PjsbMidlet.currentScreen, which is
 * read when the event fires, not at construction.
 */
final class FundTransferListener implements ActionListener {
	private final FundTransferScreen target;

	FundTransferListener(final PjsbMidlet tMidlet, final FundTransferScreen tScreen) {
		target = tScreen;
	}

	public final void actionPerformed(final ActionEvent event) {
		target.show(PjsbMidlet.currentScreen);
	}
}
