/**
 * A soft-key command that acts on whichever of seven buttons has focus on
 * PjsbMidlet.currentScreen. Depending on the button, it opens the mobile transfer screen, the fund
 * transfer screen or the IMPS form, asks the midlet for an OTP, or saves an MMID preference to
 * MmidStore and refreshes the display. Focus is compared by reference against the buttons given at
 * construction, the first match wins, and with no match nothing happens. The MMID and MMID-retry
 * keys behave identically and read the "MMID" preference, while the cancel key reads "MMIDCANCEL".
 */
final class PaymentActionCommand extends ActionCommand {
	private final Button mobileTransferKey;
	private final MobileTransferScreen mobileTransferScreen;
	private final Button fundTransferKey;
	private final FundTransferScreen fundTransferScreen;
	private final Button impsKey;
	private final ImpsPaymentForm impsForm;
	private final Button genOtpKey;
	private final Button mmidKey;
	private final Button mmidRetryKey;
	private final Button cancelKey;
	private final PjsbMidlet midlet;

	PaymentActionCommand(final PjsbMidlet tMidlet, final String text,
			final Button aButton, final MobileTransferScreen handler,
			final Button aButton1, final FundTransferScreen fundTransferScreen,
			final Button aButton2, final ImpsPaymentForm impsForm,
			final Button aButton3, final Button aButton4,
			final Button aButton5, final Button cancelButton) {
		super(text);
		midlet = tMidlet;
		mobileTransferKey = aButton;
		mobileTransferScreen = handler;
		fundTransferKey = aButton1;
		this.fundTransferScreen = fundTransferScreen;
		impsKey = aButton2;
		this.impsForm = impsForm;
		genOtpKey = aButton3;
		mmidKey = aButton4;
		mmidRetryKey = aButton5;
		cancelKey = cancelButton;
	}

	public final void actionPerformed(final ActionEvent event) {
		if (PjsbMidlet.currentScreen.getFocusedItem() == mobileTransferKey) {
			mobileTransferScreen.perform(PjsbMidlet.currentScreen);
		} else if (PjsbMidlet.currentScreen.getFocusedItem() == fundTransferKey) {
			fundTransferScreen.show(PjsbMidlet.currentScreen);
		} else if (PjsbMidlet.currentScreen.getFocusedItem() == impsKey) {
			impsForm.buildForm(PjsbMidlet.currentScreen);
		} else if (PjsbMidlet.currentScreen.getFocusedItem() == genOtpKey) {
			midlet.generateOtp();
		} else if (PjsbMidlet.currentScreen.getFocusedItem() == mmidKey) {
			final String mmidValue = Preferences.get("MMID");
			// A missing preference skips both the save and the display refresh, so the current
			// screen stays as it is.
			if (mmidValue != null) {
				MmidStore.save(mmidValue);
				PjsbMidlet.displayManager.display();
			}
		} else if (PjsbMidlet.currentScreen.getFocusedItem() == mmidRetryKey) {
			final String mmidValue = Preferences.get("MMID");
			if (mmidValue != null) {
				MmidStore.save(mmidValue);
				PjsbMidlet.displayManager.display();
			}
		} else if (PjsbMidlet.currentScreen.getFocusedItem() == cancelKey) {
			final String cancelValue = Preferences.get("MMIDCANCEL");
			if (cancelValue != null) {
				MmidStore.save(cancelValue);
				PjsbMidlet.displayManager.display();
			}
		}
	}
}
