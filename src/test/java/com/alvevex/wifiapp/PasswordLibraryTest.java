/*
 * Checks the password library screen. Saved networks are listed with name and password. Tapping a
 * row opens the connect screen in change-password mode, and a valid new password is stored and
 * shown once the library resumes. An empty store shows a non-empty no-data message and an empty
 * list.
 */
package com.alvevex.wifiapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvevex.wifiapp.ui.LinkWifiActivity;
import com.alvevex.wifiapp.ui.MainActivity;
import com.alvevex.wifiapp.ui.PasswordActivity;
import com.qiuwifi.R;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

public class PasswordLibraryTest extends AppTest {

    private static String text(View row, int id) {
        // Reads the text of the TextView with the given id inside a list row.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void libraryListsPasswordsAndChangesOne() {
        save("Home", "secret123", "11:11:11:11:11:11");
        save("Office", "office-pass", "22:22:22:22:22:22");
        MainActivity main = startMain();
        main.findViewById(R.id.mlPsLib).performClick();
        ActivityController<PasswordActivity> controller = openController(main, PasswordActivity.class);
        PasswordActivity library = controller.get();
        RecyclerView list = library.binding.rvPassword;
        // The list fills asynchronously, so the test waits for both saved records before reading
        // rows.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("Home", text(row(list, 0), R.id.tvName));
        assertEquals("secret123", text(row(list, 0), R.id.tvPwd));
        assertEquals("office-pass", text(row(list, 1), R.id.tvPwd));

        row(list, 1).performClick();
        LinkWifiActivity change = open(library, LinkWifiActivity.class);
        // In change mode the title and button text differ from connecting. The field is prefilled
        // with the current password, with the cursor at its end.
        assertEquals(string(R.string.modify_wifi_pwd_title), change.getSupportActionBar().getTitle().toString());
        assertEquals(string(R.string.enter_wifi_pwd), change.binding.tvConnect.getText().toString());
        assertEquals("office-pass", change.binding.etPwd.getText().toString());
        assertEquals("office-pass".length(), change.binding.etPwd.getSelectionStart());
        // The same password rule applies here, so "short" is rejected with error_pwd_tip.
        change.binding.etPwd.setText("short");
        change.binding.tvConnect.performClick();
        assertEquals(string(R.string.error_pwd_tip), change.binding.tvError.getText().toString());
        change.binding.etPwd.setText("new-office-pass");
        change.binding.tvConnect.performClick();
        // A valid password is stored and confirmed with the change_password_update toast.
        waitForToast(string(R.string.change_password_update));

        // After the library is stopped and resumed, row 1 shows the new password and keeps its
        // name.
        controller.pause().stop().restart().start().resume();
        waitFor(() -> "new-office-pass".equals(text(row(list, 1), R.id.tvPwd)));
        assertEquals("Office", text(row(list, 1), R.id.tvName));
    }

    @Test
    public void emptyLibrarySaysSo() {
        MainActivity main = startMain();
        main.findViewById(R.id.mlPsLib).performClick();
        PasswordActivity library = open(main, PasswordActivity.class);
        // The no-data view appears asynchronously, so the test waits for it to become visible.
        waitFor(() -> library.binding.tvNoData.getVisibility() == View.VISIBLE);
        assertTrue(library.binding.tvNoData.getText().length() > 0);
        assertEquals(0, library.binding.rvPassword.getAdapter().getItemCount());
    }
}
