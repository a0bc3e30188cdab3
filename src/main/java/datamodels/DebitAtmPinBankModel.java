package datamodels;

/* A bank that takes a debit card with its ATM PIN: its name, id and logo path on the gateway host. */
public class DebitAtmPinBankModel {
    public String bank_name;
    public int bank_logo;
    public String bank_id;
    public String image_path;

    public DebitAtmPinBankModel(String bank_name, int bank_logo, String bank_id, String image_path) {
        this.bank_name = bank_name;
        this.bank_logo = bank_logo;
        this.bank_id = bank_id;
        this.image_path = image_path;
    }
}
