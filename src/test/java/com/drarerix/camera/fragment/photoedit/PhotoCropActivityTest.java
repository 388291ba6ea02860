/*
 * Drives the crop screen reached from the editor's adjust tool, and also the filter image screen.
 * Native graphics mode is used so bitmaps hold real pixels. The first test goes from the editor's
 * crop request (code 100) into the crop screen, uses the ratio popup, the rotate button and the
 * wheel, saves, and feeds the result back to the editor. The second test checks the leave dialog,
 * and the third compares the filter view's output with the decoded resource. EditorTest's helpers
 * open the editor on a generated 200×100 photo and lay views out at 480×800.
 */
package com.drarerix.camera.fragment.photoedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.selfie.beauty.plus.camera.R;
import com.drarerix.camera.activity.PhotoEditActivity;
import com.drarerix.camera.activity.filterable.ImageFilterActivity;
import com.drarerix.camera.widgets.EditorTest;
import com.ixnono.magicfilter.widget.MagicImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Crop from the editor's adjust tool, and the filter image screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoCropActivityTest {

    @Test
    public void cropChangesFrameAndAngleAndReturnsCroppedPhoto() throws Exception {
        // Status 0 takes the plain start path. Tab 2 then cell 0 of the adjust strip is what
        // requests the crop screen.
        PhotoEditActivity editor = EditorTest.open(EditorTest.photo(), 0);
        EditorTest.tab(editor.editPictureView, 2);
        EditorTest.cell(editor.editPictureView.adjustView, 0);
        ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(100, request.requestCode);

        // The crop screen is built from the exact intent the editor asked for. It needs a layout
        // pass before its overlay has a crop rectangle to read.
        PhotoCropActivity crop = Robolectric.buildActivity(PhotoCropActivity.class, request.intent).setup().get();
        EditorTest.layout(crop.getWindow().getDecorView());
        RectF frame = PhotoCropActivity.getOverlayView(crop).getCropRect();
        // The 200×100 photo gives a starting frame whose width is twice its height, within 0.05.
        assertEquals(2f, frame.width() / frame.height(), 0.05f);
        crop.mCropRatio.performClick();
        assertTrue(PhotoCropActivity.getPopupWindow(crop).isShowing());
        View popup = PhotoCropActivity.getPopupWindow(crop).getContentView();
        EditorTest.layout(popup);
        RecyclerView ratios = (RecyclerView) popup.findViewById(R.id.ub);
        assertEquals(6, ratios.getChildCount());
        // Position 1 of the ratio list must close the popup and leave the frame square, with width
        // equal to height within half a pixel.
        ratios.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertFalse(PhotoCropActivity.getPopupWindow(crop).isShowing());
        assertEquals(frame.width(), frame.height(), 0.5f);

        // The rotate button sets the angle to -90. Dragging the wheel 20 pixels left (x 100 to 80)
        // then moves it to -88.
        crop.mIvRotate.performClick();
        assertEquals("-90.0\u00b0", crop.mTvRotateAngle.getText().toString());
        long t = android.os.SystemClock.uptimeMillis();
        crop.mWheelView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 5, 0));
        crop.mWheelView.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 80, 5, 0));
        assertEquals("-88.0\u00b0", crop.mTvRotateAngle.getText().toString());

        // Saving finishes with RESULT_OK and leaves a square bitmap under 100 pixels wide in
        // StickerFragment.sourceBitmap, the static bitmap the editor reads.
        crop.mIvSave.performClick();
        assertTrue(crop.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        Bitmap cropped = StickerFragment.sourceBitmap;
        assertEquals(cropped.getWidth(), cropped.getHeight());
        assertTrue(cropped.getWidth() < 100);

        // Feeding the result back under the original request makes the editor's overlay show a
        // bitmap of the cropped width.
        shadowOf(editor).receiveResult(request.intent, Activity.RESULT_OK, null);
        assertEquals(cropped.getWidth(), editor.editPictureView.overlayView.getResultBitmap().getWidth());
    }

    @Test
    public void backAsksBeforeLeavingCrop() throws Exception {
        // Built without an intent, the crop screen takes its source from this static setter, so
        // the setter must be called before the activity is built.
        PhotoCropActivity.setSourceBitmap(org.ixvenex.ui.BitmapDecoder.decodeFile(EditorTest.photo(), null));
        PhotoCropActivity crop = Robolectric.buildActivity(PhotoCropActivity.class).setup().get();
        crop.mIvNotSave.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(crop.getString(R.string.eg), ((TextView) dialog.findViewById(R.id.kz)).getText().toString());
        // l1 closes the dialog and keeps the screen open. After a second back press, l2 on the
        // same dialog object finishes with RESULT_CANCELED.
        dialog.findViewById(R.id.l1).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(crop.isFinishing());
        crop.onBackPressed();
        dialog.findViewById(R.id.l2).performClick();
        assertTrue(crop.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(crop).getResultCode());
    }

    @Test
    public void imageFilterActivityShowsItsImage() {
        ImageFilterActivity activity = Robolectric.buildActivity(ImageFilterActivity.class).setup().get();
        Bitmap expected = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.a);
        // shown[0] is read straight after the call with no wait, so the callback must run before
        // getFilteredBitmap returns.
        Bitmap[] shown = new Bitmap[1];
        ((MagicImageView) activity.findViewById(R.id.gz)).getFilteredBitmap(bitmap -> shown[0] = bitmap);
        assertEquals(expected.getWidth(), shown[0].getWidth());
        assertEquals(expected.getPixel(0, 0), shown[0].getPixel(0, 0));
    }
}
