/*
 * Estimates how much of a view's rectangle is hidden by views drawn over it, and caches the
 * default display's size per orientation. getViewVisibleArea walks from the view's parent toward
 * the root and returns the threshold early on a hidden or detached ancestor. It then gathers the
 * opaque views stacked above each ancestor, including opaque descendants of transparent siblings.
 * Their on-screen rectangles are clipped to the given rectangle and turned into a covered-area
 * figure, either from a single overlap or by cutting the rectangle into free pieces.
 * isBackgroundTransparent decides which views count as covering.
 */
package app.ads2;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

public final class ViewVisibilityUtils {

    /**
     * Screen sizes cached per orientation, filled lazily by getScreenHeight and getScreenWidth. 0
     * means not measured; once set, the value is returned for that orientation without querying
     * the display again.
     */
    public static int landscapeHeight;
    public static int landscapeWidth;
    public static int portraitHeight;
    public static int portraitWidth;

    /*
     * Returns areaThreshold when the view is hidden or a single view on top of it
     * covers at least areaThreshold of supplierRect; otherwise an estimate of the covered area.
     * */
    public static float getViewVisibleArea(View outerView, Rect supplierRect, float areaThreshold, boolean tryUpdateView) {
        // ancestors ends up outermost first because each parent is inserted at index 0.
        // freeRectangles starts as the whole supplierRect and is later cut into the parts no
        // covering view overlaps.
        List<ViewGroup> ancestors = new LinkedList<>();
        List<Rect> freeRectangles = new LinkedList<>();
        List<View> possiblyOverlappingViews = new LinkedList<>();
        List<Rect> intersectingAreaRectangles = new ArrayList<>();
        freeRectangles.add(supplierRect);
        ViewGroup outerViewParent = (ViewGroup)outerView.getParent();

        View rootView = outerView.getRootView();
        View contentView = null;
        // Only an Activity context yields the content view. Any other context throws on the cast,
        // the exception is ignored, and the zero-size ancestor check below is skipped.
        try {
            Activity activity = (Activity) outerView.getContext();
            contentView = activity.findViewById(android.R.id.content);
        } catch (Exception ignore){
        }

        // Stops at the ancestor whose parent is the root view, and that ancestor is not added.
        // Running out of parents first means the view does not hang under the root, which is
        // handled just below.
        while (outerViewParent != null && outerViewParent.getParent() != rootView) {
            if (outerViewParent.getVisibility() != View.VISIBLE || outerViewParent.getAlpha() == 0F) {
                return areaThreshold;
            }

            // With tryUpdateView set, an ancestor other than the content view whose layout params
            // give zero width or height counts as hiding the view completely.
            if (contentView != null && tryUpdateView && outerViewParent != contentView
                    && (outerViewParent.getLayoutParams().height == 0 || outerViewParent.getLayoutParams().width == 0)) {
                return areaThreshold;
            }

            ancestors.add(0, outerViewParent);
            outerViewParent = (ViewGroup) outerViewParent.getParent();
        }

        if (outerViewParent == null) {
            return areaThreshold;
        }

        for (ViewGroup vg : ancestors){
            final ViewGroup parent = (ViewGroup)vg.getParent();
            if (parent == null) {
                return areaThreshold;
            }

            // Siblings are not examined under a parent whose class simple name is ViewPager, in
            // any letter case.
            if ("viewpager".equalsIgnoreCase(parent.getClass().getSimpleName())){
                continue;
            }
            int index = parent.indexOfChild(vg);

            if (index == parent.getChildCount() - 1){
                // vg is the topmost view in the hierarchy
                continue;
            }

            for (int i = index + 1; i < parent.getChildCount(); i++) {
                // for all views on top of vg
                final View child = parent.getChildAt(i);
                // Children after vg in the parent's order are drawn after it. An opaque one is
                // recorded only if it is visible; a transparent one counts only through its
                // visible opaque descendants.
                if (!isBackgroundTransparent(child)) {
                    if (child.getVisibility() == View.VISIBLE && child.getAlpha() != 0F) {
                        possiblyOverlappingViews.add(0, child);
                    }
                    continue;
                }

                List<View> gcm = null;
                if (child instanceof ViewGroup
                        && child.getVisibility() == View.VISIBLE
                        && child.getAlpha() != 0F)
                {
                    LinkedList<ViewGroup> pendingGroups = new LinkedList<>();
                    gcm = new ArrayList<>();
                    pendingGroups.add((ViewGroup) child);
                    // The iterator serves as a work queue: each group is removed once read. A
                    // transparent child group is inserted before the cursor and stepped back over,
                    // so it is read next. Transparent leaf views are dropped, while opaque views
                    // and opaque groups are kept without descending into them.
                    final ListIterator<ViewGroup> li = pendingGroups.listIterator();

                    while (li.hasNext()) {
                        ViewGroup qChild = li.next();
                        li.remove();
                        for (int j = 0; j < qChild.getChildCount(); j++) {
                            View gChild = qChild.getChildAt(j);
                            if (gChild.getVisibility() != View.VISIBLE || gChild.getAlpha() == 0F) {
                                continue;
                            }
                            if (gChild instanceof ViewGroup) {
                                if (isBackgroundTransparent(gChild)) {
                                    li.add((ViewGroup) gChild);
                                    li.previous();
                                } else {
                                    gcm.add(gChild);
                                }
                            } else {
                                if (!isBackgroundTransparent(gChild)) {
                                    gcm.add(gChild);
                                }
                            }
                        }
                    }
                    if (gcm.isEmpty()) {
                        gcm = null;
                    }
                }
                if (gcm != null) {
                    // Each find is inserted at the front, so views found later (under deeper
                    // ancestors, or later siblings) are checked first.
                    possiblyOverlappingViews.addAll(0, gcm);
                }
            }
        }
        boolean possiblyGone = false;
        float result = 0F;

        for (View possiblyOverlappingView : possiblyOverlappingViews) {
            if (result >= areaThreshold) {
                break;
            }

            // Views whose String tag contains BTN_CLOSE are left out of the covered area.
            if (!(possiblyOverlappingView.getTag() instanceof String)
                    || !((String)possiblyOverlappingView.getTag()).contains("BTN_CLOSE")) {
                Rect coveredRect = new Rect();
                // getGlobalVisibleRect gives the on-screen part of the view, and intersect then
                // shrinks coveredRect to its overlap with supplierRect. With tryUpdateView set,
                // the top moves down one pixel first.
                if (possiblyOverlappingView.getGlobalVisibleRect(coveredRect)) {
                    if (tryUpdateView) {
                        coveredRect.top += 1;
                    }
                    if (coveredRect.intersect(supplierRect)) {
                        intersectingAreaRectangles.add(coveredRect);
                        // result holds only the latest overlap's area, not a sum. A single overlap
                        // that reaches the threshold makes the method return the threshold.
                        result = coveredRect.width() * coveredRect.height();
                        if (result >= areaThreshold) {
                            possiblyGone = true;
                            break;
                        }
                    }
                }
            }
        }

        if (possiblyGone) {
            return areaThreshold;
        }

        // With no overlap, result stays 0. Several overlaps are merged by subtracting each from
        // the free area, so shared parts are not counted twice.
        if (!intersectingAreaRectangles.isEmpty()) {
            if (intersectingAreaRectangles.size() == 1) {
                // only 1 covering view
                return result;
            }

            List<Rect> candidates = new ArrayList<>();
            // every free rectangle that overlaps a covering rectangle x is cut into the 8 pieces around it:
            //
            // +--------+--------+--------+
            // |    1   |   2    |   3    |
            // +--------+--------+--------+
            // |    8   |  x     |   4    |
            // +--------+--------+--------+
            // |    7   |   6    |   5    |
            // +--------+--------+--------+
            //
            // the non-empty pieces replace it in freeRectangles

            for (Rect coveringRect : intersectingAreaRectangles) {
                // candidates is a snapshot, so pieces added in this pass are not cut again by the
                // same covering rectangle. freeRectangles stays a set of non-overlapping pieces
                // that together make up supplierRect minus the coverings handled so far.
                candidates.clear();
                candidates.addAll(freeRectangles);
                for (int j = 0; j < candidates.size(); j++) {
                    Rect s = candidates.get(j);
                    // intersect clips a copy of the covering rectangle to its overlap with s, which
                    // keeps the pieces inside s. Each candidate is compared with the whole covering
                    // rectangle.
                    Rect intersectingAreaRect = new Rect(coveringRect);
                    if (intersectingAreaRect.intersect(s)) {
                        // Rect.equals compares coordinates, so this removes the first free
                        // rectangle whose edges match s.
                        freeRectangles.remove(candidates.get(j));

                        // create up to 8 new rectangles (some can be empty)
                        for (int k = 1; k < 9; k++) {
                            Rect r = new Rect();
                            switch (k) {
                                case 1:
                                    r.set(s.left, s.top, intersectingAreaRect.left, intersectingAreaRect.top);
                                    break;
                                case 2:
                                    r.set(intersectingAreaRect.left, s.top, intersectingAreaRect.right, intersectingAreaRect.top);
                                    break;
                                case 3:
                                    r.set(intersectingAreaRect.right, s.top, s.right, intersectingAreaRect.top);
                                    break;
                                case 4:
                                    r.set(intersectingAreaRect.right, intersectingAreaRect.top, s.right, intersectingAreaRect.bottom);
                                    break;
                                case 5:
                                    r.set(intersectingAreaRect.right, intersectingAreaRect.bottom, s.right, s.bottom);
                                    break;
                                case 6:
                                    r.set(intersectingAreaRect.left, intersectingAreaRect.bottom, intersectingAreaRect.right, s.bottom);
                                    break;
                                case 7:
                                    r.set(s.left, intersectingAreaRect.bottom, intersectingAreaRect.left, s.bottom);
                                    break;
                                case 8:
                                    r.set(s.left, intersectingAreaRect.top, intersectingAreaRect.left, intersectingAreaRect.bottom);
                                    break;
                            }
                            if (r.height() > 0 && r.width() > 0) {
                                // add rectangle piece only if it's not empty
                                freeRectangles.add(r);
                            }
                        }
                    }
                }
            }

            if (!freeRectangles.isEmpty()) {
                float freeArea = 0F;

                for (Rect freeRectangle : freeRectangles){
                    freeArea += freeRectangle.width() * freeRectangle.height();
                }

                // Example: supplierRect 100x100, threshold 10000, coverings (0,0,50,100) then
                // (50,0,100,50). The first leaves piece 4, (50,0,100,100); the second leaves piece
                // 6, (50,50,100,100). freeArea is 2500, so result becomes 7500. If freeArea
                // reaches the threshold, result keeps the last overlap's area.
                if (freeArea < areaThreshold) {
                    result = areaThreshold - freeArea;
                }
            }
        }
        return result;
    }


