/**
 * A soft-key command with its label. Does nothing when chosen; subclasses override
 * actionPerformed.
 */
public class ActionCommand implements ActionListener {
    final String label;

    public ActionCommand(String label) {
        this.label = label;
    }

    public void actionPerformed(ActionEvent event) {
    }
}
