/*
 * Shows a preview of a frame over the user's photo in one of three layouts. Both images are loaded
 * by URL with Glide into ImageViewTargets. The caller sets layoutType, frameUrl and userImageUrl
 * before the view is created, since they are only read in onCreateView.
 */
package app.adjust;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.za.profilephoto.framemaker.editorapp.R;

public class PreviewFragment extends BaseFragment {
    /**
     * Only 1 and 2 are special. For example, 1 gives fragment_preview2, 2 gives fragment_preview3,
     * and 0, 3 or -1 give fragment_preview1.
     */
    public int layoutType = 0;
    public String frameUrl;
    public String userImageUrl;
    public PreviewFragment() {
        // Required empty public constructor
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view;
        if (layoutType == 1) {
            view = inflater.inflate(R.layout.fragment_preview2, container, false);
        } else {
            if (layoutType == 2) {
                view = inflater.inflate(R.layout.fragment_preview3, container, false);
            } else {
                view = inflater.inflate(R.layout.fragment_preview1, container, false);
            }
        }
        if (getActivity() != null) {
            requireActivity();
            requireContext();
            ImageView fram = view.findViewById(R.id.iv_frame);
            ImageView userImage = view.findViewById(R.id.iv_userImage);
            // A null URL skips the load, and the view keeps whatever the inflated layout gives it.
            if (frameUrl != null) {
                // encodeQuality sets the compression quality Glide uses when it encodes a bitmap
                // for its cache. It does not change the bitmap shown here.
                RequestBuilder<Bitmap> builder = Glide.with(requireContext()).asBitmap().load(frameUrl).encodeQuality(50);
                builder.into(new ImageViewTarget(fram,0));
            }
            if (userImageUrl != null) {
                RequestBuilder<Bitmap> builder = Glide.with(requireContext()).asBitmap().load(userImageUrl).encodeQuality(50);
                // The PREVIEW_MODE target behaves the same as mode 0 for the frame: both just set
                // the bitmap.
                builder.into(new ImageViewTarget(userImage,ImageViewTarget.PREVIEW_MODE));
            }
        }
        return view;
    }

    public PreviewFragment(int variant) {
    }
}
