/**
 * Listener that returns to the screen's parentForm, read when the action fires, by calling show on
 * it.
 */
final class BackToTransferListener implements ActionListener {
    private final MobileTransferScreen screen;

    BackToTransferListener(MobileTransferScreen screen) {
        this.screen = screen;
    }

    public final void actionPerformed(ActionEvent event) {
        this.screen.parentForm.show();
    }
}
