package com.cyritia.app.launch;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.startup.InitializationProvider;

import com.cyritia.app.MainActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import standin.VendorServer;

/**
 * The start: a plain main() that starts the stand-in vendor server, points the URL setting at it and lets Robolectric,
 * the app's host here, create SecoApplication and MainActivity from the manifest; it prints the screen that shows.
 * JUnit is only the engine that builds Robolectric's sandbox. See README.md for the command.
 */
public class AppLauncher {

    /** Not a test class (no *Test suffix, so surefire skips it); its body runs inside the Robolectric sandbox. */
    @RunWith(RobolectricTestRunner.class)
    public static class Start {
        @Test
        public void start() {
            // Set up before the activity so androidx.startup's initializers run first, as at a
            // real launch.
            Robolectric.setupContentProvider(InitializationProvider.class);
            Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Runs posted work so the first screen's fragments exist before they are printed.
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            System.out.println("[app] activity: " + activity.getClass().getSimpleName());
            print(((FragmentActivity) activity).getSupportFragmentManager().getFragments(), "  ");
        }

        private static void print(java.util.List<Fragment> fragments, String indent) {
            for (Fragment fragment : fragments) {
                // A hidden fragment is skipped together with its children.
                if (!fragment.isVisible()) continue;
                System.out.println("[app] " + indent + "screen: " + fragment.getClass().getSimpleName());
                java.util.List<Fragment> children = fragment.getChildFragmentManager().getFragments();
                // A fragment with children prints only the children; texts come only from leaf
                // fragments.
                if (!children.isEmpty()) print(children, indent + "  ");
                else if (fragment.getView() != null) texts(fragment.getView(), indent + "  ");
            }
        }

        private static void texts(View view, String indent) {
            // A view that is not VISIBLE is skipped with its whole subtree.
            if (view.getVisibility() != View.VISIBLE) return;
            // Empty texts are not printed.
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                System.out.println("[app] " + indent + "text: " + ((TextView) view).getText());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }

    public static void main(String[] args) throws Exception {
        // Started before the JUnit run, so the property is set when the sandboxed app reads it.
        VendorServer server = VendorServer.start(0);
        System.setProperty("vendor.url", server.url());
        Result result = new JUnitCore().run(Start.class);
        for (Failure failure : result.getFailures()) System.err.println(failure.getTrace());
        server.stop();
        // The exit code is 0 only if the run had no failures; the server is stopped first.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
