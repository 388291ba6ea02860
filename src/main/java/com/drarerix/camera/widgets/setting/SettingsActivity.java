/*
 * Builds the settings screen. initViews looks up each switch and text view, fills them from stored
 * preferences and config classes, and only then attaches a separate listener object to each
 * control. onCreate then registers a broadcast receiver for the action "action" and shows the
 * theme image chosen by the static level; onDestroy unregisters that receiver. level and sizeMode
 * are static, so every instance shares them and they outlive a single screen. Static accessors
 * give outside code the handler, the theme drawables and several views of an instance.
 */
package com.drarerix.camera.widgets.setting;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.SwitchCompat;
import android.widget.ImageView;
import android.widget.TextView;

import com.selfie.beauty.plus.camera.R;

import it.camera.app.SweetApp;

import org.ixvenex.AboutClickListener;
import org.ixvenex.AutoSaveCheckListener;
import org.ixvenex.AutoSaveConfig;
import org.ixvenex.ui.BaseActivity;
import org.ixvenex.CameraConfig;
import org.ixvenex.ui.Analytics;
import org.ixvenex.AppUtils;
import org.ixvenex.GridCheckListener;
import org.ixvenex.GridConfig;
import org.ixvenex.HdrCheckListener;
import org.ixvenex.HdrConfig;
import org.ixvenex.LocationCheckListener;
import org.ixvenex.LocationHelper;
import org.ixvenex.LocationManagerHelper;
import org.ixvenex.MirrorCheckListener;
import org.ixvenex.MirrorConfig;
import org.ixvenex.LevelClickListener;
import org.ixvenex.ui.PreferenceUtils;
import org.ixvenex.QualityClickListener;
import org.ixvenex.ResolutionClickListener;
import org.ixvenex.SettingsBackListener;
import org.ixvenex.SettingsHandlerCallback;
import org.ixvenex.SettingsReceiver;
import org.ixvenex.ShareClickListener;
import org.ixvenex.ShutterCheckListener;
import org.ixvenex.ShutterConfig;
import org.ixvenex.SizeModeClickListener;
import org.ixvenex.SoundEffectCheckListener;
import org.ixvenex.FeedbackClickListener;
import org.ixvenex.HelpClickListener;
import org.ixvenex.PrivacyClickListener;
import org.ixvenex.ThemeClickListener;
import org.ixvenex.WatermarkCheckListener;
import org.ixvenex.WatermarkConfig;

/**
 * Setting screen
 */
public class SettingsActivity extends BaseActivity {

    private SwitchCompat soundEffectSwitch;
    private SwitchCompat locationSwitch;
    private SwitchCompat autoSaveSwitch;
    private SwitchCompat watermarkSwitch;
    private SwitchCompat gridSwitch;
    private SwitchCompat shutterSwitch;

    private TextView aboutText;
    private ImageView themeImage;
    private TextView resolutionText;
    private TextView locationText;

    private TextView versionText;

    private SwitchCompat hdrSwitch;
    private SwitchCompat mirrorSwitch;

    private int mode = 0;

    /**
     * These are final fields with constant initialisers, which lets them serve as case labels in
     * the quality switch in initViews.
     */
    private final int maxQuality = 100;
    private final int defaultQuality = 80;
    private final int minQuality = 60;

    /**
     * Preference key for the sound switch; initViews reads it with a default of false.
     */
    private final String soundEffectKey = "pref_key_camera_sound_effects";

    /**
     * Static and overwritten from level on every onCreate before it indexes themeDrawables.
     */
    private static int currentIndex = 0;
    private static int sizeMode = 0;
    private static int level = 1;//default is 1

    public static int getLevel() {
        return level;
    }

    /**
     * Returns the new value; it only stores the value and does not update the theme image of an
     * open screen.
     */
    public static int setLevel(int level) {
        SettingsActivity.level = level;
        return level;
    }

    public static int getSizeMode() {
        return sizeMode;
    }

    public static int setSizeMode(int sizeMode) {
        SettingsActivity.sizeMode = sizeMode;
        return sizeMode;
    }

    /**
     * Created at construction time with this, before onCreate has assigned any view fields.
     */
    private Handler handler = new SettingsHandlerCallback(this);

    /**
     * Indexed by level in onCreate: with the default level 1 the first drawable, R.drawable.pp, is
     * shown, while entry 0 is 0 and clears the background. With 20 entries, a level outside 0 to
     * 19 makes onCreate throw ArrayIndexOutOfBoundsException.
     */
    private int[] themeDrawables = new int[]{
            0,
            R.drawable.pp, R.drawable.pr, R.drawable.pt,
            R.drawable.pv, R.drawable.px, R.drawable.pz,
            R.drawable.q1, R.drawable.q3, R.drawable.q7,
            R.drawable.q9, R.drawable.qa, R.drawable.qc,
            R.drawable.qe, R.drawable.qg, R.drawable.qj,
            R.drawable.ql, R.drawable.qn, R.drawable.qp,
            R.drawable.qr
    };

    /**
     * These accessors return fields of the given instance; the view getters return null before
     * that instance's initViews has run.
     */
    public static Handler getHandler(SettingsActivity instance) {
        return instance.handler;
    }

    public static int[] getThemeDrawables(SettingsActivity instance) {
        return instance.themeDrawables;
    }

    public static ImageView getThemeImage(SettingsActivity instance) {
        return instance.themeImage;
    }

    public static TextView getLocationText(SettingsActivity instance) {
        return instance.locationText;
    }

    public static TextView getResolutionText(SettingsActivity instance) {
        return instance.resolutionText;
    }


