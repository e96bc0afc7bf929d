/**
 * Builds and shows a cheque-lookup form titled "Fate Of Cheque" on each call to show. Each call
 * replaces the form and text-field references in the package-visible fields, so the send, back and
 * help handlers read the current entries. The show parameter shadows the form field: the caller's
 * form goes to ChequeSendListener and ChequeBackCommand, while this.form holds the new screen. The
 * account-number and cheque-number fields are capped at 10 and 16 characters and prefilled with
 * "123". The product-code field allows 8 characters.
 */
public final class ChequeStatusScreen {
    Form form;
    TextField accountNumberField;
    TextField productCodeField;
    TextField chequeNumberField;
    ActionCommand okCommand = new ActionCommand("OK");

    public final void show(Form form) {
        this.form = new Form("Fate Of Cheque");
        this.form.setLayout(new Layout(2));
        Container sendBar = new Container();
        Label accountNumberLabel = new Label("Account Number:");
        Label productCodeLabel = new Label("Product Code:");
        Label chequeNumberLabel = new Label("Cheque Number:");
        this.accountNumberField = new TextField();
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
        Button sendButton = new Button("Send");
        sendButton.setListener(new ChequeSendListener(this, form));
        this.form.addCommand(new ChequeBackCommand(this, "Back", form));
        this.form.addCommand(new ChequeHelpCommand(this, "Help"));
        this.form.addItem(accountNumberLabel);
        this.form.addItem(this.accountNumberField);
        this.form.addItem(productCodeLabel);
        this.form.addItem(this.productCodeField);
        this.form.addItem(chequeNumberLabel);
        this.form.addItem(this.chequeNumberField);
        sendBar.addItem(sendButton);
        this.form.addItem(sendBar);
        this.form.show();
    }
}