    /**
     * A null view returns false, so it counts as opaque. A view counts as transparent when it has
     * no background or its background's alpha is 0.
     */
    public static boolean isBackgroundTransparent(View v) {
        if (v == null) {
            return false;
        }
        return v.getBackground() == null || v.getBackground().getAlpha() == 0;
    }


    /**
     * Returns the cached height for the current orientation when one is stored. Otherwise it reads
     * the default display's size and caches it only for portrait or landscape, so any other
     * orientation value queries the display on every call. Any exception returns 0 and caches
     * nothing.
     */
    public static int getScreenHeight(Context context) {
        int orientation = context.getResources().getConfiguration().orientation;

        if (orientation == Configuration.ORIENTATION_LANDSCAPE && landscapeHeight > 0)
            return landscapeHeight;

        if (orientation == Configuration.ORIENTATION_PORTRAIT && portraitHeight > 0)
            return portraitHeight;

        try {
            WindowManager windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            Point size = new Point();

            display.getSize(size);
            int height = size.y;

            if (orientation == Configuration.ORIENTATION_LANDSCAPE)
                landscapeHeight = height;
            else if (orientation == Configuration.ORIENTATION_PORTRAIT)
                portraitHeight = height;

            return height;
        } catch (Exception e) {
            return 0;
        }
    }


    /**
     * Same caching as getScreenHeight, using the display size's x instead of y.
     */
    public static int getScreenWidth(Context context) {
        int orientation = context.getResources().getConfiguration().orientation;

        if (orientation == Configuration.ORIENTATION_LANDSCAPE && landscapeWidth > 0)
            return landscapeWidth;

        if (orientation == Configuration.ORIENTATION_PORTRAIT && portraitWidth > 0)
            return portraitWidth;

        try {
            WindowManager windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            Point size = new Point();

            display.getSize(size);
            int width = size.x;

            if (orientation == Configuration.ORIENTATION_LANDSCAPE)
                landscapeWidth = width;
            else if (orientation == Configuration.ORIENTATION_PORTRAIT)
                portraitWidth = width;

            return width;
        } catch (Exception e) {
            return 0;
        }
    }

}
