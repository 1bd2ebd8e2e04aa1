/*
 * Collects a feedback message with a category, contact text, up to three pictures and an optional
 * log flag, and submits it through a FeedbackSubmitter. onCreate builds one radio button per entry
 * of the feedback_category string array, with ids 1 to n that serve as the category number.
 * Pressing submit checks the text length, shows a progress dialog that cannot be cancelled, and
 * sends the form fields, the device details as a JSON string and the picture files. onUpdate, set
 * as the submitter's listener, closes the dialog. A null Conversation there means failure; any
 * other value opens MessageActivity and closes this form.
 */
package com.welnedor.feedback.activity;

import app.model.Conversation;
import app.model.Label;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import app.ui2.ImagePicker;

import data.FeedbackSubmitter;
import data.UpdateListener;

import videotomp3converter.pdftoword.jpgtopng.audioconverter.converto.R;

import feedback.ui.ContextWrappingActivity;
import feedback.ui.FeedbackCloseListener;
import feedback.ui.FeedbackMenuItemListener;
import feedback.ui.FeedbackPictureAddedListener;
import feedback.ui.FeedbackRadioListener;

import widget.CheckableView;

import app.analytics.AnalyticsHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public class FeedbackActivity extends ContextWrappingActivity implements View.OnClickListener, UpdateListener<Conversation> {
    public static final int DEFAULT_RES = 0x00;

    public EditText contentInput;
    public EditText contactInput;
    public LinearLayout picturesLayout;
    public RadioGroup categoryGroup;

    public ArrayList<String> picturePaths;
    public ImagePicker picturePicker;

    public int category;
    public CheckableView checkBox;

    public FeedbackSubmitter submitter;
    public AlertDialog progressDialog;

    /**
     * Each picture preview carries its file path as its view tag. The path's position in
     * picturePaths becomes the starting page of PreviewPictureActivity, and a tag that is not in
     * the list gives -1.
     */
    public View.OnClickListener previewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String path = (String) v.getTag();
            int index = picturePaths.indexOf(path);
            PreviewPictureActivity.start(FeedbackActivity.this, picturePaths, index);
        }
    };

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);

        final Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new FeedbackCloseListener(this));

        TextView titleView = toolbar.findViewById(R.id.title);
        titleView.setText(getApplicationInfo().labelRes);

        toolbar.inflateMenu(R.menu.history);
        toolbar.setOnMenuItemClickListener(new FeedbackMenuItemListener(this));

        contentInput = findViewById(R.id.et_content);
        contactInput = findViewById(R.id.et_contact);
        picturesLayout = findViewById(R.id.ll_pictures);
        categoryGroup = findViewById(R.id.rg_category);
        // Whether this box is checked at submit time becomes the has_log field, 1 or 0.
        checkBox = new CheckableView(findViewById(R.id.checkbox));

        findViewById(R.id.ic_add).setOnClickListener(this);
        findViewById(R.id.btn_submit).setOnClickListener(this);

        submitter = new FeedbackSubmitter();
        submitter.listener = this;

        // Starts empty on every create; the add button refuses more once it holds three paths.
        picturePaths = new ArrayList<>();

        ArrayList<Label> categories;
        String [] list = getResources().getStringArray(R.array.feedback_category);
        categories = new ArrayList<>(list.length);
        for (int i = 0; i < list.length; i ++) {
            Label label = new Label();
            label.name = list[i];
            // Ids run from 1 to n and double as the category numbers. MessageActivity matches
            // conversation.category against the same numbering.
            label.id = i + 1;
            categories.add(label);
        }

        // With an empty string array no buttons are made and the category field stays 0.
        if (categories.size() > 0) {
            RadioButton button;

            // Views declared in the layout are removed first, so the group holds only the
            // generated buttons.
            categoryGroup.removeAllViews();
            for (Label it : categories) {
                button = (RadioButton) LayoutInflater.from(this)
                    .inflate(R.layout.layout_category_item, categoryGroup, false);
                button.setText(it.name);
                button.setId(it.id);
                categoryGroup.addView(button);
            }
            // The listener is attached before check(), so the initial selection of id 1 also
            // reaches it.
            categoryGroup.setOnCheckedChangeListener(new FeedbackRadioListener(this));

            categoryGroup.check(categories.get(0).id);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker exists only after the first add click, so results that arrive before that are
        // ignored.
        if (null != picturePicker) {
            picturePicker.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (null != progressDialog) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.btn_submit == id) {
            final String content = contentInput.getText().toString();
            // Text under five characters, such as "abcd", stops the submit with a message
            // formatted with the same limit.
            if (content.length() < 5) {
                Toast.makeText(getApplicationContext(),
                        String.format(getString(R.string.feedback_content_limit), 5),
                        Toast.LENGTH_LONG)
                        .show();
                return;
            }

            ArrayList<File> files;
            {
                // picturePaths is set in onCreate, so files is normally a list, possibly empty,
                // and it is then sent under image even when there are no pictures.
                if (null == picturePaths) {
                    files = null;
                } else {
                    files = new ArrayList<>(picturePaths.size());
                    for (String path : picturePaths) {
                        files.add(new File(path));
                    }
                }
            }

            boolean hasLog = checkBox.isChecked();

            // Built once and reused. Since it cannot be cancelled, it stays up until onUpdate or
            // onDestroy dismisses it.
            if (null == progressDialog) {
                int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, getResources().getDisplayMetrics());
                ProgressBar progressBar = new ProgressBar(this);
                progressBar.setPadding(padding, padding, padding, padding);
                progressDialog = new AlertDialog.Builder(this)
                        .setView(progressBar)
                        .setCancelable(false)
                        .create();
            }
            progressDialog.show();

            FeedbackSubmitter submitter = this.submitter;
            int category = this.category;
            String contact = contactInput.getText().toString();
            AnalyticsHelper helper = AnalyticsHelper.getInstance();
            // TreeMap keeps its keys sorted, so the JSON below always lists brand, channel, model
            // and sdk_int in that order.
            TreeMap<String, String> extraInfo = new TreeMap<>();
            extraInfo.put("channel", helper.channel);
            extraInfo.put("sdk_int", "" + Build.VERSION.SDK_INT);
            extraInfo.put("brand", Build.BRAND);
            extraInfo.put("model", Build.MODEL);
            // Category and content are also stored on the submitter itself before the request goes
            // out.
            submitter.content = content;
            submitter.category = category;
            TreeMap<String, String> params = new TreeMap<>();
            params.put("version_code", "" + helper.versionCode);
            params.put("version_name", helper.versionName);
            Locale locale = helper.locale;
            // A missing locale falls back to en.
            params.put("language", locale == null ? "en" : locale.getLanguage());
            params.put("category", "" + category);
            params.put("content", content);
            params.put("contact", contact);

            // device details are sent as a flat JSON object
            Iterator<Map.Entry<String, String>> iterator = extraInfo.entrySet().iterator();
            String extraInfoJson;
            // Each pair is written as "key":"value", and a comma is added only when another entry
            // follows, e.g. {"brand":"X","channel":"Y",...}. Values are copied as they are, and a
            // null value appears as the text null. An empty map gives {}.
            if (iterator.hasNext()) {
                StringBuilder builder = new StringBuilder();
                builder.append('{');
                while (true) {
                    Map.Entry<String, String> entry = iterator.next();
                    String key = entry.getKey();
                    String value = entry.getValue();
                    builder.append("\"").append(key).append("\"").append(":");
                    builder.append("\"");
                    builder.append(value);
                    builder.append("\"");
                    if (!iterator.hasNext()) {
                        extraInfoJson = builder.append('}').toString();
                        break;
                    }
                    builder.append(",");
                }
            } else {
                extraInfoJson = "{}";
            }
            params.put("extra_info", extraInfoJson);
            TreeMap<String, ArrayList<File>> fileParams = new TreeMap<>();
            if (files != null) {
                fileParams.put("image", files);
            }
            params.put("has_log", hasLog ? "1" : "0");
            submitter.sendRequest("/v1.0/feedback/create_feed/", params, fileParams);
        } else if (R.id.ic_add == id) {
            // Adding is refused at three pictures, with a message formatted with that limit.
            if (picturePaths.size() >= 3) {
                Toast.makeText(getApplicationContext(),
                        String.format(getString(R.string.feedback_picture_limit), 3),
                        Toast.LENGTH_LONG)
                    .show();
                return;
            }

            if (null == picturePicker) {
                picturePicker = new ImagePicker(this);
                picturePicker.listener = new FeedbackPictureAddedListener(this);
            }

            picturePicker.pickImage();
        }
    }

    @Override
    public final void onUpdate(Conversation event) {
        // The dialog is touched only while the activity is alive; the toast or navigation below
        // runs either way.
        if (!isFinishing() && !isDestroyed()) {
            if (null != progressDialog && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }

        if (null == event) {
            Toast.makeText(getApplicationContext(), getString(R.string.fail_retry), Toast.LENGTH_LONG).show();
        } else {
            // On success the conversation is passed as a parcel to MessageActivity and this form
            // finishes, so going back does not return to it.
            Intent intent = new Intent(this, MessageActivity.class);
            intent.putExtra("conversation", event);
            startActivity(intent);
            finish();
        }
    }
}
