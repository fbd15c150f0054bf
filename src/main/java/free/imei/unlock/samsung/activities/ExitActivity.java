package free.imei.unlock.samsung.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Reached from the exit dialog: closes the app's task.
 */
public class ExitActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finishAndRemoveTask();
    }
}
