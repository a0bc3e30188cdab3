/*
 * Checks the generated data-binding code under Robolectric. The pay-fees dialog binding must carry
 * values both ways between its EditTexts and a PayFeesBinding model. Every layout that
 * DataBinderMapperImpl knows must inflate into a non-null binding.
 */
package databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import com.sydabex.sanskar.careereducationinstitute.DataBinderMapperImpl;
import com.sydabex.sanskar.careereducationinstitute.R;
import com.sydabex.sanskar.careereducationinstitute.databinding.ActivitySubjectWiseReportBinding;
import com.sydabex.sanskar.careereducationinstitute.databinding.DialogPayFeesScheduleBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class PayFeesBindingTest {

    /**
     * Inflation goes through the app's theme, so theme attributes used in the layouts resolve.
     */
    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    @Test
    public void payFeesDialogShowsTheModelAndWritesTypedTextBack() {
        // as FeesActivity.payFees inflates and fills the dialog
        DialogPayFeesScheduleBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_pay_fees_schedule, null, false);
        PayFeesBinding payFeesBinding = new PayFeesBinding();
        payFeesBinding.setAmmount("1500");
        payFeesBinding.setStudentName("Asha Patil");
        binding.setPayFeesBinding(payFeesBinding);
        // executePendingBindings applies the model's values to the views at once, instead of on
        // the next frame.
        binding.executePendingBindings();
        assertEquals("1500", binding.amountEditText.getText().toString());
        assertEquals("Asha Patil", binding.studentNameEditText.getText().toString());

        // a change made to the model after binding reaches its field
        payFeesBinding.setCity("Pune");
        // The city set after binding shows up only after another executePendingBindings, which
        // shows the model tells the binding about changes.
        binding.executePendingBindings();
        assertEquals("Pune", binding.cityEditText.getText().toString());

        // typing into the fields reaches the model that the proceed button reads
        binding.mobileNoEditText.setText("9876543210");
        binding.zipcodeEditText.setText("411001");
        assertEquals("9876543210", payFeesBinding.getMobileNo());
        assertEquals("411001", payFeesBinding.getZipcode());
        // The e-mail field was neither set nor typed, and its getter is expected to give the empty
        // string, not null.
        assertEquals("", payFeesBinding.getEmailId());
    }

    @Test
    public void everyMappedLayoutInflatesIntoItsBinding() throws Exception {
        // each layout the mapper names must carry the tags, ids and view types its binding casts
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        int count = 0;
        for (Field field : R.layout.class.getFields()) {
            // getLayoutId returns 0 for a tag the mapper does not know, so each R.layout name is
            // tried as the tag layout/<name>_0.
            if (mapper.getLayoutId("layout/" + field.getName() + "_0") != 0) {
                // The layout id is read from the static R.layout field, so null serves as the
                // instance.
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, field.getInt(null), null, false);
                assertNotNull(field.getName(), binding);
                count++;
            }
        }
        // Exactly 34 of the app's layouts have bindings; adding or removing one changes this
        // count.
        assertEquals(34, count);
        ActivitySubjectWiseReportBinding report = DataBindingUtil.inflate(inflater, R.layout.activity_subject_wise_report, null, false);
        // The included layout's own binding is reached through contentScrolling, and its
        // eventRecyclerView must be found.
        assertNotNull(report.contentScrolling.eventRecyclerView);
    }
}
