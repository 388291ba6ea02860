/*
 * Sets up the feedback screen. It inflates the layout and keeps references to the two text fields,
 * the scroll view and the overlay. It then hands itself to a presenter and to separate listener
 * objects for the back button, the overlay and edits to the content field. Static accessors return
 * the private views and presenter of a given instance to code outside the class.
 */
package com.drarerix.camera.widgets.setting;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.selfie.beauty.plus.camera.R;
import com.drarerix.camera.beans.AppEntity;

import org.ixvenex.ui.BaseActivity;
import org.ixvenex.ContentTextWatcher;
import org.ixvenex.FeedBackPresenter;
import org.ixvenex.FeedBackBackListener;
import org.ixvenex.OverlayClickListener;

/**
 * Feedback screen
 */
public class FeedBackActivity extends BaseActivity {

    private FeedBackPresenter presenter;

    private EditText contactEditText;
    private EditText contentEditText;
    private ScrollView scrollView;
    private RelativeLayout overlayLayout;

    /**
     * Created with the activity and public, so outside code can read or fill it directly; nothing
     * else in this class touches it.
     */
    public AppEntity.Feedback feedback = new AppEntity.Feedback();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a7);

        // Created anew on each onCreate; getPresenter returns null for an instance whose onCreate
        // has not run yet.
        presenter = new FeedBackPresenter(this);

        contentEditText = (EditText) findViewById(R.id.gq);
        contactEditText = (EditText) findViewById(R.id.gt);
        scrollView = (ScrollView) findViewById(R.id.gm);
        scrollView.setBackgroundColor(Color.WHITE);

        overlayLayout = (RelativeLayout) findViewById(R.id.gv);

        findViewById(R.id.go).setOnClickListener(new FeedBackBackListener(FeedBackActivity.this));

        overlayLayout.setOnClickListener(new OverlayClickListener(FeedBackActivity.this));

        // Must come after setOnClickListener, because setting a click listener makes a view
        // clickable; in the reverse order the overlay would end up clickable.
        overlayLayout.setClickable(false);

        contentEditText.addTextChangedListener(new ContentTextWatcher(FeedBackActivity.this));

    }

    /**
     * Each of these static getters returns the field of the instance passed in, which is null
     * until that instance's onCreate has assigned it.
     */
    public static EditText getContentEditText(FeedBackActivity instance) {
        return instance.contentEditText;
    }

    public static RelativeLayout getOverlayLayout(FeedBackActivity instance) {
        return instance.overlayLayout;
    }

    public static EditText getContactEditText(FeedBackActivity instance) {
        return instance.contactEditText;
    }

    public static FeedBackPresenter getPresenter(FeedBackActivity instance) {
        return instance.presenter;
    }

}
