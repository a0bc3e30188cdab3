/*
 * Holds the group and subject names shown at the top of a group's message screen as a
 * data-binding observable. Both getters are @Bindable and their setters notify with ids 32 and 19,
 * so the bound views refresh when they change.
 */
package databinding;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

public class GroupBinding extends BaseObservable {

    private String groupName;
    private String subjectName;

    @Bindable
    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
        notifyPropertyChanged(32);
    }

    @Bindable
    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
        notifyPropertyChanged(19);
    }
}
