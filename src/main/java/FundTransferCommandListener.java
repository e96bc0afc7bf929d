/**
 * Receives the Back command of both fund transfer forms: starts the entry over at step one and
 * shows the screen's parentForm.
 */
final class FundTransferCommandListener implements ActionListener {
    private final FundTransferScreen screen;

    FundTransferCommandListener(FundTransferScreen screen) {
        this.screen = screen;
    }

    public final void actionPerformed(ActionEvent event) {
        // Clearing ready makes the next Next press start again from the step-one checks.
        this.screen.ready = false;
        this.screen.parentForm.show();
    }
}
