package datamodels;

/* One payment option tile: its name, icon and the option code the option screen is chosen by. */
public class PayMethodCommonListModel {
    public String bank_name;
    public int bank_img_id;
    public String unique_code;

    public PayMethodCommonListModel(String bank_name, int bank_img_id, String unique_code) {
        this.bank_name = bank_name;
        this.bank_img_id = bank_img_id;
        this.unique_code = unique_code;
    }
}
