/*
 * Robolectric test for the first-run language picker. A saved language is listed first and
 * checked. Tapping a row moves the check without saving. The select button saves the tapped row's
 * code through SystemUtil, opens IntroActivity as from the splash screen and finishes.
 */
package com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.feature.language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.R;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.feature.intro.IntroActivity;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.utils.SystemUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The 1000dp-tall screen qualifier lets the list lay out all eight rows, so its child views cover
 * every language.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class LanguageStartActivityTest {

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Reads the bound child rows' names in screen order.
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.txtName)).getText().toString());
        }
        return names;
    }

    /** The rows drawn with the checked background. */
    private static List<String> checked(RecyclerView list) {
        List<String> checked = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View item = list.getChildAt(i).findViewById(R.id.layoutItem);
            if (shadowOf(item.getBackground()).getCreatedFromResId() == R.drawable.bg_c8d7fe_c12_str_376efb_2) {
                // Child index i lines up with names(list).get(i) because both walk the same
                // children.
                checked.add(names(list).get(i));
            }
        }
        return checked;
    }

    @Test
    public void savedLanguageComesFirstCheckedAndTheButtonSavesTheTappedOneAndOpensTheIntro() {
        Context context = RuntimeEnvironment.getApplication();
        // fr is saved before start so the picker opens with French preselected.
        SystemUtil.saveLocale(context, "fr");
        LanguageStartActivity activity = Robolectric.buildActivity(LanguageStartActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);

        // French moves to the top, and the rest keep their order from Chinese to Spanish.
        assertEquals(Arrays.asList("French", "Chinese", "English", "German", "Hindi", "Indonesia", "Portuguese", "Spanish"), names(list));
        assertEquals(Arrays.asList("French"), checked(list));

        // Child 3 is German in the order above. The tap checks it but leaves fr saved.
        list.getChildAt(3).findViewById(R.id.layoutItem).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("German"), checked(list));
        assertEquals("fr", SystemUtil.getPreLanguage(context));

        activity.findViewById(R.id.btn_select_lang).performClick();

        // Only the button saves: German's code de replaces fr.
        assertEquals("de", SystemUtil.getPreLanguage(context));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(IntroActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("INTRO_FROM_SPLASH", false));
        assertTrue(activity.isFinishing());
    }
}
