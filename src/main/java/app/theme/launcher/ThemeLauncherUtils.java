/*
 * Helpers for the launcher theme flow. They build and order the preview item list, whose
 * active-preview entry is an android.resource URI to a bundled drawable keyed
 * VIEW_TYPE_ACTIVE_PREVIEW. They also check whether an activity shows tab 1 of TabThemeActivity,
 * and open the launcher theme store for one tab source type.
 */
package app.theme.launcher;

import android.app.Activity;
import android.content.Intent;
import android.util.Pair;

import app.theme.store.ThemeStoreHelper;

import common.ui.tab.TabSource;

import com.bralerix.plugin.activity.BaseThemeActivity;
import com.bralerix.plugin.request.model.Item;
import com.bralerix.plugin.themestore.activity.LauncherThemeStoreActivity;
import com.bralerix.plugin.themestore.activity.TabThemeActivity;
import com.ikeyboard.theme.silver.metal.R;

import java.util.ArrayList;
import java.util.List;

public class ThemeLauncherUtils {
    // Moves the last two items to the front and places the active preview at index 2;
    // short lists get the active preview appended instead.
    public static Pair<List<Item>, Integer> arrangePreviews(List<Item> previewItems) {
        int position;
        Item activePreviewItem = new Item();
        activePreviewItem.image = "android.resource://com.ikeyboard.theme.silver.metal/" + R.drawable.active_preview;
        activePreviewItem.key = "VIEW_TYPE_ACTIVE_PREVIEW";
        // The list is changed in place and returned inside the pair, so it must support add and
        // remove; a fixed-size or unmodifiable list throws UnsupportedOperationException.
        if (previewItems.size() > 3) {
            // Example with five items: [A,B,C,D,E] becomes [E,A,B,C,D], then [D,E,A,B,C], and
            // inserting the preview gives [D,E,P,A,B,C] with position 2.
            previewItems.add(0, previewItems.remove(previewItems.size() - 1));
            previewItems.add(0, previewItems.remove(previewItems.size() - 1));
            previewItems.add(2, activePreviewItem);
            position = 2;
        } else {
            // Sizes 0 to 3 append instead: [A,B,C] becomes [A,B,C,P] with position 3, and an empty
            // list becomes [P] with position 0.
            previewItems.add(activePreviewItem);
            position = previewItems.size() - 1;
        }
        return new Pair<>(previewItems, position);
    }

    public static ThemeStoreManager getStoreManager() {
        return ThemeStoreManager.getInstance();
    }

    public static Class<? extends BaseThemeActivity> getTabActivityClass() {
        return TabThemeActivity.class;
    }

    public static List<Item> createPreviewItems() {
        Item previewItem = new Item();
        // Builds the same entry as arrangePreviews, but as the only item of a new list, so the
        // active preview sits at index 0.
        previewItem.image = "android.resource://com.ikeyboard.theme.silver.metal/" + R.drawable.active_preview;
        previewItem.key = "VIEW_TYPE_ACTIVE_PREVIEW";
        List<Item> items = new ArrayList<>();
        items.add(previewItem);
        return items;
    }

    public static boolean isTabThemeActivity(Activity activity) {
        return activity instanceof TabThemeActivity && ((TabThemeActivity) activity).getCurrentTab() == 1;
    }

    public static boolean launchThemeStore(TabSource source, Activity activity) {
        // Only source type 4 opens the store; for any other type nothing is started and false is
        // returned.
        if (source.getType() != 4) {
            return false;
        }
        ThemeStoreHelper.onOpenLauncherStore();
        Intent intent = new Intent(activity, LauncherThemeStoreActivity.class);
        intent.putExtra("use_type", 30);
        intent.putExtra("from", "apply");
        // Request code 103 lets the calling activity recognise the store's result in
        // onActivityResult.
        activity.startActivityForResult(intent, 103);
        return true;
    }
}
