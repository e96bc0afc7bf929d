/**
 * Forwards every action event to the midlet's OTP generation, ignoring the event's contents.
 */
final class OtpListener implements ActionListener {
	private final PjsbMidlet midlet;

	OtpListener(final PjsbMidlet tMidlet) {
		midlet = tMidlet;
	}

	public final void actionPerformed(final ActionEvent event) {
		midlet.generateOtp();
	}
}
