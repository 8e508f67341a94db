/*
 * Radio-group listener that records the chosen image save format on one of three activities,
 * picked by mode. Mode 0 writes EditPhotoActivity.compressFormat, mode 1 writes
 * InstGridMakerActivity.compressFormat, and any other mode writes ProfileMakerActivity.saveFormat.
 * In each case radio_btn1 selects PNG and radio_btn2 selects JPEG.
 */
package app.ui;

import android.graphics.Bitmap;
import android.widget.RadioGroup;

import com.renvilin.profilephotomaker.Activities.EditPhotoActivity;
import com.renvilin.profilephotomaker.Activities.InstGridMakerActivity;
import com.renvilin.profilephotomaker.Activities.ProfileMakerActivity;
import com.renvilin.profilephotomaker.MainActivity;
import com.za.profilephoto.framemaker.editorapp.R;

public final class FormatRadioListener implements RadioGroup.OnCheckedChangeListener{
    public final int mode;
    /**
     * Declared as MainActivity but cast by mode, so the instance passed in must be the activity
     * type for that mode, or the first change throws ClassCastException.
     */
    public final MainActivity activity;

    public FormatRadioListener(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // The mode is fixed at construction, so one listener always writes to the same activity
        // field.
        switch(this.mode) {
            case 0:
                EditPhotoActivity editPhotoActivity = (EditPhotoActivity) this.activity;
                // Any other id, such as -1 when the group's check is cleared, leaves the current
                // format unchanged.
                switch(checkedId) {
                    case R.id.radio_btn1:
                        editPhotoActivity.compressFormat = Bitmap.CompressFormat.PNG;
                        break;
                    case R.id.radio_btn2:
                        editPhotoActivity.compressFormat = Bitmap.CompressFormat.JPEG;
                        break;
                    default:
                        break;
                }
                return;
            case 1:
                InstGridMakerActivity gridMakerActivity = (InstGridMakerActivity) this.activity;
                switch(checkedId) {
                    case R.id.radio_btn1:
                        gridMakerActivity.compressFormat = Bitmap.CompressFormat.PNG;
                        break;
                    case R.id.radio_btn2:
                        gridMakerActivity.compressFormat = Bitmap.CompressFormat.JPEG;
                        break;
                    default:
                        break;
                }
                return;
            default:
                ProfileMakerActivity profileMakerActivity = (ProfileMakerActivity) this.activity;
                switch(checkedId) {
                    case R.id.radio_btn1:
                        profileMakerActivity.saveFormat = Bitmap.CompressFormat.PNG;
                        break;
                    case R.id.radio_btn2:
                        profileMakerActivity.saveFormat = Bitmap.CompressFormat.JPEG;
                        break;
                    default:
                        break;
                }
                return;
        }
    }
}
