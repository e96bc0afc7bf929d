/**
 * Builds and shows a new scrollable Contact Us form on each call. Each call reloads the "icon"
 * image from PjsbMidlet.resources into the logo field and places it above a fixed block of
 * office-address, phone and e-mail labels. The Back command is given previousForm so it can return
 * there. The logo image is passed both to the label constructor and again through setImage.
 * Nothing else is kept between calls: every call creates fresh labels and a fresh form, and only
 * the logo field persists, overwritten each time.
 */
public final class ContactUsScreen {
    private Image logo;

    protected final void show(Form previousForm) {
        Form form = new Form("Contact Us");
        form.setLayout(new Layout(2));
        form.setScrollable(true);
        this.logo = PjsbMidlet.resources.getImage("icon");
        form.addCommand(new ContactBackCommand(this, "Back", previousForm));
        Label officeLabel = new Label("Corporate Office");
        Label bankLabel = new Label("Example Cooperative Bank Ltd.,");
        Label townLabel = new Label("Sampletown,");
        Label logoLabel = new Label(this.logo);
        Label streetLabel = new Label("100, Sample Street,");
        Label roadLabel = new Label("Example Road,");
        Label cityLabel = new Label("Sampletown -000000. India.");
        Label phoneLabel = new Label("Tel:+00 (00) 00000000");
        // The e-mail address is split across mailUserLabel and mailDomainLabel.
        Label mailTitleLabel = new Label("-00000000. E-mail :");
        Label mailUserLabel = new Label("helpdesk@");
        Label mailDomainLabel = new Label("bank.example");
        Label blankLabel = new Label(" ");
        // logoLabel keeps its default margin and transparency, and blankLabel keeps its default
        // alignment; all other labels get alignment 4, zero margin and transparency 70.
        officeLabel.setAlignment(4);
        bankLabel.setAlignment(4);
        townLabel.setAlignment(4);
        roadLabel.setAlignment(4);
        cityLabel.setAlignment(4);
        phoneLabel.setAlignment(4);
        mailTitleLabel.setAlignment(4);
        mailUserLabel.setAlignment(4);
        mailDomainLabel.setAlignment(4);
        logoLabel.setImage(this.logo);
        logoLabel.setAlignment(4);
        streetLabel.setAlignment(4);
        streetLabel.getStyle().setMargin(0, 0, 0, 0);
        streetLabel.getStyle().setTransparency(70);
        officeLabel.getStyle().setMargin(0, 0, 0, 0);
        officeLabel.getStyle().setTransparency(70);
        bankLabel.getStyle().setMargin(0, 0, 0, 0);
        bankLabel.getStyle().setTransparency(70);
        townLabel.getStyle().setMargin(0, 0, 0, 0);
        townLabel.getStyle().setTransparency(70);
        roadLabel.getStyle().setMargin(0, 0, 0, 0);
        roadLabel.getStyle().setTransparency(70);
        cityLabel.getStyle().setMargin(0, 0, 0, 0);
        cityLabel.getStyle().setTransparency(70);
        phoneLabel.getStyle().setMargin(0, 0, 0, 0);
        phoneLabel.getStyle().setTransparency(70);
        mailTitleLabel.getStyle().setMargin(0, 0, 0, 0);
        mailTitleLabel.getStyle().setTransparency(70);
        mailUserLabel.getStyle().setMargin(0, 0, 0, 0);
        mailUserLabel.getStyle().setTransparency(70);
        mailDomainLabel.getStyle().setMargin(0, 0, 0, 0);
        mailDomainLabel.getStyle().setTransparency(70);
        blankLabel.getStyle().setMargin(0, 0, 0, 0);
        blankLabel.getStyle().setTransparency(70);
        // Add order sets display order: the logo comes first.
        form.addItem(logoLabel);
        form.addItem(officeLabel);
        form.addItem(bankLabel);
        form.addItem(townLabel);
        form.addItem(streetLabel);
        form.addItem(roadLabel);
        form.addItem(cityLabel);
        form.addItem(phoneLabel);
        form.addItem(mailTitleLabel);
        form.addItem(mailUserLabel);
        form.addItem(mailDomainLabel);
        // blankLabel comes last and adds a trailing blank line.
        form.addItem(blankLabel);
        form.show();
    }
}
