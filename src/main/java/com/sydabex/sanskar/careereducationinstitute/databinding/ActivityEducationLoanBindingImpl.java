/*
 * Binds an education-loan form layout to a single EducationLoanBinding object in both directions.
 * The object's getters fill fourteen edit texts, a button and a set of label text views, and a
 * text watcher on each edit text copies what the user types back through the matching setter.
 * setEducationLoanBinding registers the object for change reports and marks it dirty, and
 * onChangeEducationLoanBinding turns each reported field id into one bit of mDirtyFlags.
 * executeBindings, which the library runs after requestRebind, takes and clears those bits under
 * the lock and rewrites only the views whose mask matches. Bit 0x8000, set by invalidateAll at the
 * end of construction, forces every read and write and is the only case that attaches the text
 * watchers.
 */
package com.sydabex.sanskar.careereducationinstitute.databinding;

import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.sydabex.sanskar.careereducationinstitute.R;

import databinding.EducationLoanBinding;

/**
 * Extends ActivityEducationLoanBinding, which supplies the typed view fields such as
 * accountNoEditText and the mEducationLoanBinding field used throughout. This class adds the text
 * views that have no field in the superclass, the fourteen inverse listeners and the dirty-flag
 * bookkeeping that decides which views a pass rewrites.
 */
public class ActivityEducationLoanBindingImpl extends ActivityEducationLoanBinding {

    /**
     * Passed as null to mapBindings, so no included-layout bindings are created for this view
     * tree.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns the four views that are found by id rather than by a bound expression to the last
     * slots of the 35-element bindings array, 31 to 34; executeBindings never writes to any of
     * them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Each slot here must agree with the index and cast in the private constructor: slot 31 is
        // read as a Toolbar, 32 as a ScrollView, 33 as a Spinner and 34 as a Button, and a
        // mismatch would fail with ClassCastException while the binding is built.
        sViewsWithIds.put(R.id.toolbar, 31);
        sViewsWithIds.put(R.id.scrollView, 32);
        sViewsWithIds.put(R.id.spinnerLoanType, 33);
        sViewsWithIds.put(R.id.submitButton, 34);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * These TextViews are held only here, and each shows one label string from a ...Text getter;
     * for example mboundView10 shows getParentEmailIdText and mboundView3 shows
     * getPurposeOfLoanText. They are rewritten only when bit 0x1 or 0x8000 is dirty, never on a
     * single-field report.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final android.widget.TextView mboundView20;
    @NonNull
    private final android.widget.TextView mboundView22;
    @NonNull
    private final android.widget.TextView mboundView24;
    @NonNull
    private final android.widget.TextView mboundView26;
    @NonNull
    private final android.widget.TextView mboundView28;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView8;
    // listeners
    private InverseBindingListener accountNoEditTextandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change of accountNoEditText once executeBindings has attached it
        // through setTextWatcher; it reads the text as a String and passes it to setAccountNo,
        // which is how typed input reaches the object. The object field is copied to a local once,
        // so the null test and the setter call use the same reference even if
        // setEducationLoanBinding swaps it in between.
        @Override
        public void onChange() {
            // Inverse of mEducationLoanBindingAccountNo
            //         is mEducationLoanBinding.setAccountNo((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(accountNoEditText);
            // localize variables for thread safety
            // mEducationLoanBinding != null
            boolean mEducationLoanBindingJavaLangObjectNull = false;
            // mEducationLoanBinding
            EducationLoanBinding mEducationLoanBinding = ActivityEducationLoanBindingImpl.this.mEducationLoanBinding;



            // With no object bound, the typed text is stored nowhere and no error is raised; the
            // edit text just keeps what was typed.
            mEducationLoanBindingJavaLangObjectNull = (mEducationLoanBinding) != (null);
            if (mEducationLoanBindingJavaLangObjectNull) {

                // If the object then reports field id 12, onChangeEducationLoanBinding sets
                // 0x4000, and the next pass reads getAccountNo under mask 0xc001 and writes it
                // back into this same edit text, closing the two-way loop.
                mEducationLoanBinding.setAccountNo(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Bank name counterpart: text from bankNameEditText goes to setBankName, and a report of field
     * id 6 sets 0x1000, which mask 0x9001 turns into a new getBankName read and a setText on
     * bankNameEditText.
     */
    private InverseBindingListener bankNameEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mEducationLoanBindingBankName
            //         is mEducationLoanBinding.setBankName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(bankNameEditText);
            // localize variables for thread safety
            // mEducationLoanBinding != null
            boolean mEducationLoanBindingJavaLangObjectNull = false;
            // mEducationLoanBinding
            EducationLoanBinding mEducationLoanBinding = ActivityEducationLoanBindingImpl.this.mEducationLoanBinding;



