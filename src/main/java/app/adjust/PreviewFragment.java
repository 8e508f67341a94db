package app.adjust;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.za.profilephoto.framemaker.editorapp.R;

public class PreviewFragment extends BaseFragment {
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
        // layoutType picks the layout: 1 uses preview2, 2 uses preview3, and any other value uses
        // preview1. It must be set before the view is created.
        if (layoutType == 1) {
            view = inflater.inflate(R.layout.fragment_preview2, container, false);
        } else {
            if (layoutType == 2) {
                view = inflater.inflate(R.layout.fragment_preview3, container, false);
            } else {
                view = inflater.inflate(R.layout.fragment_preview1, container, false);
            }
        }
        // Without an activity, the chosen layout is returned with no images loaded.
        if (getActivity() != null) {
            requireActivity();
            requireContext();
            ImageView fram = view.findViewById(R.id.iv_frame);
            ImageView userImage = view.findViewById(R.id.iv_userImage);
            // Each image loads only if its URL was set. The frame and the user image use separate
            // targets, and the user image's target is in PREVIEW_MODE.
            if (frameUrl != null) {
                com.bumptech.glide.o_2 builder = (com.bumptech.glide.o_2) com.bumptech.glide.b_2.e(requireContext()).i().A(frameUrl).e(50);
                builder.z(new ImageViewTarget(fram,0),builder);
            }
            if (userImageUrl != null) {
                com.bumptech.glide.o_2 builder = (com.bumptech.glide.o_2) com.bumptech.glide.b_2.e(requireContext()).i().A(userImageUrl).e(50);
                builder.z(new ImageViewTarget(userImage,ImageViewTarget.PREVIEW_MODE),builder);
            }
        }
        return view;
    }

    public PreviewFragment(int variant) {
    }
}
