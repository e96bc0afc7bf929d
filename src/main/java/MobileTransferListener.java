/**
 * Opens the mobile transfer screen when fired, passing the form on screen at that moment as the
 * screen's parent, so the screen records whichever form launched it.
 */
final class MobileTransferListener implements ActionListener {
	private final MobileTransferScreen target;

	MobileTransferListener(final PjsbMidlet tMidlet, final MobileTransferScreen tScreen) {
		target = tScreen;
	}

	public final void actionPerformed(final ActionEvent event) {
		target.perform(PjsbMidlet.currentScreen);
	}
}
