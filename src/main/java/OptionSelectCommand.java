/**
 * A menu command that calls ActionEvent.navigate with a fixed code for whichever of seven buttons
 * has focus on PjsbMidlet.currentScreen, passing that screen along. Focus is compared by
 * reference, so the buttons must be the same instances placed on the current screen. The first
 * matching branch wins, and if none of the buttons has focus nothing happens.
 */
final class OptionSelectCommand extends ActionCommand {
	private final Button impsKey;
	private final Button mobileTransferKey;
	private final Button fundTransferKey;
	private final Button balanceKey;
	private final Button merchantPaymentKey;
	private final Button chequeStatusKey;
	private final Button contactUsKey;

	/**
	 * The buttons are stored in argument order, from aButton as the IMPS key to aButton6 as the
	 * contact-us key. The midlet argument is not kept.
	 */
	OptionSelectCommand(final PjsbMidlet tMidlet, final String s,
			final Button aButton, final Button aButton1,
			final Button aButton2, final Button aButton3,
			final Button aButton4, final Button aButton5,
			final Button aButton6) {
		super(s);
		impsKey = aButton;
		mobileTransferKey = aButton1;
		fundTransferKey = aButton2;
		balanceKey = aButton3;
		merchantPaymentKey = aButton4;
		chequeStatusKey = aButton5;
		contactUsKey = aButton6;
	}

	public final void actionPerformed(final ActionEvent event) {
		if (PjsbMidlet.currentScreen.getFocusedItem() == this.impsKey) {
			ActionEvent.navigate(2, PjsbMidlet.currentScreen);
		} else if (PjsbMidlet.currentScreen.getFocusedItem() == this.mobileTransferKey) {
			ActionEvent.navigate(3, PjsbMidlet.currentScreen);
		} else if (PjsbMidlet.currentScreen.getFocusedItem() == this.fundTransferKey) {
			ActionEvent.navigate(4, PjsbMidlet.currentScreen);
		} else if (PjsbMidlet.currentScreen.getFocusedItem() == this.balanceKey) {
			ActionEvent.navigate(1, PjsbMidlet.currentScreen);
		} else if (PjsbMidlet.currentScreen.getFocusedItem() == this.merchantPaymentKey) {
			ActionEvent.navigate(5, PjsbMidlet.currentScreen);
		} else if (PjsbMidlet.currentScreen.getFocusedItem() == this.chequeStatusKey) {
			ActionEvent.navigate(15, PjsbMidlet.currentScreen);
		} else if (PjsbMidlet.currentScreen.getFocusedItem() == this.contactUsKey) {
			ActionEvent.navigate(14, PjsbMidlet.currentScreen);
		}
	}
}
