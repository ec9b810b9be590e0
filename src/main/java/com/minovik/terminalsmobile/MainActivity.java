/*
 * Hosts the navigation fragments and starts the background service, gated on the overlay
 * permission from API 23. On older devices onCreate starts the service directly. On newer ones it
 * checks the permission and, if it is missing, opens the system overlay settings; onActivityResult
 * then starts the service once the permission is granted. The activity also wires the action bar
 * to the nav graph, sets a version subtitle and offers showSnackbar to the fragments.
 */
package com.minovik.terminalsmobile;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.minovik.terminalsmobile.databinding.ActivityMainBinding;
import com.google.android.material.snackbar.Snackbar;

public class MainActivity extends AppCompatActivity {

    private AppBarConfiguration appBarConfiguration;
    private ActivityMainBinding binding;
    /**
     * Ties the result of the overlay settings screen back to this activity in onActivityResult.
     */
    private int REQUEST_CODE = 5376;
    public String versionName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // WebView debugging follows the build's DEBUG flag, which is false in this release
        // configuration.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(BuildConfig.DEBUG);
        }

        // Settings.canDrawOverlays exists only from API 23 (M). Below that version the service is
        // started without a check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            checkPermission();
        }
        else
        {
            runBackgroundService();
        }
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbar);

        setNavigationActionBar();

        versionName = BuildConfig.VERSION_NAME;
        // For example, VERSION_NAME "1.1.0" gives the subtitle "v1.1.0 - Connection with
        // terminal". The action bar is non-null here because the toolbar was set as the support
        // action bar above.
        getSupportActionBar().setSubtitle("v"+versionName + " - Connection with terminal");

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void runBackgroundService() {
        Intent serviceIntent = new Intent(this, TerminalBackgroundService.class);
        startService(serviceIntent);
    }

    private void checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // When the permission is missing, the service is not started here; starting it is left
            // to onActivityResult.
            if (!Settings.canDrawOverlays(getApplicationContext())) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())) ;
                startActivityForResult(intent, REQUEST_CODE);
            } else {
                runBackgroundService();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If the user returns without granting the permission, the service is not started by this
        // activity.
        if (requestCode == REQUEST_CODE) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Settings.canDrawOverlays(this)) {
                    runBackgroundService();
                }
            }
        }
    }


    private void setNavigationActionBar() {
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_content_main);
        // Building the configuration from the graph makes the graph's start destination the only
        // top-level destination.
        appBarConfiguration = new AppBarConfiguration.Builder(navController.getGraph()).build();
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);
    }

    public void showSnackbar(String message) {
        Snackbar.make(binding.getRoot(), message, Snackbar.LENGTH_LONG)
                .setAction("Action", null).show();
    }

    /**
     * Returns true without navigating, so the Up action has no effect.
     */
    @Override
    public boolean onSupportNavigateUp() {
        return true;
    }
}
