/*
 * Robolectric tests that open an editor with one new text selected and its text panel open, then
 * drive each tool row of the panel and check the text view's style afterwards. Each tool tap waits
 * for the dialog it opens, and the test then taps that dialog's lists or buttons or moves its seek
 * bars. textWithPanel must run first, because it sets the fields that tool and the assertions
 * read. The font and colour lists fill in later, so the helpers poll with Host.waitFor before
 * touching rows.
 */
package jobs;

import static jobs.EditPhotoJobTest.editor;
import static jobs.Host.idle;
import static jobs.Host.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.renvilin.profilephotomaker.Activities.EditPhotoActivity;
import com.renvilin.profilephotomaker.EditorPlugin.MagicZTextView;
import com.za.profilephoto.framemaker.editorapp.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import app.adapters.ColorAdapter;
import app.adapters.EffectListAdapter;

/** The text panel (issue 10): a selected text styled through the panel's tools. */
@RunWith(RobolectricTestRunner.class)
public class TextPanelJobTest {

    /**
     * Set by textWithPanel; tools is the panel's list of tool rows.
     */
    EditPhotoActivity edit;
    MagicZTextView text;
    RecyclerView tools;

    @After
    public void freshHost() throws Exception {
        // Runs after every test, so each test starts with Host reset.
        Host.reset();
    }

    /** An editor with a new text, selected, and the text panel open. */
    void textWithPanel() throws Exception {
        edit = editor(200, 120);
        edit.button4Layout.performClick();
        // Reads the text view through the controller's selected item, so this relies on the click
        // having made the new text the selection.
        text = edit.editorController.getTextView(edit.editorController.getSelectedItem());
        tools = EditPhotoJobTest.rows(edit.textOptFragment, R.id.rv_text_tools);
    }

