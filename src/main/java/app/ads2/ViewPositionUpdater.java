/*
 * Applies layout events to one image view. When the view accepts an event, the event's x, y, width
 * and height become the view's stored bounds and its FrameLayout top-left margins and size. With
 * density scaling on, the size is rebuilt from the drawable's aspect ratio, and the point is taken
 * as the bottom-right corner.
 */
package app.ads2;

import android.widget.FrameLayout;

import a8.AppContainer;

public final class ViewPositionUpdater implements Handler2 {
    public final PositionedImageView view;

    public ViewPositionUpdater(final PositionedImageView view) {
        super();
        this.view = view;
    }

    @Override
    public void handle(final LayoutEvent event) {
        applyLayoutBounds(event);
    }

    public void applyLayoutBounds(final LayoutEvent event) {
        if (PositionedImageView.accepts(this.view, event)) {
            PositionedImageView view = this.view;
            MessageData data = event.data;
            view.boundsX = data.getInt("x");
            view.boundsY = data.getInt("y");
            view.boundsWidth = data.getInt("width");
            view.boundsHeight = data.getInt("height");
            if (view.scaleToDensity) {
                float density = AppContainer.getInstance().getDeviceInfo().getDensity();
                // Example: height 50, density 2 and a drawable 60 wide and 100 high give scale
                // 1.0. The bounds become 60 wide by 100 high, and x and y move back by those
                // amounts.
                float scale = view.boundsHeight * density / view.getDrawable().getIntrinsicHeight();
                view.boundsHeight = (int) (view.getDrawable().getIntrinsicHeight() * scale);
                view.boundsWidth = (int) (view.getDrawable().getIntrinsicWidth() * scale);
                // the given position is the bottom-right corner
                view.boundsX -= view.boundsWidth;
                view.boundsY -= view.boundsHeight;
            }
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
            layoutParams.setMargins(view.boundsX, view.boundsY, 0, 0);
            layoutParams.width = view.boundsWidth;
            layoutParams.height = view.boundsHeight;
            view.setLayoutParams(layoutParams);
        }
    }
}
