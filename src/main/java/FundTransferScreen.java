/**
 * Shows the transfer-to-account-number entry form and stores parentForm for later use. Each call
 * rebuilds the six-entry account-type list fed to the ChoiceBox and recreates all fields. The form
 * holds fields for beneficiary account number (max 32), IFSC (max 11), account-type choice, amount
 * and remarks (max 50). Those fields and the choice box are package-visible so the handlers read
 * the current entries. The Next button goes to FundTransferNextListener. The plain Back command
 * carries no action of its own; the form-wide FundTransferCommandListener, also given this screen,
 * receives it.
 */
public final class FundTransferScreen {
    Form accountNumberForm;
    TextField accountNumberField;
    TextField ifscField;
    TextField amountField;
    TextField remarksField;
    TextField beneficiaryNameField;
    TextField mmidField;
    String selectedType;
    String selectedTypeName;
    ActionCommand okCommand = new ActionCommand("OK");
    Form parentForm;
    private ItemList accountTypes = null;
    boolean validated;
    boolean ready;
    ChoiceBox accountTypeChoice;

    public final void show(Form parentForm) {
        Container nextBar = new Container();
        Container spacerBar = new Container();
        this.parentForm = parentForm;
        this.accountTypes = new ItemList();
        this.accountTypes.add("SAVINGS");
        this.accountTypes.add("CURRENT");
        this.accountTypes.add("OVERDRAFT");
        this.accountTypes.add("CASH CREDIT");
        this.accountTypes.add("LOAN ACCOUNT");
        this.accountTypes.add("CARD TO CARD PAYMENTS");
        this.accountTypeChoice = new ChoiceBox(this.accountTypes.getItems());
        this.accountNumberForm = new Form("Fund Transfer - To Account Number");
        this.accountNumberForm.setLayout(new Layout(2));
        Label accountNumberLabel = new Label("Enter Beneficiary Account Number");
        Label ifscLabel = new Label("Enter Beneficiary IFSC Code");
        Label amountLabel = new Label("Enter Amount");
        Label remarksLabel = new Label("Remarks");
        Label accountTypeLabel = new Label("Account Type");
        this.accountNumberField = new TextField(1);
        this.ifscField = new TextField(1);
        this.amountField = new TextField(1);
        this.remarksField = new TextField(1);
        this.accountNumberField.setConstraints(0);
        this.accountNumberField.setMaxSize(32);
        this.accountNumberField.setConstraints(2);
        this.accountNumberField.setText("123");
        this.accountNumberField.setPreferredWidth(1000);
        this.ifscField.setConstraints(0);
        this.ifscField.setMaxSize(11);
        this.amountField.setConstraints(5);
        this.amountField.setChoices(new String[]{"123"});
        this.remarksField.setMaxSize(50);
        Button nextButton = new Button("Next");
        nextBar.addItem(nextButton);
        nextButton.setListener(new FundTransferNextListener(this));
        this.accountNumberForm.addItem(spacerBar);
        this.accountNumberForm.addItem(accountNumberLabel);
        this.accountNumberForm.addItem(this.accountNumberField);
        this.accountNumberForm.addItem(ifscLabel);
        this.accountNumberForm.addItem(this.ifscField);
        this.accountNumberForm.addItem(accountTypeLabel);
        this.accountNumberForm.addItem(this.accountTypeChoice);
        this.accountNumberForm.addItem(amountLabel);
        this.accountNumberForm.addItem(this.amountField);
        this.accountNumberForm.addItem(remarksLabel);
        this.accountNumberForm.addItem(this.remarksField);
        this.accountNumberForm.addItem(nextBar);
        this.accountNumberForm.addCommand(new ActionCommand("Back"));
        this.accountNumberForm.setCommandListener(new FundTransferCommandListener(this));
        this.accountNumberForm.show();
    }
}
