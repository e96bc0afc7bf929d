/**
 * Told when a button or command is chosen.
 */
public interface ActionListener {

    void actionPerformed(ActionEvent event);
}
