/*
 * Keeps the nine EditText fields of the pay-fees dialog in two-way sync with one PayFeesBinding
 * model. In the model-to-view direction, setPayFeesBinding or a property notification from the
 * model sets bits in mDirtyFlags and requests a rebind. executeBindings then reads only the
 * properties whose bits are set and writes them into the matching EditTexts. In the view-to-model
 * direction, executeBindings installs text watchers on the first full bind, and each watcher calls
 * one InverseBindingListener that copies the edited text back through the model's setter. After
 * construction, mDirtyFlags is only read or changed inside synchronized(this).
 */
package com.sydabex.sanskar.careereducationinstitute.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.sydabex.sanskar.careereducationinstitute.R;

import databinding.PayFeesBinding;

/**
 * Concrete binding for the dialog layout. It observes one object, payFeesBinding, as local field
 * 0, and tracks 11 dirty bits as listed in the flag mapping at the bottom.
 */
public class DialogPayFeesScheduleBindingImpl extends DialogPayFeesScheduleBinding {

    /**
     * A null value tells mapBindings that this layout has no included sub-layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These views are found by their view id and stored in slots 10 to 15 of the bindings array.
     * Slots 0 to 9 hold the root and the nine edited fields.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.titleTextView, 10);
        sViewsWithIds.put(R.id.closeImageView, 11);
        sViewsWithIds.put(R.id.scrollView, 12);
        sViewsWithIds.put(R.id.textView_Address, 13);
        sViewsWithIds.put(R.id.amountTextView, 14);
        sViewsWithIds.put(R.id.proceedToPayButton, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * The text watcher that executeBindings attaches to addressEditText calls this listener on
     * each text change. It reads the current text and stores it in the model through setAddress.
     * When no model is set, the edit is kept only in the EditText.
     */
    private android.databinding.InverseBindingListener addressEditTextandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of PayFeesBinding.address
            //         is PayFeesBinding.setAddress((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(addressEditText);
            // PayFeesBinding
            PayFeesBinding payFeesBinding = mPayFeesBinding;
            // PayFeesBinding != null
            boolean payFeesBindingJavaLangObjectNull = false;