            mEducationLoanBindingJavaLangObjectNull = (mEducationLoanBinding) != (null);
            if (mEducationLoanBindingJavaLangObjectNull) {

                mEducationLoanBinding.setBankName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * editTextAddress feeds setAddress, and its value comes back through field id 24, bit 0x80 and
     * mask 0x8081. The label textViewAddress is filled separately from getAddressText and is not
     * touched by this listener.
     */
    private InverseBindingListener editTextAddressandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mEducationLoanBindingAddress
            //         is mEducationLoanBinding.setAddress((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(editTextAddress);
            // localize variables for thread safety
            // mEducationLoanBinding != null
            boolean mEducationLoanBindingJavaLangObjectNull = false;
            // mEducationLoanBinding
            EducationLoanBinding mEducationLoanBinding = ActivityEducationLoanBindingImpl.this.mEducationLoanBinding;



            mEducationLoanBindingJavaLangObjectNull = (mEducationLoanBinding) != (null);
            if (mEducationLoanBindingJavaLangObjectNull) {

                mEducationLoanBinding.setAddress(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * emailIdEditText writes the parent email through setParentEmailId, not a school email; the
     * reverse path is field id 36, bit 0x20 and mask 0x8021.
     */
    private InverseBindingListener emailIdEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mEducationLoanBindingParentEmailId
            //         is mEducationLoanBinding.setParentEmailId((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(emailIdEditText);
            // localize variables for thread safety
            // mEducationLoanBinding != null
            boolean mEducationLoanBindingJavaLangObjectNull = false;
            // mEducationLoanBinding
            EducationLoanBinding mEducationLoanBinding = ActivityEducationLoanBindingImpl.this.mEducationLoanBinding;



            mEducationLoanBindingJavaLangObjectNull = (mEducationLoanBinding) != (null);
            if (mEducationLoanBindingJavaLangObjectNull) {

                mEducationLoanBinding.setParentEmailId(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * fatherNameEditText feeds setFatherName; a report of field id 1 sets 0x8, and mask 0x8009
     * writes getFatherName back.
     */
    private InverseBindingListener fatherNameEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mEducationLoanBindingFatherName
            //         is mEducationLoanBinding.setFatherName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(fatherNameEditText);
            // localize variables for thread safety
            // mEducationLoanBinding != null
            boolean mEducationLoanBindingJavaLangObjectNull = false;
            // mEducationLoanBinding
            EducationLoanBinding mEducationLoanBinding = ActivityEducationLoanBindingImpl.this.mEducationLoanBinding;



            mEducationLoanBindingJavaLangObjectNull = (mEducationLoanBinding) != (null);
            if (mEducationLoanBindingJavaLangObjectNull) {

                mEducationLoanBinding.setFatherName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * ifscCodeEditText feeds setIfscCode; field id 16 sets 0x2000, and mask 0xa001, that is 0x8000
     * + 0x2000 + 0x1, refreshes the edit text.
     */
    private InverseBindingListener ifscCodeEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mEducationLoanBindingIfscCode
            //         is mEducationLoanBinding.setIfscCode((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(ifscCodeEditText);
            // localize variables for thread safety
            // mEducationLoanBinding != null
            boolean mEducationLoanBindingJavaLangObjectNull = false;
            // mEducationLoanBinding
            EducationLoanBinding mEducationLoanBinding = ActivityEducationLoanBindingImpl.this.mEducationLoanBinding;



            mEducationLoanBindingJavaLangObjectNull = (mEducationLoanBinding) != (null);
            if (mEducationLoanBindingJavaLangObjectNull) {

                mEducationLoanBinding.setIfscCode(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * loanAmountEditText passes its text to setLoanAmount as a String, so empty or non-numeric
     * input reaches the object unchanged because nothing here parses it. Field id 30 sets 0x2, and
     * mask 0x8003 writes getLoanAmount back.
     */
    private InverseBindingListener loanAmountEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mEducationLoanBindingLoanAmount
            //         is mEducationLoanBinding.setLoanAmount((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(loanAmountEditText);
            // localize variables for thread safety
            // mEducationLoanBinding != null
            boolean mEducationLoanBindingJavaLangObjectNull = false;
            // mEducationLoanBinding
            EducationLoanBinding mEducationLoanBinding = ActivityEducationLoanBindingImpl.this.mEducationLoanBinding;



            mEducationLoanBindingJavaLangObjectNull = (mEducationLoanBinding) != (null);
            if (mEducationLoanBindingJavaLangObjectNull) {

                mEducationLoanBinding.setLoanAmount(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * mobileNoEditText writes the parent mobile number through setParentMobile; the reverse path
     * is field id 40, bit 0x40 and mask 0x8041.
     */
    private InverseBindingListener mobileNoEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mEducationLoanBindingParentMobile
            //         is mEducationLoanBinding.setParentMobile((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mobileNoEditText);
            // localize variables for thread safety
            // mEducationLoanBinding != null
            boolean mEducationLoanBindingJavaLangObjectNull = false;
            // mEducationLoanBinding
            EducationLoanBinding mEducationLoanBinding = ActivityEducationLoanBindingImpl.this.mEducationLoanBinding;



            mEducationLoanBindingJavaLangObjectNull = (mEducationLoanBinding) != (null);
            if (mEducationLoanBindingJavaLangObjectNull) {

                mEducationLoanBinding.setParentMobile(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * motherNameEditText feeds setMotherName; field id 26 sets 0x10, and mask 0x8011 refreshes it.
     */
    private InverseBindingListener motherNameEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mEducationLoanBindingMotherName
            //         is mEducationLoanBinding.setMotherName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(motherNameEditText);
            // localize variables for thread safety
            // mEducationLoanBinding != null
            boolean mEducationLoanBindingJavaLangObjectNull = false;
            // mEducationLoanBinding
            EducationLoanBinding mEducationLoanBinding = ActivityEducationLoanBindingImpl.this.mEducationLoanBinding;



            mEducationLoanBindingJavaLangObjectNull = (mEducationLoanBinding) != (null);
            if (mEducationLoanBindingJavaLangObjectNull) {

                mEducationLoanBinding.setMotherName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * schoolAddressEditText feeds setSchoolAddress; field id 28 sets 0x800, and mask 0x8801
     * refreshes it.
     */
    private InverseBindingListener schoolAddressEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mEducationLoanBindingSchoolAddress
            //         is mEducationLoanBinding.setSchoolAddress((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(schoolAddressEditText);
            // localize variables for thread safety
            // mEducationLoanBinding != null
            boolean mEducationLoanBindingJavaLangObjectNull = false;
            // mEducationLoanBinding
            EducationLoanBinding mEducationLoanBinding = ActivityEducationLoanBindingImpl.this.mEducationLoanBinding;



            mEducationLoanBindingJavaLangObjectNull = (mEducationLoanBinding) != (null);
            if (mEducationLoanBindingJavaLangObjectNull) {

                mEducationLoanBinding.setSchoolAddress(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * schoolEmailEditText writes through setSchoolNameEmailId; field id 22 sets 0x200, and mask
     * 0x8201 writes getSchoolNameEmailId back.
     */
    private InverseBindingListener schoolEmailEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mEducationLoanBindingSchoolNameEmailId
            //         is mEducationLoanBinding.setSchoolNameEmailId((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(schoolEmailEditText);
            // localize variables for thread safety
            // mEducationLoanBinding != null
            boolean mEducationLoanBindingJavaLangObjectNull = false;
            // mEducationLoanBinding
            EducationLoanBinding mEducationLoanBinding = ActivityEducationLoanBindingImpl.this.mEducationLoanBinding;



            mEducationLoanBindingJavaLangObjectNull = (mEducationLoanBinding) != (null);
            if (mEducationLoanBindingJavaLangObjectNull) {

                mEducationLoanBinding.setSchoolNameEmailId(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * schoolMobileNoEditText feeds setSchoolMobileNo; field id 8 sets 0x400, and mask 0x8401
     * refreshes it.
     */
    private InverseBindingListener schoolMobileNoEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mEducationLoanBindingSchoolMobileNo
            //         is mEducationLoanBinding.setSchoolMobileNo((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(schoolMobileNoEditText);
            // localize variables for thread safety
            // mEducationLoanBinding != null
            boolean mEducationLoanBindingJavaLangObjectNull = false;
            // mEducationLoanBinding
            EducationLoanBinding mEducationLoanBinding = ActivityEducationLoanBindingImpl.this.mEducationLoanBinding;



            mEducationLoanBindingJavaLangObjectNull = (mEducationLoanBinding) != (null);
            if (mEducationLoanBindingJavaLangObjectNull) {

                mEducationLoanBinding.setSchoolMobileNo(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * schoolNameEditText feeds setSchoolName; field id 15 sets 0x100, and mask 0x8101 refreshes
     * it.
     */
    private InverseBindingListener schoolNameEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mEducationLoanBindingSchoolName
            //         is mEducationLoanBinding.setSchoolName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(schoolNameEditText);
            // localize variables for thread safety
            // mEducationLoanBinding != null
            boolean mEducationLoanBindingJavaLangObjectNull = false;
            // mEducationLoanBinding
            EducationLoanBinding mEducationLoanBinding = ActivityEducationLoanBindingImpl.this.mEducationLoanBinding;



            mEducationLoanBindingJavaLangObjectNull = (mEducationLoanBinding) != (null);
            if (mEducationLoanBindingJavaLangObjectNull) {

                mEducationLoanBinding.setSchoolName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * studentNameEditText writes through setStudName; field id 14 sets 0x4, and mask 0x8005 writes
     * getStudName back.
     */
    private InverseBindingListener studentNameEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mEducationLoanBindingStudName
            //         is mEducationLoanBinding.setStudName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(studentNameEditText);
            // localize variables for thread safety
            // mEducationLoanBinding != null
            boolean mEducationLoanBindingJavaLangObjectNull = false;
            // mEducationLoanBinding
            EducationLoanBinding mEducationLoanBinding = ActivityEducationLoanBindingImpl.this.mEducationLoanBinding;



            mEducationLoanBindingJavaLangObjectNull = (mEducationLoanBinding) != (null);
            if (mEducationLoanBindingJavaLangObjectNull) {

                mEducationLoanBinding.setStudName(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    /**
     * Public entry point for an inflated root view. mapBindings walks the tree under root and
     * returns an array of 35 views, slots 0 to 34, with sViewsWithIds placing the id-only views in
     * 31 to 34; the private constructor then unpacks that array.
     */
    public ActivityEducationLoanBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    /**
     * Hands the typed views to the superclass in its parameter order, stores the text views it
     * keeps itself, clears their tags, records this binding on the root and calls invalidateAll,
     * so the first pass writes every view and attaches the watchers. The third superclass
     * argument, 1, is the number of observed objects and matches the single local field id 0 that
     * updateRegistration and onFieldChange use.
     */
    private ActivityEducationLoanBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 31 to 34 here are the toolbar, scroll view, spinner and submit button.
        // executeBindings never writes them, so the spinner's selection and the submit button's
        // behaviour are not part of this binding.
        super(bindingComponent, root, 1
                , (android.widget.EditText) bindings[29]
                , (android.widget.EditText) bindings[25]
                , (android.widget.Button) bindings[30]
                , (android.widget.EditText) bindings[15]
                , (android.widget.EditText) bindings[11]
                , (android.widget.EditText) bindings[7]
                , (android.widget.EditText) bindings[27]
                , (android.widget.EditText) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.EditText) bindings[13]
                , (android.widget.EditText) bindings[9]
                , (android.widget.EditText) bindings[23]
                , (android.widget.EditText) bindings[19]
                , (android.widget.EditText) bindings[21]
                , (android.widget.EditText) bindings[17]
                , (android.widget.ScrollView) bindings[32]
                , (android.widget.Spinner) bindings[33]
                , (android.widget.EditText) bindings[5]
                , (android.widget.Button) bindings[34]
                , (android.widget.TextView) bindings[14]
                , (android.support.v7.widget.Toolbar) bindings[31]
                );
        // Resets the tag of each stored view from slots 0 to 30 to null; the id-only views in
        // slots 31 to 34 keep whatever tag they have.
        this.accountNoEditText.setTag(null);
        this.bankNameEditText.setTag(null);
        this.buttonok.setTag(null);
        this.editTextAddress.setTag(null);
        this.emailIdEditText.setTag(null);
        this.fatherNameEditText.setTag(null);
        this.ifscCodeEditText.setTag(null);
        this.loanAmountEditText.setTag(null);
        this.loanAmountTextView.setTag(null);
        // Slot 0 holds a LinearLayout that no expression writes to, so it is kept only so its tag
        // can be cleared.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView26 = (android.widget.TextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView28 = (android.widget.TextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mobileNoEditText.setTag(null);
        this.motherNameEditText.setTag(null);
        this.schoolAddressEditText.setTag(null);
        this.schoolEmailEditText.setTag(null);
        this.schoolMobileNoEditText.setTag(null);
        this.schoolNameEditText.setTag(null);
        this.studentNameEditText.setTag(null);
        this.textViewAddress.setTag(null);
        // Records this binding on the root view before the first rebind is requested, so the
        // binding can be looked up from the root afterwards.
        setRootTag(root);
        // Without this call the constructor would request no rebind, leaving every view empty and
        // no text watcher attached until some other change arrived.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x8000 instead of ORing. No pending work is lost, because every
     * mask in executeBindings includes 0x8000, so the next pass re-reads each getter, rewrites
     * every bound view and re-attaches all fourteen watchers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        // Called after the lock is released; it only asks for a pass, and executeBindings reads
        // the flags set above when it runs.
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set. Because executeBindings zeroes the flags as its
     * first step, this already returns false while a pass is still writing views.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock the writers hold, so a bit set by a completed
            // setter call is seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 27 is recognised, the same id setEducationLoanBinding notifies with; any
     * other id returns false and changes nothing. A null value passes the cast and unbinds the
     * object, while an object of another type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (27 == variableId) {
            setEducationLoanBinding((EducationLoanBinding) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replaces the bound object. updateRegistration(0, ...) moves change observation from the
     * previous object to this one under local field id 0, so its reports arrive in onFieldChange.
     * Bit 0x1 is part of every mask, so the next pass reads every getter; with null, each local
     * stays null and the next pass writes null text into every bound view.
     */
    @Override
    public void setEducationLoanBinding(@Nullable EducationLoanBinding EducationLoanBinding) {
        // Registration comes before the field assignment and the dirty bit, so reports from the
        // new object are already routed here when the rebind is requested.
        updateRegistration(0, EducationLoanBinding);
        this.mEducationLoanBinding = EducationLoanBinding;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding that variable 27 changed, then asks for the rebind
        // that applies bit 0x1.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    /**
     * localFieldId 0 is the only registration this class makes, so any other id returns false,
     * meaning no rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cast is to EducationLoanBinding because id 0 is only ever registered with
                // that object in setEducationLoanBinding.
                return onChangeEducationLoanBinding((EducationLoanBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a field id reported by the object into one dirty bit and returns true so a rebind
     * follows; an unlisted id returns false and changes no view. Label getters such as
     * getStudNameText have no bit of their own, so their text changes only through field id 0, a
     * new object or a full rebind. Example: field id 14 sets 0x4, and in executeBindings only mask
     * 0x8005 contains 0x4, so only getStudName is read and only studentNameEditText is rewritten.
     */
    private boolean onChangeEducationLoanBinding(EducationLoanBinding EducationLoanBinding, int fieldId) {
        // Field id 0 sets the same bit as binding a new object, so every getter, labels included,
        // is read on the next pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true is what makes the library request the rebind; the bit alone does not
            // start one.
            return true;
        }
        else if (fieldId == 30) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 1) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 26) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 36) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 40) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 24) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 22) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 28) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        // Any field id not matched above, for example 2, leaves mDirtyFlags unchanged.
        return false;
    }

    /**
     * Works only from a copy of the flags taken and cleared under the lock, so a change reported
     * while views are being written sets new bits and causes another pass instead of being lost.
     * All getters are read into locals first and the views are written afterwards; a getter is
     * read only when its own bit, 0x1 or 0x8000 is in the copy.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String educationLoanBindingAccountNo = null;
        java.lang.String educationLoanBindingBankName = null;
        // The object reference is read once for the whole pass; if it is null, every local below
        // stays null and each matching setText writes null.
        EducationLoanBinding educationLoanBinding = mEducationLoanBinding;
        java.lang.String educationLoanBindingParentMobileNoText = null;
        java.lang.String educationLoanBindingMotherNameText = null;
        java.lang.String educationLoanBindingSchoolName = null;
        java.lang.String educationLoanBindingStudNameText = null;
        java.lang.String educationLoanBindingLoanAmountText = null;
        java.lang.String educationLoanBindingAddressText = null;
        java.lang.String educationLoanBindingSchoolAddressText = null;
        java.lang.String educationLoanBindingParentEmailId = null;
        java.lang.String educationLoanBindingLoanAmount = null;
        java.lang.String educationLoanBindingSchoolNameText = null;
        java.lang.String educationLoanBindingPurposeOfLoanText = null;
        java.lang.String educationLoanBindingSchoolNameEmailId = null;
        java.lang.String educationLoanBindingSchoolNameEmailIdText = null;
        java.lang.String educationLoanBindingFatherNameText = null;
        java.lang.String educationLoanBindingBankNameText = null;
        java.lang.String educationLoanBindingIfscCode = null;
        java.lang.String educationLoanBindingAccountNoText = null;
        java.lang.String educationLoanBindingFatherName = null;
        java.lang.String educationLoanBindingParentMobile = null;
        java.lang.String educationLoanBindingStudName = null;
        java.lang.String educationLoanBindingSchoolMobileNo = null;
        java.lang.String educationLoanBindingMotherName = null;
        java.lang.String educationLoanBindingIfscCodeText = null;
        java.lang.String educationLoanBindingAddress = null;
        java.lang.String educationLoanBindingDocumentText = null;
        java.lang.String educationLoanBindingSchoolMobileNoText = null;
        java.lang.String educationLoanBindingSchoolAddress = null;
        java.lang.String educationLoanBindingParentEmailIdText = null;

        // 0xffff covers bits 0 to 15, which is every flag this class sets, so the getter reads are
        // skipped only when the copy is zero.
        if ((dirtyFlags & 0xffffL) != 0) {


            // The label texts and the button's document text share mask 0x8001 and have no
            // per-field bit, so a single-field report such as field id 30 (bit 0x2) leaves all of
            // them unread and unchanged.
            if ((dirtyFlags & 0x8001L) != 0) {

                // Example: after invalidateAll the copy is 0x8000, which matches this mask and
                // every one below, so all sixteen ...Text getters here and all fourteen field
                // getters are read in that pass.
                if (educationLoanBinding != null) {
                    // read educationLoanBinding.parentMobileNoText
                    educationLoanBindingParentMobileNoText = educationLoanBinding.getParentMobileNoText();
                    // read educationLoanBinding.motherNameText
                    educationLoanBindingMotherNameText = educationLoanBinding.getMotherNameText();
                    // read educationLoanBinding.studNameText
                    educationLoanBindingStudNameText = educationLoanBinding.getStudNameText();
                    // read educationLoanBinding.addressText
                    educationLoanBindingAddressText = educationLoanBinding.getAddressText();
                    // read educationLoanBinding.fatherNameText
                    educationLoanBindingFatherNameText = educationLoanBinding.getFatherNameText();
                    // read educationLoanBinding.schoolNameEmailIdText
                    educationLoanBindingSchoolNameEmailIdText = educationLoanBinding.getSchoolNameEmailIdText();
                    // read educationLoanBinding.purposeOfLoanText
                    educationLoanBindingPurposeOfLoanText = educationLoanBinding.getPurposeOfLoanText();
                    // read educationLoanBinding.accountNoText
                    educationLoanBindingAccountNoText = educationLoanBinding.getAccountNoText();
                    // read educationLoanBinding.schoolAddressText
                    educationLoanBindingSchoolAddressText = educationLoanBinding.getSchoolAddressText();
                    // read educationLoanBinding.schoolNameText
                    educationLoanBindingSchoolNameText = educationLoanBinding.getSchoolNameText();
                    // read educationLoanBinding.bankNameText
                    educationLoanBindingBankNameText = educationLoanBinding.getBankNameText();
                    // read educationLoanBinding.ifscCodeText
                    educationLoanBindingIfscCodeText = educationLoanBinding.getIfscCodeText();
                    // read educationLoanBinding.schoolMobileNoText
                    educationLoanBindingSchoolMobileNoText = educationLoanBinding.getSchoolMobileNoText();
                    // read educationLoanBinding.parentEmailIdText
                    educationLoanBindingParentEmailIdText = educationLoanBinding.getParentEmailIdText();
                    // read educationLoanBinding.documentText
                    educationLoanBindingDocumentText = educationLoanBinding.getDocumentText();
                    // read educationLoanBinding.loanAmountText
                    educationLoanBindingLoanAmountText = educationLoanBinding.getLoanAmountText();
                }
            }
            // Every editable field uses a mask made of 0x8000, 0x1 and its own bit. Here 0x8000 +
            // 0x40 + 0x1 = 0x8041, so the parent mobile is read after field id 40, a new object or
            // a full rebind.
            if ((dirtyFlags & 0x8041L) != 0) {

                if (educationLoanBinding != null) {
                    // read educationLoanBinding.parentMobile
                    educationLoanBindingParentMobile = educationLoanBinding.getParentMobile();
                }
            }
            if ((dirtyFlags & 0x8005L) != 0) {

                if (educationLoanBinding != null) {
                    // read educationLoanBinding.studName
                    educationLoanBindingStudName = educationLoanBinding.getStudName();
                }
            }
            // 0x8003 = 0x8000 + 0x2 + 0x1, and bit 0x2 comes from field id 30.
            if ((dirtyFlags & 0x8003L) != 0) {

                if (educationLoanBinding != null) {
                    // read educationLoanBinding.loanAmount
                    educationLoanBindingLoanAmount = educationLoanBinding.getLoanAmount();
                }
            }
            // 0x8021 = 0x8000 + 0x20 + 0x1, and bit 0x20 comes from field id 36.
            if ((dirtyFlags & 0x8021L) != 0) {

                if (educationLoanBinding != null) {
                    // read educationLoanBinding.parentEmailId
                    educationLoanBindingParentEmailId = educationLoanBinding.getParentEmailId();
                }
            }
            if ((dirtyFlags & 0x8201L) != 0) {

                if (educationLoanBinding != null) {
                    // read educationLoanBinding.schoolNameEmailId
                    educationLoanBindingSchoolNameEmailId = educationLoanBinding.getSchoolNameEmailId();
                }
            }
            if ((dirtyFlags & 0x8081L) != 0) {

                if (educationLoanBinding != null) {
                    // read educationLoanBinding.address
                    educationLoanBindingAddress = educationLoanBinding.getAddress();
                }
            }
            // 0x9001 adds bit 0x1000, from field id 6, to the shared 0x8001.
            if ((dirtyFlags & 0x9001L) != 0) {

                if (educationLoanBinding != null) {
                    // read educationLoanBinding.bankName
                    educationLoanBindingBankName = educationLoanBinding.getBankName();
                }
            }
            if ((dirtyFlags & 0x8801L) != 0) {

                if (educationLoanBinding != null) {
                    // read educationLoanBinding.schoolAddress
                    educationLoanBindingSchoolAddress = educationLoanBinding.getSchoolAddress();
                }
            }
            // 0xc001 = 0x8000 + 0x4000 + 0x1, and bit 0x4000 comes from field id 12.
            if ((dirtyFlags & 0xc001L) != 0) {

                if (educationLoanBinding != null) {
                    // read educationLoanBinding.accountNo
                    educationLoanBindingAccountNo = educationLoanBinding.getAccountNo();
                }
            }
            if ((dirtyFlags & 0x8009L) != 0) {

                if (educationLoanBinding != null) {
                    // read educationLoanBinding.fatherName
                    educationLoanBindingFatherName = educationLoanBinding.getFatherName();
                }
            }
            if ((dirtyFlags & 0x8011L) != 0) {

                if (educationLoanBinding != null) {
                    // read educationLoanBinding.motherName
                    educationLoanBindingMotherName = educationLoanBinding.getMotherName();
                }
            }
            if ((dirtyFlags & 0x8401L) != 0) {

                if (educationLoanBinding != null) {
                    // read educationLoanBinding.schoolMobileNo
                    educationLoanBindingSchoolMobileNo = educationLoanBinding.getSchoolMobileNo();
                }
            }
            if ((dirtyFlags & 0xa001L) != 0) {

                if (educationLoanBinding != null) {
                    // read educationLoanBinding.ifscCode
                    educationLoanBindingIfscCode = educationLoanBinding.getIfscCode();
                }
            }
            // 0x8101 adds bit 0x100 from field id 15; this is the last getter read before the
            // views are written.
            if ((dirtyFlags & 0x8101L) != 0) {

                if (educationLoanBinding != null) {
                    // read educationLoanBinding.schoolName
                    educationLoanBindingSchoolName = educationLoanBinding.getSchoolName();
                }
            }
        }
        // The view writes reuse the read masks exactly, so an edit text is written only in a pass
        // where its local was loaded; a mismatch would write the null default and blank the field.
        if ((dirtyFlags & 0xc001L) != 0) {

            // accountNoEditText is written for bit 0x4000, 0x1 or 0x8000, matching the read of
            // getAccountNo above.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.accountNoEditText, educationLoanBindingAccountNo);
        }
        // Only a full rebind attaches the watchers, so they are set at construction and after
        // invalidateAll, not on each data change. Each watcher routes text changes of one edit
        // text to its inverse listener, with the before, on and after callbacks left null.
        if ((dirtyFlags & 0x8000L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.accountNoEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, accountNoEditTextandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.bankNameEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, bankNameEditTextandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextAddress, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextAddressandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailIdEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailIdEditTextandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fatherNameEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, fatherNameEditTextandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.ifscCodeEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, ifscCodeEditTextandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.loanAmountEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, loanAmountEditTextandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mobileNoEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mobileNoEditTextandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.motherNameEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, motherNameEditTextandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.schoolAddressEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, schoolAddressEditTextandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.schoolEmailEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, schoolEmailEditTextandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.schoolMobileNoEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, schoolMobileNoEditTextandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.schoolNameEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, schoolNameEditTextandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.studentNameEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, studentNameEditTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x9001L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.bankNameEditText, educationLoanBindingBankName);
        }
        // buttonok shows getDocumentText and loanAmountTextView shows getLoanAmountText. These and
        // the other labels change together, only under 0x1 or 0x8000.
        if ((dirtyFlags & 0x8001L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.buttonok, educationLoanBindingDocumentText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.loanAmountTextView, educationLoanBindingLoanAmountText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, educationLoanBindingParentEmailIdText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, educationLoanBindingParentMobileNoText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, educationLoanBindingSchoolNameText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, educationLoanBindingSchoolNameEmailIdText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView20, educationLoanBindingSchoolMobileNoText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView22, educationLoanBindingSchoolAddressText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView24, educationLoanBindingBankNameText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView26, educationLoanBindingIfscCodeText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView28, educationLoanBindingAccountNoText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, educationLoanBindingPurposeOfLoanText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, educationLoanBindingStudNameText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, educationLoanBindingFatherNameText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, educationLoanBindingMotherNameText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewAddress, educationLoanBindingAddressText);
        }
        if ((dirtyFlags & 0x8081L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.editTextAddress, educationLoanBindingAddress);
        }
        if ((dirtyFlags & 0x8021L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.emailIdEditText, educationLoanBindingParentEmailId);
        }
        if ((dirtyFlags & 0x8009L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.fatherNameEditText, educationLoanBindingFatherName);
        }
        if ((dirtyFlags & 0xa001L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.ifscCodeEditText, educationLoanBindingIfscCode);
        }
        // loanAmountEditText receives the String from getLoanAmount as is; no number formatting is
        // applied.
        if ((dirtyFlags & 0x8003L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.loanAmountEditText, educationLoanBindingLoanAmount);
        }
        if ((dirtyFlags & 0x8041L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mobileNoEditText, educationLoanBindingParentMobile);
        }
        if ((dirtyFlags & 0x8011L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.motherNameEditText, educationLoanBindingMotherName);
        }
        if ((dirtyFlags & 0x8801L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.schoolAddressEditText, educationLoanBindingSchoolAddress);
        }
        if ((dirtyFlags & 0x8201L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.schoolEmailEditText, educationLoanBindingSchoolNameEmailId);
        }
        if ((dirtyFlags & 0x8401L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.schoolMobileNoEditText, educationLoanBindingSchoolMobileNo);
        }
        if ((dirtyFlags & 0x8101L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.schoolNameEditText, educationLoanBindingSchoolName);
        }
        // studentNameEditText is the last view written; it changes for bit 0x4 (field id 14), 0x1
        // or 0x8000.
        if ((dirtyFlags & 0x8005L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.studentNameEditText, educationLoanBindingStudName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): educationLoanBinding
        flag 1 (0x2L): educationLoanBinding.loanAmount
        flag 2 (0x4L): educationLoanBinding.studName
        flag 3 (0x8L): educationLoanBinding.fatherName
        flag 4 (0x10L): educationLoanBinding.motherName
        flag 5 (0x20L): educationLoanBinding.parentEmailId
        flag 6 (0x40L): educationLoanBinding.parentMobile
        flag 7 (0x80L): educationLoanBinding.address
        flag 8 (0x100L): educationLoanBinding.schoolName
        flag 9 (0x200L): educationLoanBinding.schoolNameEmailId
        flag 10 (0x400L): educationLoanBinding.schoolMobileNo
        flag 11 (0x800L): educationLoanBinding.schoolAddress
        flag 12 (0x1000L): educationLoanBinding.bankName
        flag 13 (0x2000L): educationLoanBinding.ifscCode
        flag 14 (0x4000L): educationLoanBinding.accountNo
        flag 15 (0x8000L): null
    flag mapping end*/
}
