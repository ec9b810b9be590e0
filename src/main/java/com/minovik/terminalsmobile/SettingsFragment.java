/*
 * Lets the user edit and save three credentials kept in TerminalStorage. On view creation it loads
 * the stored values into three inputs and binds a plain UIMessenger to the background service.
 * Save writes the inputs back to storage, asks the service to reload its window, returns to the
 * dashboard and closes the connection. Back closes the connection and returns without saving. The
 * action bar's home and up controls are hidden while this screen is shown.
 */
package com.minovik.terminalsmobile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.minovik.terminalsmobile.databinding.FragmentSettingsBinding;
import com.minovik.terminalsmobile.storage.TerminalStorage;
import com.minovik.terminalsmobile.uiBinding.UIMessenger;

public class SettingsFragment extends Fragment {

    private FragmentSettingsBinding binding;
    private TerminalStorage storage;
    private EditText tidInput;
    private EditText appIdInput;
    private EditText passwordInput;
    /**
     * Holds the stored values between fetchCredentials and setCredentialsToView.
     */
    private String tempTid;
    private String tempAppId;
    private String tempPassword;
    public UIMessenger uiMessenger;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        binding = FragmentSettingsBinding.inflate(inflater, container, false);
        // Hides the up arrow, so the save and back buttons are the only ways to leave this screen
        // from the UI.
        ActionBar ab = ((AppCompatActivity)getActivity()).getSupportActionBar();
        ab.setDisplayShowHomeEnabled(false);
        ab.setDisplayHomeAsUpEnabled(false);
        return binding.getRoot();

    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: storage must exist before fetchCredentials, and setInputs must run before
        // setCredentialsToView, or the EditText fields are still null.
        this.storage = new TerminalStorage(getActivity().getApplicationContext());
        this.bindService();
        this.setInputs();
        this.fetchCredentials();
        this.setCredentialsToView();
        // Credentials are stored before the reload request is sent. unbindService runs here and
        // again from onDestroyView; any Throwable from closeConnection is caught and logged.
        binding.saveSettingsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                storeCredentials();
                uiMessenger.reloadWindow();
                NavHostFragment.findNavController(SettingsFragment.this)
                        .navigate(R.id.action_SettingsFragment_to_DashboardFragment);
                unbindService();
            }
        });
        binding.goBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unbindService();
                NavHostFragment.findNavController(SettingsFragment.this)
                        .navigate(R.id.action_SettingsFragment_to_DashboardFragment);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        this.unbindService();
    }

    private void unbindService() {
        try {
            this.uiMessenger.closeConnection();
        } catch (Throwable e) {
            Log.e("MainActivity", "Failed to unbind from the service", e);
        }
    }

    private void bindService() {
        uiMessenger = new UIMessenger(getActivity());
        // This messenger overrides no callbacks and is used only to send reloadWindow. The service
        // is created if it is not already running.
        getActivity().bindService(new Intent(getActivity(), TerminalBackgroundService.class), uiMessenger.connection, Context.BIND_AUTO_CREATE);
    }

    private void setInputs() {
        this.tidInput = binding.inputTid;
        this.appIdInput = binding.inputAppId;
        this.passwordInput = binding.inputPassword;
    }

    private void fetchCredentials() {
        this.tempTid = storage.getTid();
        this.tempAppId = storage.getAppId();
        this.tempPassword = storage.getPassword();
    }

    private void setCredentialsToView() {
        tidInput.setText(this.tempTid);
        appIdInput.setText(this.tempAppId);
        passwordInput.setText(this.tempPassword);
    }

    /**
     * Values are saved exactly as typed, so an empty input is stored as an empty string.
     */
    private void storeCredentials() {
        storage.setTid(tidInput.getText().toString());
        storage.setAppId(appIdInput.getText().toString());
        storage.setPassword(passwordInput.getText().toString());
    }

}
