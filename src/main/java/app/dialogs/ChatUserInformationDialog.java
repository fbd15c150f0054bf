package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import free.imei.unlock.samsung.R;

/**
 * Shows a service's or model's title and notes.
 */
public class ChatUserInformationDialog extends DialogFragment {
    private final String title;
    private final String message;
    private Activity callback;

    public ChatUserInformationDialog(String title, String message) {
        this.title = title;
        this.message = message;
    }

    public void setCallback(Activity callback) {
        this.callback = callback;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(callback != null ? callback : requireActivity())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.ok, null)
                .create();
    }
}
