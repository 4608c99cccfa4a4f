/*
 * Stand-in for io.github.yavski:fab-speed-dial, which no registry here serves: a button that opens
 * the menu named by its fabMenu attribute as a column of item buttons, and hands a tapped item to
 * its MenuListener.
 */
package io.github.yavski.fabspeeddial;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.material.internal.NavigationMenu;

public class FabSpeedDial extends FrameLayout {

    public interface MenuListener {
        boolean onPrepareMenu(NavigationMenu navigationMenu);

        boolean onMenuItemSelected(MenuItem menuItem);

        void onMenuClosed();
    }

    private final NavigationMenu menu;
    private final LinearLayout itemColumn;
    private MenuListener menuListener;

    public FabSpeedDial(Context context, AttributeSet attrs) {
        super(context, attrs);
        menu = new NavigationMenu(context);
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if ("fabMenu".equals(attrs.getAttributeName(i))) {
                new MenuInflater(context).inflate(attrs.getAttributeResourceValue(i, 0), menu);
            }
        }
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.END);
        itemColumn = new LinearLayout(context);
        itemColumn.setOrientation(LinearLayout.VERTICAL);
        itemColumn.setVisibility(GONE);
        column.addView(itemColumn);
        Button openButton = new Button(context);
        openButton.setText("Options");
        openButton.setOnClickListener(view -> toggleMenu());
        column.addView(openButton);
        // Always anchored bottom-end behind a text button, where the library draws a floating
        // action button and honours its fabGravity and fabDrawable attributes.
        addView(column, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END));
    }

    public void setMenuListener(MenuListener listener) {
        menuListener = listener;
    }

    private void toggleMenu() {
        if (itemColumn.getVisibility() == VISIBLE) {
            closeMenu();
            return;
        }
        if (menuListener != null && !menuListener.onPrepareMenu(menu)) {
            return;
        }
        itemColumn.removeAllViews();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (item.isVisible()) {
                // Each item becomes a plain button with only its title, without the icon the
                // library shows beside the label.
                Button itemButton = new Button(getContext());
                itemButton.setText(item.getTitle());
                itemButton.setOnClickListener(view -> {
                    if (menuListener != null) {
                        menuListener.onMenuItemSelected(item);
                    }
                    closeMenu();
                });
                itemColumn.addView(itemButton);
            }
        }
        itemColumn.setVisibility(VISIBLE);
    }

    private void closeMenu() {
        itemColumn.setVisibility(GONE);
        if (menuListener != null) {
            menuListener.onMenuClosed();
        }
    }
}
