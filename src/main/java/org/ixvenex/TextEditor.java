/*
 * A single-row dialog with a text field and an OK button. OK first hands the typed text and the
 * createNew flag to the input listener, then notifies the confirm listener; either listener may be
 * unset. The same dialog serves both new text and edits, chosen by calling setCreateNew before
 * showing.
 */
package org.ixvenex;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.selfie.beauty.plus.camera.R;

import org.ixvenex.ui.OnTextInputListener;

/**
 * Text input of the text tool. OK hands the text to the input listener, then tells the confirm
 * listener.
 */
public class TextEditor extends Dialog implements View.OnClickListener {

    public interface ConfirmListener {
        void onConfirm();
    }

    /**
     * Given weight 1 and zero width so it takes all the space left of the button.
     */
    private final EditText input;
    private OnTextInputListener inputListener;
    private ConfirmListener confirmListener;
    /**
     * Starts true and is never reset here. After an edit, the caller must set it back before
     * adding new text.
     */
    private boolean createNew = true;

    public TextEditor(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        input = new EditText(context);
        input.setId(R.id.edit_input);
        layout.addView(input, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        Button ok = new Button(context);
        ok.setId(R.id.edit_confirm);
        ok.setText(R.string.edit_ok);
        ok.setOnClickListener(this);
        layout.addView(ok);
        setContentView(layout);
    }

    public void setInputListener(OnTextInputListener inputListener) {
        this.inputListener = inputListener;
    }

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    /** false: the text replaces the selected text sticker's. */
    public void setCreateNew(boolean createNew) {
        this.createNew = createNew;
    }

    public void setText(String text) {
        input.setText(text);
        // Puts the cursor after the last character so typing continues the text.
        input.setSelection(input.length());
    }

    public void clearInput() {
        input.setText("");
    }

    public void showEditor() {
        show();
        // Focus is requested after show, once the field is in a showing window.
        input.requestFocus();
    }

    @Override
    public void onClick(View v) {
        // The text is delivered before the confirmation is announced, so confirm handlers run
        // after the input handler's changes.
        if (inputListener != null) {
            inputListener.onTextInput(input.getText().toString(), createNew);
        }
        if (confirmListener != null) {
            confirmListener.onConfirm();
        }
    }
}
