package holders;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.renvilin.profilephotomaker.Activities.AllFramesActivity;
import com.za.profilephoto.framemaker.editorapp.R;

/**
 * Names the tabs that a TabLayoutMediator creates: kind 26 gives each AllFrames tab its category
 * title; kind 7 gives the three ProfilePreview tabs their mock-up icons (ps1..ps3).
 */
public final class TabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final AllFramesActivity activity;
    public final int kind;

    public TabConfigurator(int kind) {
        this(null, kind);
    }

    public TabConfigurator(AllFramesActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        switch (this.kind) {
            case 26:
                tab.setText(activity.categories.get(position).title);
                return;
            case 7:
            default:
                tab.setIcon(new int[]{R.drawable.ps1, R.drawable.ps2, R.drawable.ps3}[position]);
        }
    }
}