    /** Taps tool row i and returns the dialog it opens (the colour lists open once loaded). */
    Dialog tool(int i) throws Exception {
        // Keeps the latest dialog before the tap, so the wait ends only when a different one
        // appears and not on a dialog left by an earlier tool.
        Dialog before = ShadowDialog.getLatestDialog();
        tools.scrollToPosition(i);
        // The scroll and idle lay out row i; findViewHolderForAdapterPosition gives null for a row
        // that is not attached.
        idle();
        tools.findViewHolderForAdapterPosition(i).itemView.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != before, "the dialog of tool " + i);
        return ShadowDialog.getLatestDialog();
    }

    /** Taps row i of a dialog's colour list and returns the colour of that row. */
    static int colourRow(Dialog dialog, int i) throws Exception {
        RecyclerView list = dialog.findViewById(R.id.rv_colors);
        // Waits for at least i + 1 children; for example, i = 3 needs four rows.
        waitFor(() -> list.getChildCount() > i, "the colour list");
        list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.button_id_row_rv1).performClick();
        RecyclerView.Adapter adapter = list.getAdapter();
        // Reads the colour from the adapter item at the tapped position; an adapter of any other
        // type would throw ClassCastException.
        return adapter instanceof ColorAdapter ? ((ColorAdapter) adapter).items.get(i).color
                : ((EffectListAdapter) adapter).items.get(i).color;
    }

    @Test
    public void selectedTextGetsFontColourFormatStrokeNeonAndShadowFromThePanel() throws Exception {
        textWithPanel();
        Typeface plain = text.getTypeface();
        RecyclerView fonts = tool(0).findViewById(R.id.recyclerView);
        waitFor(() -> fonts.getChildCount() > 1, "the font list");
        fonts.getChildAt(1).performClick();
        // assertNotSame only checks that the typeface object was replaced, not which font it is.
        assertNotSame(plain, text.getTypeface());

        Dialog colours = tool(1);
        int colour = colourRow(colours, 3);
        assertEquals(colour, text.getCurrentTextColor());
        colours.findViewById(R.id.closeBtn).performClick(); // Cancel: back to a new text's white
        assertEquals(Color.WHITE, text.getCurrentTextColor());

        Dialog format = tool(2);
        format.findViewById(R.id.btn1_bold).performClick();
        format.findViewById(R.id.btn3_underline).performClick();
        format.findViewById(R.id.btn7_align_right).performClick();
        // Bold is checked through the style bit of the new typeface.
        assertTrue((text.getTypeface().getStyle() & Typeface.BOLD) != 0);
        assertTrue((text.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG) != 0);
        assertEquals(Gravity.RIGHT, text.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);

        int stroke = colourRow(tool(3), 5);
        // A colour from the stroke list also sets the width to 2.
        assertEquals(2.0f, text.getStrokeWidth(), 0);
        assertEquals(stroke, (int) text.getStrokeColor());

        int neon = colourRow(tool(4), 3);
        // Neon uses the colour as a shadow with no offset and as the stroke colour too.
        assertEquals(neon, text.getShadowColor());
        assertEquals(0, text.getShadowDx(), 0);
        assertEquals(neon, (int) text.getStrokeColor());

        int shadow = colourRow(tool(5), 4);
        assertEquals(shadow, text.getShadowColor());
        assertEquals(1.0f, text.getShadowDx(), 0);
        assertEquals(1.0f, text.getShadowDy(), 0);

        // Taps row 6 without tool(), which would wait for a dialog; the only check is that the
        // text ends up disabled.
        tools.scrollToPosition(6);
        idle();
        tools.findViewHolderForAdapterPosition(6).itemView.performClick();
        assertFalse(text.isEnabled());
    }

    @Test
    public void effectBarsSetStrokeWidthAndShadowRadiusAndOffset() throws Exception {
        textWithPanel();
        Dialog strokeDialog = tool(3);
        ((SeekBar) strokeDialog.findViewById(R.id.seekbar_stroke)).setProgress(7);
        assertEquals(7.0f, text.getStrokeWidth(), 0);
        assertEquals(edit.primaryColor, (int) text.getStrokeColor());

        Dialog shadowDialog = tool(5);
        ((SeekBar) shadowDialog.findViewById(R.id.seekbar_blur)).setProgress(12);
        ((SeekBar) shadowDialog.findViewById(R.id.seekbar_x)).setProgress(70);
        ((SeekBar) shadowDialog.findViewById(R.id.seekbar_y)).setProgress(20);
        assertEquals(12.0f, text.getShadowRadius(), 0);
        // The offsets match progress minus 50: 70 gives 20 and 20 gives -30.
        assertEquals(20.0f, text.getShadowDx(), 0);
        assertEquals(-30.0f, text.getShadowDy(), 0);
        // With no colour picked, the bars use the editor's primaryColor.
        assertEquals(edit.primaryColor, text.getShadowColor());
    }

    /** Row 0 of an effect list opens the colour picker; its OK applies the colour as the list's type says. */
    @Test
    public void pickedColourIsAppliedAsStrokeOrShadowByTheList() throws Exception {
        textWithPanel();
        int white = edit.getResources().getColor(R.color.white);
        // Row 0 opens the colour picker instead of applying a colour, so pressPickerOk finishes
        // the choice.
        colourRow(tool(3), 0);
        pressPickerOk();
        assertEquals(2.0f, text.getStrokeWidth(), 0);
        assertEquals(white, (int) text.getStrokeColor());

        colourRow(tool(5), 0);
        pressPickerOk();
        assertEquals(white, text.getShadowColor());
        // A picked shadow colour comes with radius 1.
        assertEquals(1.0f, text.getShadowRadius(), 0);
    }

    /** The picker's OK, which the app titles "Choose". */
    static void pressPickerOk() {
        // The picker is shown as a PopupWindow, found as the latest one the application shadow
        // tracked.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ArrayList<View> ok = new ArrayList<>();
        popup.getContentView().findViewsWithText(ok, "Choose", View.FIND_VIEWS_WITH_TEXT);
        // Exactly one view must carry the text, so a layout with an ambiguous match fails here.
        assertEquals(1, ok.size());
        ok.get(0).performClick();
        // After OK, the picker must have closed.
        assertFalse(popup.isShowing());
    }
}
