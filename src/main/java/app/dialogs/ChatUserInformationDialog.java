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
    private Activity callback;

    // Title and message travel as arguments, so the dialog can be rebuilt after a rotation.
    public ChatUserInformationDialog() {
    }

    public ChatUserInformationDialog(String title, String message) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        setArguments(args);
    }

    public void setCallback(Activity callback) {
        this.callback = callback;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(callback != null ? callback : requireActivity())
                .setTitle(requireArguments().getString("title"))
                .setMessage(requireArguments().getString("message"))
                .setPositiveButton(R.string.ok, null)
                .create();
    }
}
