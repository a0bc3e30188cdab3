package datamodels;

/*
 * One net-banking bank: its name, gateway bank id and logo path on the gateway host, or a local
 * drawable (image) for an entry that is not a bank, such as the search placeholder.
 */
public class NetBankingChild {
    private String name;
    private String bankId;
    private String image_Path;
    private int image;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBankId() {
        return bankId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public String getImage_Path() {
        return image_Path;
    }

    public void setImage_Path(String image_Path) {
        this.image_Path = image_Path;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    @Override
    public String toString() {
        return name;
    }
}
