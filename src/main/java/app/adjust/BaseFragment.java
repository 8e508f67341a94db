/*
 * Holds the common base for the editor's bottom-panel fragments. onCreate resolves theme colors
 * into fields that subclasses can use after calling super.onCreate. onCreateView inflates a
 * default parent layout, which subclasses replace. The static removeFragment closes a fragment by
 * playing a slide-down animation on its view. It then leaves the actual removal to
 * SlideDownListener, which commits the prepared transaction when the animation ends.
 */
package app.adjust;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.renvilin.profilephotomaker.MainActivity;
import com.za.profilephoto.framemaker.editorapp.R;

public class BaseFragment extends Fragment {
    /**
     * The transaction is opened here but only committed by SlideDownListener at the end of the
     * animation. If the fragment has no view, the animation never starts, nothing is committed and
     * the fragment stays attached.
     */
    public static void removeFragment(MainActivity ctx, FragmentManager fragmentManager, Fragment frag) {
        androidx.fragment.app.FragmentTransaction trans = fragmentManager.beginTransaction();
        Animation anim = AnimationUtils.loadAnimation(ctx, R.anim.slide_down_anim);

        anim.setAnimationListener(new SlideDownListener(trans, frag));

        if (frag.getView() != null) {
            frag.getView().startAnimation(anim);
        }
    }

    public int primaryColor;
    public int whiteColor;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    public BaseFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This needs an attached activity, since requireActivity throws IllegalStateException
        // otherwise. Subclasses call super.onCreate first, so these colors are ready before their
        // views are built.
        primaryColor = requireActivity().getResources().getColor(R.color.primaryColor);
        whiteColor = requireActivity().getResources().getColor(R.color.white);
        int boxColor = requireActivity().getResources().getColor(R.color.black_pr);

        if (getArguments() != null) {
            String mParam1 = getArguments().getString(ARG_PARAM1);
            String mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * This default layout is only used by fragments that do not override onCreateView. Every
     * subclass in this package overrides it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_parent, container, false);
        return view ;
    }
}
