/*
 * Edits a piece of text for a calling screen and returns it as a result. The caller's "text" and
 * "textColor" extras prefill the field, with black as the default colour. The placeholder "Click &
 * Hold to edit the text" is shown as a hint instead of being prefilled. The done button hides the
 * keyboard and finishes with RESULT_OK, returning the text and the colour as received.
 */
package com.renvilin.profilephotomaker.Activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputLayout;
import com.renvilin.profilephotomaker.MainActivity;
import com.za.profilephoto.framemaker.editorapp.R;

import app.ui.ActivityClickListener;
import app.ui.ImageVisibilityWatcher;

public class TextInputActivity extends MainActivity implements View.OnClickListener {

    public EditText messageInput;
    public final TextInputActivity activityRef = this;
    public ImageView clearButton;
    public String initialText;
    public int textColor;

    @Override
    public void onClick(View view) {
        int id = view.getId();

        if (id == R.id.btn_clear_edittext) {
            // Clearing counts as an ordinary edit, so the watcher attached to the field sees it
            // like typed input.
            messageInput.setText("");
        } else if (id == R.id.doneBtn) {
            // Hide the soft keyboard
            ((InputMethodManager) activityRef.getSystemService(
                    Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(messageInput.getWindowToken(), 0);

            Intent resultIntent = new Intent();
            String text = messageInput.getText().toString();
            // An empty field still finishes with RESULT_OK, but without the "text" or "textColor"
            // extras, so callers must handle the missing keys.
            if (!TextUtils.isEmpty(text)) {
                resultIntent.putExtra("text", text);
                resultIntent.putExtra("textColor", textColor);
            }
            setResult(RESULT_OK, resultIntent);
            finish();
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_input);

        initialText = getIntent().getStringExtra("text");
        // The colour is never changed on this screen and is returned exactly as received.
        textColor = getIntent().getIntExtra("textColor", Color.BLACK);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new ActivityClickListener(this, 15));


        messageInput = findViewById(R.id.messageEditText);
        messageInput.requestFocus();

        TextInputLayout messageInputLayout = findViewById(R.id.messageInputLayout);
        clearButton = findViewById(R.id.btn_clear_edittext);


        findViewById(R.id.doneBtn).setOnClickListener(this);
        clearButton.setOnClickListener(this);
        messageInput.addTextChangedListener(new ImageVisibilityWatcher(clearButton));

        // Putting the constant first keeps a missing "text" extra from throwing; a null value then
        // goes to setText.
        if ("Click & Hold to edit the text".equals(initialText)) {
            messageInput.setHint("Enter text here...");
        } else {
            messageInput.setText(initialText);
        }
    }


}
