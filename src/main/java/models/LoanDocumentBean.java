/*
 * A loan document entry whose id and name can only be read; the selected flag is the one value a
 * caller can change.
 */
package models;

public class LoanDocumentBean {

    private int docid;
    private String docname;
    private boolean selected;

    public int getDocid() {
        return docid;
    }

    public String getDocname() {
        return docname;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
