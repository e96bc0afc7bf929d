final class ScreenActionListener implements ActionListener {
	private final ScreenAction target;

	ScreenActionListener(final PjsbMidlet tMidlet, final ScreenAction tScreen) {
		target = tScreen;
	}

	public final void actionPerformed(final ActionEvent event) {
		target.perform(PjsbMidlet.currentScreen);
	}
}
