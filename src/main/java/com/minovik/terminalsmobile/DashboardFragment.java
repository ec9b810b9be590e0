/*
 * Shows the cloud and terminal connection states and the terminal details, fed by messages from
 * the background service. On view creation it builds a UIMessenger whose callbacks parse JSON
 * strings and update labels, then binds to TerminalBackgroundService. Once the messenger reports
 * serviceConnected, the fragment asks for status and details. The binding field is valid only
 * between onCreateView and onDestroyView, and every callback writes through it. One button opens
 * settings; the other resets both labels to a waiting state and asks the service to rebuild its
 * window.
 */
package com.minovik.terminalsmobile;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.minovik.terminalsmobile.databinding.FragmentDashboardBinding;
import com.minovik.terminalsmobile.uiBinding.UIMessenger;

import org.json.JSONException;
import org.json.JSONObject;

public class DashboardFragment extends Fragment {

    private FragmentDashboardBinding binding;
    public UIMessenger uiMessenger;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        binding = FragmentDashboardBinding.inflate(inflater, container, false);
        return binding.getRoot();

    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindService();
        bindSettingsBtnAction();
        bindForceReloadBtnAction();
    }

    private void bindService() {
        // The anonymous subclass overrides callbacks that UIMessenger calls with raw JSON strings.
        // A malformed payload or a missing key raises JSONException, which is logged and leaves
        // the labels unchanged.
        uiMessenger = new UIMessenger(getActivity()) {
            @Override
            public void onWebSocketConnectionStatus(String data) {
                try {
                    JSONObject status = new JSONObject(data);
                    updateWebSocketState(status.getString("status"));
                } catch (JSONException e) {
                    Log.e("dashboard", "error:");
                    e.printStackTrace();
                }
            }

            @Override
            public void onTerminalConnectionStatus(String data) {
                try {
                    JSONObject status = new JSONObject(data);
                    updateTerminalState(status.getString("status"));
                } catch (JSONException e) {
                    Log.e("dashboard", "error:");
                    e.printStackTrace();
                }
            }

            // Expects {"cloud":{"status":...},"terminal":{"status":...}}. Both statuses are
            // lowercased here, so "Connected" becomes "connected" and gets the green bold style.
            // The two single-status callbacks above pass their text through unchanged.
            @Override
            public void onConnectionStatus(String data) {
                try {
                    JSONObject jsonData = new JSONObject(data);
                    JSONObject cloud = jsonData.getJSONObject("cloud");
                    JSONObject terminal = jsonData.getJSONObject("terminal");
                    updateWebSocketState(cloud.getString("status").toLowerCase());
                    updateTerminalState(terminal.getString("status").toLowerCase());
                } catch (JSONException e) {
                    Log.e("dashboard", "error:");
                    e.printStackTrace();
                }
            }

            @Override
            public void onConnectionDetails(String data) {
                try {
                    JSONObject jsonData = new JSONObject(data);
                    updateTerminalName(jsonData.getString("terminal_name"));
                    updateServiceName(jsonData.getString("service_name"));
                    updateTerminalIp(jsonData.getString("ip"), jsonData.getString("port"));
                } catch (JSONException e) {
                    Log.e("dashboard", "error:");
                    e.printStackTrace();
                }
            }

            // Status and details are requested here, once the messenger reports the connection,
            // because bindService returns before the connection exists.
            @Override
            public void serviceConnected() {
                getStatus();
                getDetails();
            }
        };

        // BIND_AUTO_CREATE creates the service if it is not already running. The ServiceConnection
        // used is the one owned by the messenger.
        getActivity().bindService(new Intent(getActivity(), TerminalBackgroundService.class), uiMessenger.connection, Context.BIND_AUTO_CREATE);
    }

    private void updateTerminalState(String status) {

        // Only the displayed text changes for "failed": it becomes "waiting ..." and falls into
        // the black, normal style below.
        String copy = (status.equals("failed")) ? "waiting ..." : status;

        // Only "connected" and "found" are shown green and bold. Every other value, including
        // "waiting ...", is shown black and normal.
        if (status.equals("connected") || status.equals("found")) {
            binding.terminalLabel.setTextColor(0xFF019B57);
            binding.terminalLabel.setTypeface(null, Typeface.BOLD);
        } else {
            binding.terminalLabel.setTextColor(Color.BLACK);
            binding.terminalLabel.setTypeface(null, Typeface.NORMAL);
        }
        binding.terminalLabel.setText(copy);

    }

    private void updateTerminalName(String data) {
        binding.terminalNameLabel.setText(data);
    }

    private void updateTerminalIp(String ip, String port) {
        // Shown as ip:port.
        binding.terminalIpLabel.setText(ip + ":" + port);
    }

    private void updateServiceName(String name) {
        binding.terminalDetailsServiceLabel.setText(name);
        binding.minovikCloudServiceLabel.setText(name);
    }

    private void updateWebSocketState(String status) {
        if (status.equals("connected") || status.equals("found")) {
            binding.minovikCloudLabel.setTextColor(0xFF019B57);
            binding.minovikCloudLabel.setTypeface(null, Typeface.BOLD);
        } else if (status.equals("failure")) {
            binding.minovikCloudLabel.setTextColor(0xFF9B1801);
            binding.minovikCloudLabel.setTypeface(null, Typeface.BOLD);
        } else {
            binding.minovikCloudLabel.setTextColor(Color.BLACK);
            binding.minovikCloudLabel.setTypeface(null, Typeface.NORMAL);
        }
        binding.minovikCloudLabel.setText(status);
    }

    public void getStatus() {
        uiMessenger.getConnectionStatus();
    }

    public void getDetails() {
        uiMessenger.getConnectionDetails();
    }

    /**
     * Any Throwable from closeConnection is caught and logged, so a failed unbind does not
     * interrupt view teardown.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        try {
            this.uiMessenger.closeConnection();
        } catch (Throwable e) {
            Log.e("MainActivity", "Failed to unbind from the service", e);
        }

    }

    private void bindSettingsBtnAction() {
        binding.settingsBtn.setOnClickListener(r -> {
            NavHostFragment.findNavController(DashboardFragment.this)
                    .navigate(R.id.action_DashboardFragment_to_SettingsFragment);
        });
    }

    /**
     * Both labels are reset locally before the reload request, so they show the waiting state
     * until fresh status arrives. The snackbar call casts the host activity to MainActivity.
     */
    private void bindForceReloadBtnAction() {
        binding.forceReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateTerminalState("waiting ...");
                updateWebSocketState("waiting ...");
                ((MainActivity) getActivity()).showSnackbar("Reloading...");
                uiMessenger.reloadWindow();
            }
        });
    }
}
