package datamodels;

/* A wallet or cash card the gateway offers: its name, id and logo path on the gateway host. */
public class CashCardWalletDataModel {
    public String bank_name;
    public String cash_card_id;
    public String cash_card_img_url;
    public int default_icon;

    public CashCardWalletDataModel(String bank_name, String cash_card_id, String cash_card_img_url, int default_icon) {
        this.bank_name = bank_name;
        this.cash_card_id = cash_card_id;
        this.cash_card_img_url = cash_card_img_url;
        this.default_icon = default_icon;
    }
}
