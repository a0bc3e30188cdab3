/*
 * A loan type with a read-only id and name; toString returns just the name, and returns null if no
 * name was set.
 */
package models;

public class LoanTypeBean {

    private int loantypeid;
    private String loantype;

    public int getLoantypeid() {
        return loantypeid;
    }

    public String getLoantype() {
        return loantype;
    }

    // the spinner's drop-down rows show this
    @Override
    public String toString() {
        return loantype;
    }
}
