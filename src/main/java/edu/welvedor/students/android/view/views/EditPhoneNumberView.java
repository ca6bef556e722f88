package edu.welvedor.students.android.view.views;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import edu.welvedor.students.android.R;

/**
 * A 10-digit phone number view that handles formatting, tabbing between the three fields, and selection.
 */
public class EditPhoneNumberView extends FrameLayout implements TextWatcher {

    /**
     * Per set10DigitNumber, these hold 3, 3 and 4 digits.
     */
    private EditText areaCodeText;
    private EditText sub1Text;
    private EditText sub2Text;
    private Button clearButton;

    public EditPhoneNumberView(Context context) {
        this(context, null);
    }

    public EditPhoneNumberView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public EditPhoneNumberView(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // In layout preview only the layout is inflated. The fields stay null and no listeners are
        // attached.
        if (isInEditMode()) {
            inflater.inflate(R.layout.view_edit_phone_number, this);
        } else {
            View view = inflater.inflate(R.layout.view_edit_phone_number, null);
            addView(view);

            areaCodeText = (EditText) findViewById(R.id.view_edit_phone_number_areaCodeText);
            sub1Text = (EditText) findViewById(R.id.view_edit_phone_number_sub1Text);
            sub2Text = (EditText) findViewById(R.id.view_edit_phone_number_sub2Text);
            clearButton = (Button) findViewById(R.id.view_edit_phone_number_clearButton);

            // Must run after the fields are looked up, since it registers watchers on all three.
            setupTextListeners();

            clearButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    areaCodeText.getText().clear();
                    sub1Text.getText().clear();
                    sub2Text.getText().clear();
                    // Clearing leaves the cursor in the first field so typing starts again from
                    // the area code.
                    areaCodeText.setSelection(0);
                    areaCodeText.requestFocus();
                }
            });

        }
    }

    /**
     * Takes care of text tabbing between the 3 fields based on length.
     */
    private void setupTextListeners() {
        // This watcher only drives the clear button's enabled state through afterTextChanged.
        areaCodeText.addTextChangedListener(this);
        sub1Text.addTextChangedListener(this);
        sub2Text.addTextChangedListener(this);

        areaCodeText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Reaching 3 characters moves focus to the start of the next field. The area code
                // field itself is not limited by this check.
                if (charSequence.length() == 3) {
                    sub1Text.setSelection(0);
                    sub1Text.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        sub1Text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // sub2Text has no such watcher because it is the last field.
                if (charSequence.length() == 3) {
                    sub2Text.setSelection(0);
                    sub2Text.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        sub1Text.setOnKeyListener(new OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Key events other than ACTION_DOWN are consumed here and never reach the field.
                if (event.getAction() != KeyEvent.ACTION_DOWN) {
                    return true;
                }
                switch (event.getKeyCode()) {
                    case KeyEvent.KEYCODE_DEL:
                        // Backspace at the start of a field moves to the end of the previous one.
                        // Returning false lets the field still handle the key, but at position 0
                        // it has nothing to delete.
                        if (sub1Text.getSelectionStart() == 0) {
                            areaCodeText.setSelection(areaCodeText.getText().length());
                            areaCodeText.requestFocus();
                        }
                        break;
                }
                return false;
            }
        });

        sub2Text.setOnKeyListener(new OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() != KeyEvent.ACTION_DOWN) {
                    return true;
                }
                switch (event.getKeyCode()) {
                    case KeyEvent.KEYCODE_DEL:
                        if (sub2Text.getSelectionStart() == 0) {
                            sub1Text.setSelection(sub1Text.getText().length());
                            sub1Text.requestFocus();
                        }
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Returns a formatted phone number in the format: "(ABC) - DEF - GHIJ"
     * @return the formatted phone area code, first 3 digits and last four digits
     */
    public String getPhoneNumber() {
        // No validation is done. "5551234567" gives "(555) - 123 - 4567", and empty fields give
        // "() -  - ".
        return "(" + areaCodeText.getText().toString() + ") - " + sub1Text.getText().toString() + " - " + sub2Text.getText().toString();
    }

    /**
     * Returns a raw ten digit number from this field.  Doesn't do any error checking, validation or parsing beyond just concatenating the three fields together.
     * @return a raw ten digit number from this field
     */
    public String getText() {
        return areaCodeText.getText().toString() + sub1Text.getText().toString() + sub2Text.getText().toString();
    }

    /**
     * Adds the specified text watcher to each of the three text inputs
     * @param textWatcher the watcher to add
     */
    public void addTextChangedListener(TextWatcher textWatcher) {
        areaCodeText.addTextChangedListener(textWatcher);
        sub1Text.addTextChangedListener(textWatcher);
        sub2Text.addTextChangedListener(textWatcher);

    }

    /**
     * Removes the specified text watcher from each of the three text inputs
     * @param textWatcher the watcher to remove
     */
    public void removeTextChangedListener(TextWatcher textWatcher) {
        areaCodeText.removeTextChangedListener(textWatcher);
        sub1Text.removeTextChangedListener(textWatcher);
        sub2Text.removeTextChangedListener(textWatcher);
    }

    /**
     * event must be a digit key; KEYCODE_5 is 12, giving 5, and other keys give numbers outside
     * 0–9. It does nothing when a range is selected or the cursor is at the end of non-empty text.
     * When the field is at maxLength, it overwrites the digit after the cursor.
     */
    private void replaceNextDigit(KeyEvent event, EditText view, int maxLength) {
        if (view.getSelectionStart() != view.getSelectionEnd()) {
            return;
        }
        if (view.getSelectionStart() == view.length() && view.length() != 0) {
            return;
        }
        // Digit key codes start at KEYCODE_0 (7)
        int number = event.getKeyCode() - 7;
        if (view.getText().length() == 0) {
            view.setText(Integer.toString(number));
            view.setSelection(view.getSelectionStart() + 1);
        } else if (view.getText().length() != maxLength) {
            view.getText().insert(view.getSelectionStart(), Integer.toString(number));
        } else {
            view.getText().replace(view.getSelectionStart(), view.getSelectionStart() + 1, Integer.toString(number));
            view.setSelection(view.getSelectionStart() + 1);
        }
    }

    /**
     * Sets each of the three text fields to be the value provided here.  Does minimal error checking to ensure the length is correct.  Also places the cursor at the end of the last field.
     * @param phoneNumber the phone number - String of length 10 where each character is a digit
     */
    public void set10DigitNumber(String phoneNumber) {
        // Other lengths are ignored silently. Characters are not checked as digits, and a null
        // argument throws.
        if (phoneNumber.length() != 10) {
            return;
        }

        // The auto-advance watchers move focus as each field fills, so sub2Text is set last and
        // focused last to leave the cursor there.
        areaCodeText.setText(phoneNumber.subSequence(0, 3));
        sub1Text.setText(phoneNumber.subSequence(3, 6));
        sub2Text.setText(phoneNumber.subSequence(6, 10));
        sub2Text.setSelection(sub2Text.getText().length());
        sub2Text.requestFocus();
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The clear button is enabled only while at least one field has text. Until the first edit
        // it keeps the state set in the layout.
        if (areaCodeText.getText().length() == 0 && sub1Text.getText().length() == 0 && sub2Text.getText().length() == 0) {
            clearButton.setEnabled(false);
        } else {
            clearButton.setEnabled(true);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }
}
