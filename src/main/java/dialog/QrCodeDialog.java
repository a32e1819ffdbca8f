/*
 * A dialog that inflates its layout through DialogQrCodeBinding and exposes that binding, so
 * callers can set or read the QR image.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;

import com.qiuwifi.databinding.DialogQrCodeBinding;

/**
 * Shows a QR code image.
 */
public class QrCodeDialog extends Dialog {
    public final DialogQrCodeBinding binding;

    public QrCodeDialog(Context context) {
        super(context);
        binding = DialogQrCodeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }
}
