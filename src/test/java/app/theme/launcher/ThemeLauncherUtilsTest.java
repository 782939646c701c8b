/*
 * Covers ThemeLauncherUtils under Robolectric: how previews are arranged around the active slot,
 * when the launcher theme store is opened and with which intent, and which activities count as the
 * tab theme screen. Helper methods build Item lists from keys alone and start a real activity of
 * the tab class with a given tab extra.
 */
package app.theme.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Pair;

import app.theme.store.ThemeStoreHelper;

import com.bralerix.plugin.request.model.Item;
import com.bralerix.plugin.themestore.activity.LauncherThemeStoreActivity;

import common.ui.tab.TabSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ThemeLauncherUtilsTest {
    private static List<Item> items(String... keys) {
        List<Item> items = new ArrayList<>();
        for (String key : keys) {
            Item item = new Item();
            // Only key is set; image stays null.
            item.key = key;
            items.add(item);
        }
        return items;
    }

    private static List<String> keys(List<Item> items) {
        List<String> keys = new ArrayList<>();
        for (Item item : items) {
            keys.add(item.key);
        }
        return keys;
    }

    private static Activity tabActivity(int tab) {
        Intent intent = new Intent().putExtra("tab", tab);
        // setup() creates, starts, resumes and shows the activity.
        return Robolectric.buildActivity(ThemeLauncherUtils.getTabActivityClass(), intent).setup().get();
    }

    @Test
    public void arrangesPreviewsAroundTheActivePreview() throws Exception {
        Pair<List<Item>, Integer> longList = ThemeLauncherUtils.arrangePreviews(items("A", "B", "C", "D"));
        // Four items: the second half C, D comes first, then the active slot, then A, B, and the
        // slot's index 2 is returned.
        assertEquals(Arrays.asList("C", "D", "VIEW_TYPE_ACTIVE_PREVIEW", "A", "B"), keys(longList.first));
        assertEquals(2, (int) longList.second);
        Pair<List<Item>, Integer> shortList = ThemeLauncherUtils.arrangePreviews(items("A"));
        // One item: A stays first and the slot follows at index 1.
        assertEquals(Arrays.asList("A", "VIEW_TYPE_ACTIVE_PREVIEW"), keys(shortList.first));
        assertEquals(1, (int) shortList.second);

        List<Item> created = ThemeLauncherUtils.createPreviewItems();
        // addAll succeeds, so the created list is mutable.
        created.addAll(items("A"));
        // The first created item carries the same image as the active slot, and that image is a
        // Uri the content resolver can open as a drawable.
        assertEquals(shortList.first.get(1).image, created.get(0).image);
        Uri image = Uri.parse(created.get(0).image);
        Drawable drawable = Drawable.createFromStream(
                RuntimeEnvironment.getApplication().getContentResolver().openInputStream(image), null);
        assertNotNull(drawable);
    }

    @Test
    public void opensTheStoreForTypeFourOnly() {
        Activity activity = tabActivity(0);
        assertFalse(ThemeLauncherUtils.launchThemeStore(new TabSource(2), activity));
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        // Type 2 starts nothing, returns false and leaves the open time at 0.
        assertEquals(0, ThemeStoreHelper.lastLauncherStoreOpenTime);

        assertTrue(ThemeLauncherUtils.launchThemeStore(new TabSource(4), activity));
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // Type 4 starts LauncherThemeStoreActivity for a result with request code 103, use_type 30
        // and from "apply", and stamps the open time.
        assertEquals(103, started.requestCode);
        assertEquals(LauncherThemeStoreActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(30, started.intent.getIntExtra("use_type", 0));
        assertEquals("apply", started.intent.getStringExtra("from"));
        assertTrue(ThemeStoreHelper.lastLauncherStoreOpenTime > 0);
    }

    @Test
    public void onlyTabOneOfTheTabActivityCounts() {
        // True only for the tab class with tab 1; tab 0, another activity and null all give false.
        assertTrue(ThemeLauncherUtils.isTabThemeActivity(tabActivity(1)));
        assertFalse(ThemeLauncherUtils.isTabThemeActivity(tabActivity(0)));
        assertFalse(ThemeLauncherUtils.isTabThemeActivity(
                Robolectric.buildActivity(LauncherThemeStoreActivity.class).setup().get()));
        assertFalse(ThemeLauncherUtils.isTabThemeActivity(null));
    }
}
