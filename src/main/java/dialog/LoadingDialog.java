package dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.qiuwifi.R;

/**
 * A spinner with a message that the user cannot cancel.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_loading);
        setCancelable(false);
    }

    public void setMessage(String message) {
        TextView tvMessage = findViewById(R.id.tvMessage);
        tvMessage.setText(message);
    }
}
