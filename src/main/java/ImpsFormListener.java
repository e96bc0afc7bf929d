/**
 * On any action, builds and shows the IMPS payment form with PjsbMidlet.currentScreen, read when
 * the event fires, as its parent.
 */
final class ImpsFormListener implements ActionListener {
	private final ImpsPaymentForm form;

	ImpsFormListener(final PjsbMidlet tMidlet, final ImpsPaymentForm tForm) {
		form = tForm;
	}

	public final void actionPerformed(final ActionEvent event) {
		form.buildForm(PjsbMidlet.currentScreen);
	}
}
