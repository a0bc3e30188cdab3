/*
 * Helper for form screens. It opens date and time pickers that write formatted text into an
 * EditText and then hide the soft keyboard. It converts yyyy-MM-dd strings, and checks EditText
 * input, sending focus and the keyboard to a failing field. Instance methods need the Activity for
 * dialogs, focus and the input method service, and the stored server date from SharedValues seeds
 * the date picker. The static helpers need no instance.
 */
package support;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TimePicker;
import android.widget.Toast;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class PickDateClass {

    private Activity context;
    /**
     * Supplies the stored serverDate used as the date picker's starting date.
     */
    private SharedValues sharedValues;

    /**
     * Constructor
     *
     * @param context
     */
    public PickDateClass(Activity context) {
        this.context = context;
        sharedValues = SharedValues.getInstance(context);
    }

    /**
     * Method to open DatePickerDialog to choose the date
     *
     * @param editText
     */
    public void pickDate(final EditText editText) {
        // The device date is only the starting value; the stored server date below replaces it
        // when it parses.
        Calendar mcurrentDate = Calendar.getInstance();
        int mYear = mcurrentDate.get(Calendar.YEAR);
        int mMonth = mcurrentDate.get(Calendar.MONTH);
        int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog mDatePicker = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker datepicker,
                                  int selectedyear, int selectedmonth, int selectedday) {
                // selectedmonth is zero-based, so indexes below 9 are months 1 to 9 and get a
                // leading zero, as do days below 10. Index 8 with day 5 gives "-09-05", and index
                // 9 with day 15 gives "-10-15", so month and day always have two digits.
                if (selectedday < 10 && selectedmonth < 9) {
                    editText.setText(selectedyear + "-0" + (selectedmonth + 1) + "-0" + selectedday);
                } else if (selectedday < 10) {
                    editText.setText(selectedyear + "-" + (selectedmonth + 1) + "-0" + selectedday);
                } else if (selectedmonth < 9) {
                    editText.setText(selectedyear + "-0" + (selectedmonth + 1) + "-" + selectedday);
                } else {
                    editText.setText(selectedyear + "-" + (selectedmonth + 1) + "-" + selectedday);
                }
                hideKeyPad();
            }
        }, mYear, mMonth, mDay);

        // A missing key reads as "", which fails to parse. The exception is caught and the picker
        // keeps the device date.
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date date = simpleDateFormat.parse(sharedValues.getData(SharedValues.serverDate));
            mcurrentDate.setTime(date);
            mDatePicker.updateDate(mcurrentDate.get(Calendar.YEAR), mcurrentDate.get(Calendar.MONTH), mcurrentDate.get(Calendar.DAY_OF_MONTH));
        } catch (Exception e) {
            e.printStackTrace();
        }

        mDatePicker.show();
    }

    /**
     * Method to open TimePickerDialog to choose the time
     *
     * @param editText
     */
    public void pickTime(final EditText editText) {
        Calendar mcurrentTime = Calendar.getInstance();
        int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
        int minute = mcurrentTime.get(Calendar.MINUTE);

        TimePickerDialog mTimePicker = new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                boolean isPM = (selectedHour >= 12);
                // Converts 24-hour to 12-hour time: 0 shows as 12 AM, 12 as 12 PM and 13 as 01 PM.
                // %02d pads hour and minute to two digits.
                editText.setText(String.format("%02d:%02d %s", (selectedHour == 12 || selectedHour == 0) ? 12 : selectedHour % 12, selectedMinute, isPM ? "PM" : "AM"));
                hideKeyPad();
            }
        }, hour, minute, false);
        mTimePicker.setTitle("Select Time");
        mTimePicker.show();
    }

    /**
     * Parses a yyyy-MM-dd string, adds one calendar year and formats it back in the same pattern.
     * A leap day becomes the last day of February in the target year. Any parse failure, including
     * an empty string, returns "".
     */
    public static String getNextYearDate(String joiningDate) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date todayDate = sdf.parse(joiningDate);
            Calendar cal = Calendar.getInstance();
            cal.setTime(todayDate);
            cal.add(Calendar.YEAR, 1);
            joiningDate = sdf.format(cal.getTime());
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return joiningDate;
    }

    /**
     * Same as getNextYearDate but subtracts one year, also returning "" when parsing fails.
     */
    public static String getPreviousYearDate(String joiningDate) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date todayDate = sdf.parse(joiningDate);
            Calendar cal = Calendar.getInstance();
            cal.setTime(todayDate);
            cal.add(Calendar.YEAR, -1);
            joiningDate = sdf.format(cal.getTime());
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return joiningDate;
    }

    /**
     * Parses date with oldPattern and reformats it with newPattern. In an English locale, "HH:mm"
     * to "hh:mm a" turns "13:05" into "01:05 PM". A parse or pattern failure returns "".
     */
    public static String convertDate(String oldPattern, String newPattern, String date) {
        try {
            DateFormat inputFormat = new SimpleDateFormat(oldPattern);
            DateFormat outputFormat = new SimpleDateFormat(newPattern);
            return outputFormat.format(inputFormat.parse(date));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Method to hide keyboard
     */
    private void hideKeyPad() {
        try {
            // Takes the window token from whichever view has focus; with nothing focused the call
            // is skipped.
            View view = context.getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Method to display toast message
     *
     * @param context
     * @param textMessage
     */
    public static void displayMessage(Activity context, String textMessage) {
        Toast.makeText(context, textMessage, Toast.LENGTH_SHORT).show();
    }

    /**
     * Method to clear edit text data
     *
     * @param edit_data
     */
    public static void clearText(EditText edit_data) {
        edit_data.setText("");
    }

    /**
     * Method to clear Spinner selection Item
     *
     * @param spinner
     */
    public static void clearSpinner(Spinner spinner) {
        spinner.setSelection(0);
    }

    /**
     * Method to place focus on text filed
     *
     * @param viewString
     */
    public void requestFocus(EditText viewString) {
        // Focus is set first so showSoftInput targets a focused view.
        viewString.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.showSoftInput(viewString, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Method to check null for EditText
     *
     * @param editText
     * @return
     */
    public boolean isEmpty(EditText editText) {
        boolean isEmpty = false;
        // Trimming first means whitespace-only input also counts as empty.
        final String editTextValue = editText.getText().toString().trim();

        // An empty field takes focus and raises the keyboard, so the user lands on it.
        if (editTextValue.matches("")) {
            requestFocus(editText);
            isEmpty = true;
        }
        return isEmpty;
    }

    /**
     * Method to check valid Email ID
     *
     * @param editText
     * @return
     */
    public boolean isValidEmailId(EditText editText) {
        boolean isValid = true;
        // Not trimmed, so a leading or trailing space makes an otherwise good address fail
        // Patterns.EMAIL_ADDRESS.
        final String emailId = editText.getText().toString();

        // check for email
        if (!Patterns.EMAIL_ADDRESS.matcher(emailId).matches()) {
            requestFocus(editText);
            isValid = false;
        }
        return isValid;
    }


}