            // mPayFeesBinding is read once into a local, so the null check and the setter call
            // below use the same object even if setPayFeesBinding replaces the field in between.
            payFeesBindingJavaLangObjectNull = (payFeesBinding) != (null);
            if (payFeesBindingJavaLangObjectNull) {




                payFeesBinding.setAddress(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern for amountEditText, feeding setAmmount. The amount is passed as the raw String
     * that was typed, and nothing here parses it as a number.
     */
    private android.databinding.InverseBindingListener amountEditTextandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of PayFeesBinding.ammount
            //         is PayFeesBinding.setAmmount((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(amountEditText);
            // PayFeesBinding
            PayFeesBinding payFeesBinding = mPayFeesBinding;
            // PayFeesBinding != null
            boolean payFeesBindingJavaLangObjectNull = false;



            payFeesBindingJavaLangObjectNull = (payFeesBinding) != (null);
            if (payFeesBindingJavaLangObjectNull) {




                payFeesBinding.setAmmount(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern for cityEditText, writing through setCity.
     */
    private android.databinding.InverseBindingListener cityEditTextandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of PayFeesBinding.city
            //         is PayFeesBinding.setCity((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(cityEditText);
            // PayFeesBinding
            PayFeesBinding payFeesBinding = mPayFeesBinding;
            // PayFeesBinding != null
            boolean payFeesBindingJavaLangObjectNull = false;



            payFeesBindingJavaLangObjectNull = (payFeesBinding) != (null);
            if (payFeesBindingJavaLangObjectNull) {




                payFeesBinding.setCity(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern for countryEditText, writing through setCountry.
     */
    private android.databinding.InverseBindingListener countryEditTextandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of PayFeesBinding.country
            //         is PayFeesBinding.setCountry((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(countryEditText);
            // PayFeesBinding
            PayFeesBinding payFeesBinding = mPayFeesBinding;
            // PayFeesBinding != null
            boolean payFeesBindingJavaLangObjectNull = false;



            payFeesBindingJavaLangObjectNull = (payFeesBinding) != (null);
            if (payFeesBindingJavaLangObjectNull) {




                payFeesBinding.setCountry(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern for emailIdEditText, writing through setEmailId. The text is stored as typed
     * and is not checked in this class.
     */
    private android.databinding.InverseBindingListener emailIdEditTextandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of PayFeesBinding.emailId
            //         is PayFeesBinding.setEmailId((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(emailIdEditText);
            // PayFeesBinding
            PayFeesBinding payFeesBinding = mPayFeesBinding;
            // PayFeesBinding != null
            boolean payFeesBindingJavaLangObjectNull = false;



            payFeesBindingJavaLangObjectNull = (payFeesBinding) != (null);
            if (payFeesBindingJavaLangObjectNull) {




                payFeesBinding.setEmailId(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern for mobileNoEditText, writing through setMobileNo. The number is kept as a
     * String.
     */
    private android.databinding.InverseBindingListener mobileNoEditTextandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of PayFeesBinding.mobileNo
            //         is PayFeesBinding.setMobileNo((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mobileNoEditText);
            // PayFeesBinding
            PayFeesBinding payFeesBinding = mPayFeesBinding;
            // PayFeesBinding != null
            boolean payFeesBindingJavaLangObjectNull = false;



            payFeesBindingJavaLangObjectNull = (payFeesBinding) != (null);
            if (payFeesBindingJavaLangObjectNull) {




                payFeesBinding.setMobileNo(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern for stateEditText, writing through setState.
     */
    private android.databinding.InverseBindingListener stateEditTextandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of PayFeesBinding.state
            //         is PayFeesBinding.setState((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(stateEditText);
            // PayFeesBinding
            PayFeesBinding payFeesBinding = mPayFeesBinding;
            // PayFeesBinding != null
            boolean payFeesBindingJavaLangObjectNull = false;



            payFeesBindingJavaLangObjectNull = (payFeesBinding) != (null);
            if (payFeesBindingJavaLangObjectNull) {




                payFeesBinding.setState(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern for studentNameEditText, writing through setStudentName.
     */
    private android.databinding.InverseBindingListener studentNameEditTextandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of PayFeesBinding.studentName
            //         is PayFeesBinding.setStudentName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(studentNameEditText);
            // PayFeesBinding
            PayFeesBinding payFeesBinding = mPayFeesBinding;
            // PayFeesBinding != null
            boolean payFeesBindingJavaLangObjectNull = false;



            payFeesBindingJavaLangObjectNull = (payFeesBinding) != (null);
            if (payFeesBindingJavaLangObjectNull) {




                payFeesBinding.setStudentName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern for zipcodeEditText, writing through setZipcode.
     */
    private android.databinding.InverseBindingListener zipcodeEditTextandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of PayFeesBinding.zipcode
            //         is PayFeesBinding.setZipcode((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(zipcodeEditText);
            // PayFeesBinding
            PayFeesBinding payFeesBinding = mPayFeesBinding;
            // PayFeesBinding != null
            boolean payFeesBindingJavaLangObjectNull = false;



            payFeesBindingJavaLangObjectNull = (payFeesBinding) != (null);
            if (payFeesBindingJavaLangObjectNull) {




                payFeesBinding.setZipcode(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    /**
     * mapBindings walks the root view and fills a 16-slot array (indices 0 to 15). It uses layout
     * tags for slots 0 to 9 and sViewsWithIds for slots 10 to 15. The private constructor then
     * casts each slot to its view type.
     */
    public DialogPayFeesScheduleBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private DialogPayFeesScheduleBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; it matches updateRegistration(0, ...) and
        // case 0 in onFieldChange. The slot order in this argument list must match the superclass
        // constructor's parameter order. A mismatch assigns a view to the wrong field or throws
        // ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.Button) bindings[15]
            , (android.widget.ScrollView) bindings[12]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.EditText) bindings[8]
            );
        // Clears the tags that mapBindings used to find these views, so the tag slot no longer
        // holds binding markers.
        this.addressEditText.setTag(null);
        this.amountEditText.setTag(null);
        this.cityEditText.setTag(null);
        this.countryEditText.setTag(null);
        this.emailIdEditText.setTag(null);
        // Slot 0 is always the root of the layout.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mobileNoEditText.setTag(null);
        this.stateEditText.setTag(null);
        this.studentNameEditText.setTag(null);
        this.zipcodeEditText.setTag(null);
        // Ties the root view to this binding, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Sets only flag 10 (0x400). Every per-field mask below includes 0x400, so the first
        // executeBindings both installs the text watchers and copies every model value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, which replaces any pending bits. Nothing is lost,
                // because 0x400 alone triggers every branch in executeBindings.
                mDirtyFlags = 0x400L;
        }
        // Schedules executeBindings to run later instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit means a bind is still owed. Example: 0x20 after a city change
            // returns true until executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 3 is accepted. For any other id the method returns false, so the caller can
     * tell that this layout has no such variable. Passing an object that is not a PayFeesBinding
     * throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // payFeesBinding
        if (3 == variableId) {
            setPayFeesBinding((PayFeesBinding) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPayFeesBinding(@Nullable PayFeesBinding PayFeesBinding) {
        // Moves the local field 0 listener from the previously observed object to the new one, so
        // the old model's changes no longer mark this binding dirty.
        updateRegistration(0, PayFeesBinding);
        this.mPayFeesBinding = PayFeesBinding;
        synchronized(this) {
            // Sets only bit 0. Every field mask includes 0x1, so all nine texts are re-read from
            // the new object, but the watchers are not reinstalled because 0x400 stays clear.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 3 changed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only registered observable. Any other id returns false, and no
        // rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangePayFeesBinding((PayFeesBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a property id reported by the model into a single dirty bit, so only the affected
     * EditText is rewritten. Example: a city change sets 0x20, and in executeBindings 0x20 & 0x421
     * is non-zero, so only cityEditText gets setText.
     */
    private boolean onChangePayFeesBinding(PayFeesBinding PayFeesBinding, int fieldId) {
        // whole object
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class that a rebind is needed.
            return true;
        }
        // studentName
        else if (fieldId == 37) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // mobileNo
        else if (fieldId == 29) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // emailId
        else if (fieldId == 7) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // address
        else if (fieldId == 24) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // city
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // state
        else if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // country
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // zipcode
        else if (fieldId == 31) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // ammount
        else if (fieldId == 17) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // Property ids that no EditText uses return false and cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. Bits set by a change that arrives
        // during this pass therefore survive and trigger the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // PayFeesBinding.emailId
        java.lang.String PayFeesBindingEmailId = null;
        // PayFeesBinding
        PayFeesBinding payFeesBinding = mPayFeesBinding;
        // PayFeesBinding.address
        java.lang.String PayFeesBindingAddress = null;
        // PayFeesBinding.city
        java.lang.String PayFeesBindingCity = null;
        // PayFeesBinding.zipcode
        java.lang.String PayFeesBindingZipcode = null;
        // PayFeesBinding.mobileNo
        java.lang.String PayFeesBindingMobileNo = null;
        // PayFeesBinding.studentName
        java.lang.String PayFeesBindingStudentName = null;
        // PayFeesBinding.ammount
        java.lang.String PayFeesBindingAmmount = null;
        // PayFeesBinding.state
        java.lang.String PayFeesBindingState = null;
        // PayFeesBinding.country
        java.lang.String PayFeesBindingCountry = null;


        // 0x7ff covers all 11 bits. If none is set, the property reads are skipped.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // Each read mask is 0x400 | 0x1 | the field's own bit. Example: address uses 0x400 |
            // 0x1 | 0x10 = 0x411, so it is re-read on a full invalidate, a model swap, or an
            // address change.
            if (((dirtyFlags & 0x411L) != 0)) {
                    // With no model, the local stays null, and null is what the matching setText
                    // call receives.
                    if (payFeesBinding != null) {
                        // read PayFeesBinding.address
                        PayFeesBindingAddress = payFeesBinding.getAddress();
                    }
            }
            if (((dirtyFlags & 0x409L) != 0)) {
                    if (payFeesBinding != null) {
                        // read PayFeesBinding.emailId
                        PayFeesBindingEmailId = payFeesBinding.getEmailId();
                    }
            }
            if (((dirtyFlags & 0x421L) != 0)) {
                    if (payFeesBinding != null) {
                        // read PayFeesBinding.city
                        PayFeesBindingCity = payFeesBinding.getCity();
                    }
            }
            // zipcode uses 0x400 | 0x100 | 0x1 = 0x501.
            if (((dirtyFlags & 0x501L) != 0)) {
                    if (payFeesBinding != null) {
                        // read PayFeesBinding.zipcode
                        PayFeesBindingZipcode = payFeesBinding.getZipcode();
                    }
            }
            if (((dirtyFlags & 0x405L) != 0)) {
                    if (payFeesBinding != null) {
                        // read PayFeesBinding.mobileNo
                        PayFeesBindingMobileNo = payFeesBinding.getMobileNo();
                    }
            }
            if (((dirtyFlags & 0x403L) != 0)) {
                    if (payFeesBinding != null) {
                        // read PayFeesBinding.studentName
                        PayFeesBindingStudentName = payFeesBinding.getStudentName();
                    }
            }
            // ammount uses 0x400 | 0x200 | 0x1 = 0x601.
            if (((dirtyFlags & 0x601L) != 0)) {
                    if (payFeesBinding != null) {
                        // read PayFeesBinding.ammount
                        PayFeesBindingAmmount = payFeesBinding.getAmmount();
                    }
            }
            if (((dirtyFlags & 0x441L) != 0)) {
                    if (payFeesBinding != null) {
                        // read PayFeesBinding.state
                        PayFeesBindingState = payFeesBinding.getState();
                    }
            }
            if (((dirtyFlags & 0x481L) != 0)) {
                    if (payFeesBinding != null) {
                        // read PayFeesBinding.country
                        PayFeesBindingCountry = payFeesBinding.getCountry();
                    }
            }
        }
        // Writes the value read above. The same mask guards the read and the write, so a field is
        // never written with a value that was not read in this pass.
        if ((dirtyFlags & 0x411L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.addressEditText, PayFeesBindingAddress);
        }
        // The text watchers are attached only when flag 10 is set, that is after construction or
        // invalidateAll. Model swaps and single-field changes leave the existing watchers in
        // place.
        if ((dirtyFlags & 0x400L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.addressEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, addressEditTextandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.amountEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, amountEditTextandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cityEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, cityEditTextandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.countryEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, countryEditTextandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailIdEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailIdEditTextandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mobileNoEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mobileNoEditTextandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.stateEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, stateEditTextandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.studentNameEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, studentNameEditTextandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.zipcodeEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, zipcodeEditTextandroidTextAttrChanged);
        }
        // Uses mask 0x601, the same as the ammount read.
        if ((dirtyFlags & 0x601L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.amountEditText, PayFeesBindingAmmount);
        }
        if ((dirtyFlags & 0x421L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.cityEditText, PayFeesBindingCity);
        }
        if ((dirtyFlags & 0x481L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.countryEditText, PayFeesBindingCountry);
        }
        if ((dirtyFlags & 0x409L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.emailIdEditText, PayFeesBindingEmailId);
        }
        if ((dirtyFlags & 0x405L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mobileNoEditText, PayFeesBindingMobileNo);
        }
        if ((dirtyFlags & 0x441L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.stateEditText, PayFeesBindingState);
        }
        if ((dirtyFlags & 0x403L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.studentNameEditText, PayFeesBindingStudentName);
        }
        // Zipcode is written last. Each setText call only touches its own view, so the order among
        // these blocks does not matter.
        if ((dirtyFlags & 0x501L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.zipcodeEditText, PayFeesBindingZipcode);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): payFeesBinding
        flag 1 (0x2L): payFeesBinding.studentName
        flag 2 (0x4L): payFeesBinding.mobileNo
        flag 3 (0x8L): payFeesBinding.emailId
        flag 4 (0x10L): payFeesBinding.address
        flag 5 (0x20L): payFeesBinding.city
        flag 6 (0x40L): payFeesBinding.state
        flag 7 (0x80L): payFeesBinding.country
        flag 8 (0x100L): payFeesBinding.zipcode
        flag 9 (0x200L): payFeesBinding.ammount
        flag 10 (0x400L): null
    flag mapping end*/
}
