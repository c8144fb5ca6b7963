/*
 * Runs the app as a user sees it at start and dumps the visible view tree to standard output. It
 * launches through LaunchTest and waits until the level grid holds more than five cells. It then
 * walks the window's decor view recursively, printing each text view with its text and each
 * adapter view as one line of bracketed cell texts.
 */
package com.rallalix.IntellectualQuestion;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: the server replacement, then the app from the manifest's launcher
 * in Robolectric, following the splash on; prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher extends ServerTest {

    @Test
    public void start() throws Exception {
        Activity screen = LaunchTest.launch();
        AdapterView<?> grid = screen.findViewById(com.rallalix.puzzlezhentan.R.id.section_grid_view);
        // The grid fills asynchronously from the server, so printing earlier would show an empty
        // or partial grid.
        LaunchTest.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 5);
        System.out.println("== " + screen.getClass().getSimpleName() + " ==");
        print(screen.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        // A hidden or gone view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Tested before ViewGroup because an AdapterView is also a ViewGroup and would otherwise
        // be walked child by child.
        if (view instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view;
            StringBuilder cells = new StringBuilder();
            // Each cell is built fresh from the adapter rather than read from laid-out children,
            // so off-screen cells are printed too.
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                TextView cell = findText(list.getAdapter().getView(i, null, list));
                String text = cell == null ? "" : cell.getText().toString();
                // A cell with no text prints as 锁. For example, three cells whose last is blank
                // print as [1][2][锁].
                cells.append('[').append(text.isEmpty() ? "锁" : text).append(']');
            }
            System.out.println(indent + view.getClass().getSimpleName() + " " + cells);
        } else if (view instanceof TextView) {
            System.out.println(indent + view.getClass().getSimpleName() + " \""
                    + ((TextView) view).getText() + "\"");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }

    /**
     * Depth-first search that returns the first TextView found, or null when the subtree holds
     * none.
     */
    private static TextView findText(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
