/**
 * Fields are package-visible so the send, back and help handlers can read them.
 */
public final class ChequeStatusScreen {
    Form form;
    TextField accountNumberField;
    TextField productCodeField;
    TextField chequeNumberField;
    ActionCommand okCommand = new ActionCommand("OK");

    /**
     * The parameter is the caller's form and shadows the field. It goes to Send and Back so they
     * can return to it; this.form is the new screen.
     */
    public final void show(Form form) {
        this.form = new Form("Fate Of Cheque");
        this.form.setLayout(new Layout(2));
        Container container = new Container();
        Label label = new Label("Account Number:");
        Label label2 = new Label("Product Code:");
        Label label3 = new Label("Cheque Number:");
        this.accountNumberField = new TextField();
        // The maximum sizes of 10, 8 and 16 limit how many characters can be typed into each
        // field.
        this.accountNumberField.setMaxSize(10);
        this.accountNumberField.setConstraints(2);
        this.accountNumberField.setText("123");
        this.productCodeField = new TextField();
        this.productCodeField.setMaxSize(8);
        this.productCodeField.setConstraints(0);
        this.chequeNumberField = new TextField();
        this.chequeNumberField.setMaxSize(16);
        this.chequeNumberField.setConstraints(2);
        this.chequeNumberField.setText("123");
        Button button = new Button("Send");
        button.setListener(new ChequeSendListener(this, form));
        this.form.addCommand(new ChequeBackCommand(this, "Back", form));
        this.form.addCommand(new ChequeHelpCommand(this, "Help"));
        this.form.addItem(label);
        this.form.addItem(this.accountNumberField);
        this.form.addItem(label2);
        this.form.addItem(this.productCodeField);
        this.form.addItem(label3);
        this.form.addItem(this.chequeNumberField);
        container.addItem(button);
        this.form.addItem(container);
        this.form.show();
    }
}
