/**
 * Builds a new contact form on every show.
 */
public final class ContactUsScreen {
    private Image logo;

    protected final void show(Form previousForm) {
        Form form = new Form("Contact Us");
        form.setLayout(new Layout(2));
        form.setScrollable(true);
        // The logo is loaded on each call from the shared resources under the key "icon".
        this.logo = PjsbMidlet.resources.getImage("icon");
        // Back returns to the form passed in by the caller.
        form.addCommand(new ContactBackCommand(this, "Back", previousForm));
        Label label = new Label("Corporate Office");
        Label label2 = new Label("Example Cooperative Bank Ltd.,");
        Label label3 = new Label("Sampletown,");
        Label label4 = new Label(this.logo);
        Label label5 = new Label("100, Sample Street,");
        Label label6 = new Label("Example Road,");
        Label label7 = new Label("Sampletown -000000. India.");
        Label label8 = new Label("Tel:+00 (00) 00000000");
        // The e-mail address is split across label10 and label11.
        Label label9 = new Label("-00000000. E-mail :");
        Label label10 = new Label("helpdesk@");
        Label label11 = new Label("bank.example");
        Label label12 = new Label(" ");
        // label4 keeps its default margin and transparency, and label12 keeps its default
        // alignment; all other labels get alignment 4, zero margin and transparency 70.
        label.setAlignment(4);
        label2.setAlignment(4);
        label3.setAlignment(4);
        label6.setAlignment(4);
        label7.setAlignment(4);
        label8.setAlignment(4);
        label9.setAlignment(4);
        label10.setAlignment(4);
        label11.setAlignment(4);
        label4.setImage(this.logo);
        label4.setAlignment(4);
        label5.setAlignment(4);
        label5.getStyle().setMargin(0, 0, 0, 0);
        label5.getStyle().setTransparency(70);
        label.getStyle().setMargin(0, 0, 0, 0);
        label.getStyle().setTransparency(70);
        label2.getStyle().setMargin(0, 0, 0, 0);
        label2.getStyle().setTransparency(70);
        label3.getStyle().setMargin(0, 0, 0, 0);
        label3.getStyle().setTransparency(70);
        label6.getStyle().setMargin(0, 0, 0, 0);
        label6.getStyle().setTransparency(70);
        label7.getStyle().setMargin(0, 0, 0, 0);
        label7.getStyle().setTransparency(70);
        label8.getStyle().setMargin(0, 0, 0, 0);
        label8.getStyle().setTransparency(70);
        label9.getStyle().setMargin(0, 0, 0, 0);
        label9.getStyle().setTransparency(70);
        label10.getStyle().setMargin(0, 0, 0, 0);
        label10.getStyle().setTransparency(70);
        label11.getStyle().setMargin(0, 0, 0, 0);
        label11.getStyle().setTransparency(70);
        label12.getStyle().setMargin(0, 0, 0, 0);
        label12.getStyle().setTransparency(70);
        // Add order sets display order: the logo comes first, and label5 comes after label3,
        // before label6.
        form.addItem(label4);
        form.addItem(label);
        form.addItem(label2);
        form.addItem(label3);
        form.addItem(label5);
        form.addItem(label6);
        form.addItem(label7);
        form.addItem(label8);
        form.addItem(label9);
        form.addItem(label10);
        form.addItem(label11);
        // The blank label12 comes last and adds a trailing blank line.
        form.addItem(label12);
        form.show();
    }
}
