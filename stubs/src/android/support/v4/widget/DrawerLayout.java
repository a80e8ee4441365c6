/*
 * Stand-in for the support library's DrawerLayout, which no registry reached here serves: a frame
 * whose child with a horizontal layout_gravity is the drawer, hidden until openDrawer shows it on
 * top of the content. Listeners hear when it really opens or closes; it does not slide.
 */
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class DrawerLayout extends FrameLayout {
    private final List<DrawerListener> listeners = new ArrayList<>();

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            if (sideOf(getChildAt(i)) != Gravity.NO_GRAVITY) {
                getChildAt(i).setVisibility(GONE);
            }
        }
    }

    public void addDrawerListener(DrawerListener listener) {
        listeners.add(listener);
    }

    public void openDrawer(int gravity) {
        show(gravity, true);
    }

    public void closeDrawer(int gravity) {
        show(gravity, false);
    }

    /**
     * A gravity without a matching drawer does nothing here, where DrawerLayout throws;
     * onDrawerSlide and onDrawerStateChanged are never called.
     */
    private void show(int gravity, boolean open) {
        int side = side(gravity);
        for (int i = 0; i < getChildCount(); i++) {
            View drawer = getChildAt(i);
            if (sideOf(drawer) != side
                    || (drawer.getVisibility() == VISIBLE) == open) {
                continue;
            }
            drawer.setVisibility(open ? VISIBLE : GONE);
            for (DrawerListener listener : listeners) {
                if (open) {
                    listener.onDrawerOpened(drawer);
                } else {
                    listener.onDrawerClosed(drawer);
                }
            }
        }
    }

    private int sideOf(View child) {
        return side(((LayoutParams) child.getLayoutParams()).gravity);
    }

    /** The absolute left or right edge that a gravity names, or NO_GRAVITY for neither. */
    private int side(int gravity) {
        if (gravity == LayoutParams.UNSPECIFIED_GRAVITY) {
            return Gravity.NO_GRAVITY;
        }
        int side = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        return side == Gravity.LEFT || side == Gravity.RIGHT ? side : Gravity.NO_GRAVITY;
    }

    public interface DrawerListener {
        void onDrawerSlide(View drawerView, float slideOffset);

        void onDrawerOpened(View drawerView);

        void onDrawerClosed(View drawerView);

        void onDrawerStateChanged(int newState);
    }
}
