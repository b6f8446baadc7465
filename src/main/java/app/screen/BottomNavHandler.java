/*
 * Switches the main screen between the browser and files tabs of a bottom navigation bar, and also
 * serves as a Byte response converter. selectNavigationItem posts a fragment result for the chosen
 * tab, calls showFragment to hide the tab fragments and show or create the chosen one through
 * createFragment, logs an analytics event, and then marks the menu item checked. Tab fragments are
 * found by the tags "browser_tag" and "files_tag", which createFragment maps to HomeFragment and
 * FilesFragment.
 */
package app.screen;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.example.savefromNew.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import analytics.AnalyticsManager;

import app.files.FilesFragment;
import app.fragment.BackPressFragment;
import app.settings2.HomeFragment;

import retrofit2.Converter;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;

import okhttp3.ResponseBody;

import org.koin.java.KoinJavaComponent;


public final class BottomNavHandler implements Converter {
    public static final BottomNavHandler instance = new BottomNavHandler();

    @Override
    public Object convert(Object obj) throws java.io.IOException {
        // Byte.valueOf parses the whole body text as a decimal byte, so text such as "200" or
        // "abc" throws NumberFormatException.
        return Byte.valueOf(((ResponseBody) obj).string());
    }

    public Object b() {
        // Returns a new empty set that keeps insertion order.
        return new LinkedHashSet<>();
    }

    public static void selectNavigationItem(FragmentActivity fragmentActivity, int itemId, Bundle bundle, BottomNavigationView bottomNavigationView) {
        MenuItem findItem;
        Menu menu;
        Intrinsics.checkNotNullParameter(fragmentActivity, "<this>");
        // Resolved from Koin before the branch, so the lookup happens even for item ids that match
        // neither tab.
        AnalyticsManager analyticsManager = KoinJavaComponent.get(AnalyticsManager.class);
        if (itemId == R.id.navigation_browser) {
            // Tells the browser screen whether the tap landed on the tab already shown; with a
            // null bar this is false.
            boolean alreadySelected = bottomNavigationView != null && bottomNavigationView.getSelectedItemId() == itemId;
            // Posted before the fragment is shown; if no listener is set for this key yet, the
            // fragment manager keeps the result until one is.
            fragmentActivity.getSupportFragmentManager().setFragmentResult("request_key_home_bottom_navigation_click_browser", BundleKt.bundleOf(new Pair<>("key_already_selected", Boolean.valueOf(alreadySelected))));
            FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
            showFragment(supportFragmentManager, "browser_tag", bundle);
            analyticsManager.logEvent("app_browser_click", MapsKt.emptyMap());
        } else if (itemId == R.id.navigation_files) {
            // Posted with an empty bundle, so the files screen only learns that its tab was
            // chosen.
            fragmentActivity.getSupportFragmentManager().setFragmentResult("request_key_files_bottom_navigation_changed", Bundle.EMPTY);
            FragmentManager supportFragmentManager2 = fragmentActivity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager2, "this.supportFragmentManager");
            showFragment(supportFragmentManager2, "files_tag", bundle);
            analyticsManager.logEvent("app_files_click", MapsKt.emptyMap());
        }
        // Runs for any item id, and is skipped without error when the bar, its menu or the item is
        // missing.
        if (!(bottomNavigationView == null || (menu = bottomNavigationView.getMenu()) == null || (findItem = menu.findItem(itemId)) == null)) {
            findItem.setChecked(true);
        }
    }

    /**
     * Example: choosing files with a null bundle while the browser is visible hides the browser
     * fragment and either shows the existing files fragment or adds a new one, all in one
     * transaction.
     */
    public static final void showFragment(FragmentManager fragmentManager, String str, Bundle bundle) {
        FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
        Intrinsics.checkNotNullExpressionValue(beginTransaction, "beginTransaction()");
        beginTransaction.setReorderingAllowed(true);
        Iterable fragments = fragmentManager.getFragments();
        Intrinsics.checkNotNullExpressionValue(fragments, "fragmentManager.fragments");
        ArrayList arrayList = new ArrayList();
        for (Object next : fragments) {
            // Only fragments with one of the two tab tags are hidden; other fragments in the
            // manager are left as they are.
            if (SetsKt.setOf(new String[]{"files_tag", "browser_tag"}).contains(((Fragment) next).getTag())) {
                arrayList.add(next);
            }
        }
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        for (Fragment fragment : (ArrayList<Fragment>) arrayList) {
            // The target fragment is hidden here as well, and the show or add later in the same
            // transaction makes it visible again.
            arrayList2.add(beginTransaction.hide(fragment));
        }
        Fragment findFragmentByTag = fragmentManager.findFragmentByTag(str);
        // No fragment with this tag yet, so one is created with the bundle as its arguments.
        if (findFragmentByTag == null) {
            beginTransaction.add(R.id.fc_fragment_container, createFragment(bundle, str), str);
        } else if (bundle != null) {
            beginTransaction.remove(findFragmentByTag);
            beginTransaction.add(R.id.fc_fragment_container, createFragment(bundle, str), str);
        } else {
            beginTransaction.show(findFragmentByTag);
        }
        // commit() schedules the transaction instead of running it at once.
        beginTransaction.commit();
    }

    public static final BackPressFragment createFragment(Bundle bundle, String str) {
        BackPressFragment backPressFragment;
        if (Intrinsics.areEqual(str, "browser_tag")) {
            backPressFragment = new HomeFragment();
        } else if (Intrinsics.areEqual(str, "files_tag")) {
            backPressFragment = new FilesFragment();
        } else {
            // Any tag other than the two tab tags throws, so showFragment must be called only with
            // those.
            throw new IllegalStateException("Fragment not found".toString());
        }
        // A null bundle leaves the fragment without arguments.
        backPressFragment.setArguments(bundle);
        return backPressFragment;
    }
}
