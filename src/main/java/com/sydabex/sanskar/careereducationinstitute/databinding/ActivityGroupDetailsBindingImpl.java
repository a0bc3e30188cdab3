/*
 * Concrete binding for activity_group_details that writes a GroupBinding's groupName and
 * subjectName into two text views. setGroupBinding and change events from the bound object set
 * bits in mDirtyFlags. requestRebind later runs executeBindings, which takes and clears the bits
 * under the lock and then reads and writes only what those bits cover. invalidateAll sets the
 * full-refresh bit 0x8 so both views are rewritten.
 */
package com.sydabex.sanskar.careereducationinstitute.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import databinding.GroupBinding;

public class ActivityGroupDetailsBindingImpl extends ActivityGroupDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The LinearLayout and RecyclerView have ids and get fixed slots 3 and 4; the two text
        // views take slots 1 and 2.
        sViewsWithIds.put(com.sydabex.sanskar.careereducationinstitute.R.id.mainLinearLayout, 3);
        sViewsWithIds.put(com.sydabex.sanskar.careereducationinstitute.R.id.recyclerView, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityGroupDetailsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityGroupDetailsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means slot 0 observes the GroupBinding.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.support.v7.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.groupNameTextView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subjectNameTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x8, which is part of both masks in executeBindings, so both texts are
                // rewritten; it also replaces the all-ones start value.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 42 is the id setGroupBinding notifies with; other ids return false and change nothing.
        if (42 == variableId) {
            setGroupBinding((GroupBinding) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGroupBinding(@Nullable GroupBinding GroupBinding) {
        // Moves slot 0 to the new object so that only its changes reach onChangeGroupBinding.
        updateRegistration(0, GroupBinding);
        this.mGroupBinding = GroupBinding;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGroupBinding((GroupBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 marks the whole object (0x1), 32 marks groupName (0x2) and 19 marks subjectName
     * (0x4). Returning true asks for a rebind, and other ids are ignored.
     */
    private boolean onChangeGroupBinding(GroupBinding GroupBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        else if (fieldId == 32) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        else if (fieldId == 19) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
            return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing under the lock lets changes made during binding set bits for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String groupBindingSubjectName = null;
        java.lang.String groupBindingGroupName = null;
        databinding.GroupBinding groupBinding = mGroupBinding;

        // 0xf covers all four bits; 0xd is 0x1|0x4|0x8 for subjectName and 0xb is 0x1|0x2|0x8 for
        // groupName. Example: a groupName change sets 0x2, which passes 0xb but not 0xd, so only
        // groupNameTextView is touched.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    // A null GroupBinding leaves the string null, and that null becomes the view's
                    // text.
                    if (groupBinding != null) {
                        // read groupBinding.subjectName
                        groupBindingSubjectName = groupBinding.getSubjectName();
                    }
            }
            if ((dirtyFlags & 0xbL) != 0) {

                    if (groupBinding != null) {
                        // read groupBinding.groupName
                        groupBindingGroupName = groupBinding.getGroupName();
                    }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            TextViewBindingAdapter.setText(this.groupNameTextView, groupBindingGroupName);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.subjectNameTextView, groupBindingSubjectName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): groupBinding
        flag 1 (0x2L): groupBinding.groupName
        flag 2 (0x4L): groupBinding.subjectName
        flag 3 (0x8L): null
        flag mapping end*/
}
