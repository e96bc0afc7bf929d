/**
 * Routes the OK action to a screen number chosen by which of the seven buttons currently has
 * focus.
 */
final class OptionSelectCommand extends ActionCommand {
	private final Button keyOne;
	private final Button keyTwo;
	private final Button keyThree;
	private final Button keyFour;
	private final Button keyFive;
	private final Button keyFifteen;
	private final Button keyFourteen;

	OptionSelectCommand(final PjsbMidlet tMidlet, final String s,
			final Button aButton, final Button aButton1,
			final Button aButton2, final Button aButton3,
			final Button aButton4, final Button aButton5,
			final Button aButton6) {
		super(s);
		keyOne = aButton;
		keyTwo = aButton1;
		keyThree = aButton2;
		keyFour = aButton3;
		keyFive = aButton4;
		keyFifteen = aButton5;
		keyFourteen = aButton6;
	}

	public final void actionPerformed(final ActionEvent event) {
		// Matching is by object identity, so these must be the same Button instances placed on the
		// current screen. When no button matches, nothing happens.
		if (PjsbMidlet.currentScreen.getFocusedItem() == this.keyOne) {
			ActionEvent.navigate(2, PjsbMidlet.currentScreen);
		} else if (PjsbMidlet.currentScreen.getFocusedItem() == this.keyTwo) {
			ActionEvent.navigate(3, PjsbMidlet.currentScreen);
		} else if (PjsbMidlet.currentScreen.getFocusedItem() == this.keyThree) {
			ActionEvent.navigate(4, PjsbMidlet.currentScreen);
		} else if (PjsbMidlet.currentScreen.getFocusedItem() == this.keyFour) {
			// The fourth button leads to screen 1, not 4, so button order does not follow screen
			// number.
			ActionEvent.navigate(1, PjsbMidlet.currentScreen);
		} else if (PjsbMidlet.currentScreen.getFocusedItem() == this.keyFive) {
			ActionEvent.navigate(5, PjsbMidlet.currentScreen);
		} else if (PjsbMidlet.currentScreen.getFocusedItem() == this.keyFifteen) {
			ActionEvent.navigate(15, PjsbMidlet.currentScreen);
		} else if (PjsbMidlet.currentScreen.getFocusedItem() == this.keyFourteen) {
			ActionEvent.navigate(14, PjsbMidlet.currentScreen);
		}
	}
}