    private void initViews() {
        soundEffectSwitch = (SwitchCompat) findViewById(R.id.ji);

        resolutionText = (TextView) findViewById(R.id.jg);

        locationText = (TextView) findViewById(R.id.k4);

        versionText = (TextView) findViewById(R.id.jz);

        aboutText = (TextView) findViewById(R.id.je);

        themeImage = (ImageView) findViewById(R.id.ju);

        locationSwitch = (SwitchCompat) findViewById(R.id.jj);

        autoSaveSwitch = (SwitchCompat) findViewById(R.id.jk);

        watermarkSwitch = (SwitchCompat) findViewById(R.id.jm);

        gridSwitch = (SwitchCompat) findViewById(R.id.jo);

        shutterSwitch = (SwitchCompat) findViewById(R.id.jq);

        hdrSwitch = (SwitchCompat) findViewById(R.id.jr);

        mirrorSwitch = (SwitchCompat) findViewById(R.id.js);

        // On first run nothing is stored, so the default false leaves the sound switch off.
        boolean isSoundOn = PreferenceUtils.getBoolean(SweetApp.getContext(), soundEffectKey, false);

        soundEffectSwitch.setChecked(isSoundOn);

        // 100 and 60 have their own labels, anything else uses the default one
        int quality = CameraConfig.getQuality(SettingsActivity.this.getApplicationContext());
        int resId = R.string.bn;
        // For example, a stored quality of 80 matches neither case and keeps R.string.bn; 100
        // gives R.string.bl and 60 gives R.string.bm.
        switch (quality) {
            case maxQuality:
                resId = R.string.bl;
                break;
            case minQuality:
                resId = R.string.bm;
                break;
        }
        resolutionText.setText(resId);

        findViewById(R.id.go).setOnClickListener(new SettingsBackListener(SettingsActivity.this));

        versionText.setText(AppUtils.getVersionName(SettingsActivity.this));

        // Any exception from the lookup is printed and swallowed, so the text view keeps its
        // layout text and the rest of initViews still runs.
        try {
            locationText.setText(LocationHelper.getLocationName(SettingsActivity.this));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The switches are checked before their listeners are attached further down, so restoring
        // the stored states here does not fire those listeners.
        locationSwitch.setChecked(LocationManagerHelper.getInstance().isEnabled());

        autoSaveSwitch.setChecked(AutoSaveConfig.isEnabled());

        watermarkSwitch.setChecked(WatermarkConfig.isEnabled());

        gridSwitch.setChecked(GridConfig.isEnabled());

        shutterSwitch.setChecked(ShutterConfig.isEnabled());

        hdrSwitch.setChecked(HdrConfig.isEnabled());

        mirrorSwitch.setChecked(MirrorConfig.isEnabled());

        aboutText.setOnClickListener(new AboutClickListener(SettingsActivity.this));

        findViewById(R.id.jt).setOnClickListener(new SizeModeClickListener(SettingsActivity.this));

        // Listeners are attached only after every switch state has been set; moving these above
        // the setChecked calls would make them fire during setup.
        soundEffectSwitch.setOnCheckedChangeListener(new SoundEffectCheckListener(SettingsActivity.this));

        findViewById(R.id.jf).setOnClickListener(new ResolutionClickListener(SettingsActivity.this));

        findViewById(R.id.jv).setOnClickListener(new ThemeClickListener(SettingsActivity.this));

        findViewById(R.id.jy).setOnClickListener(new LevelClickListener(SettingsActivity.this));

        findViewById(R.id.k0).setOnClickListener(new QualityClickListener(SettingsActivity.this));

        findViewById(R.id.k1).setOnClickListener(new ShareClickListener(SettingsActivity.this));

        findViewById(R.id.k2).setOnClickListener(new FeedbackClickListener(SettingsActivity.this));

        findViewById(R.id.jx).setOnClickListener(new HelpClickListener(SettingsActivity.this));

        findViewById(R.id.jw).setOnClickListener(new PrivacyClickListener(SettingsActivity.this));

        locationSwitch.setOnCheckedChangeListener(new LocationCheckListener(SettingsActivity.this));

        autoSaveSwitch.setOnCheckedChangeListener(new AutoSaveCheckListener(SettingsActivity.this));

        watermarkSwitch.setOnCheckedChangeListener(new WatermarkCheckListener(SettingsActivity.this));

        gridSwitch.setOnCheckedChangeListener(new GridCheckListener(SettingsActivity.this));

        shutterSwitch.setOnCheckedChangeListener(new ShutterCheckListener(SettingsActivity.this));

        hdrSwitch.setOnCheckedChangeListener(new HdrCheckListener(SettingsActivity.this));

        mirrorSwitch.setOnCheckedChangeListener(new MirrorCheckListener(SettingsActivity.this));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.az);

        initViews();

        // Registered after initViews, so by the time a broadcast can arrive the view fields are
        // assigned.
        IntentFilter filter = new IntentFilter("action");

        registerReceiver(receiver, filter);

        // Reads the static level, which is 1 unless setLevel has changed it, and uses it as the
        // index into themeDrawables.
        currentIndex = SettingsActivity.getLevel();

        themeImage.setBackgroundResource(themeDrawables[currentIndex]);

        // Logs one event each time the screen is created, with an empty second argument.
        Analytics.getInstance().logEvent("settings_home", "");

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with registerReceiver in onCreate, and the two must stay matched, since
        // unregistering a receiver that is not registered throws IllegalArgumentException.
        unregisterReceiver(receiver);
    }


    /**
     * Initialised at construction with this, so it already exists when onCreate registers it.
     */
    BroadcastReceiver receiver = new SettingsReceiver(SettingsActivity.this);
}
