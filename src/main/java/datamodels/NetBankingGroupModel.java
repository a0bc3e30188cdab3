package datamodels;

import java.util.ArrayList;

/* A named group of net-banking banks ("Popular Bank", "Other Bank"). */
public class NetBankingGroupModel {
    private String name;
    private ArrayList<NetBankingChild> items;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<NetBankingChild> getItems() {
        return items;
    }

    public void setItems(ArrayList<NetBankingChild> items) {
        this.items = items;
    }
}
