/**
 * Shows the screen's parentForm again when triggered.
 */
final class BackToTransferListener implements ActionListener {
    private final ScreenAction screen;

    BackToTransferListener(ScreenAction screen) {
        this.screen = screen;
    }

    public final void actionPerformed(ActionEvent event) {
        this.screen.parentForm.show();
    }
}
