/**
 * Reads the "MMID" preference and, only if it exists, saves it to MmidStore and refreshes the
 * display; otherwise it does nothing.
 */
final class MmidLookupListener implements ActionListener {
	MmidLookupListener(PjsbMidlet midlet) {
	}

	@Override
	public final void actionPerformed(final ActionEvent event) {
		final String mmidValue = Preferences.get("MMID");
		if (mmidValue != null) {
			MmidStore.save(mmidValue);
			PjsbMidlet.displayManager.display();
		}
	}
}
