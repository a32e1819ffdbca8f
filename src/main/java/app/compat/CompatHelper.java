/*
 * Static helpers that share no state: a two-stage permission and app-op check, an object summary
 * writer, argument guards, integer clamping, and a lookup that copies an ancestor's hint into
 * EditorInfo. Each method works only on its arguments and the context or view passed in.
 */
package app.compat;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.WithHint;

// 兼容性助手
public class CompatHelper {

    /**
     * The runtime permission is checked first, and a denial returns PERMISSION_DENIED before any
     * app-op is looked at. If the permission maps to no app-op, granted is returned; below API 23
     * appOpsChecker stays null, so this is always the case there. Otherwise the op is noted for
     * the package, and any mode but MODE_ALLOWED returns -2.
     */
    public static int checkOpPermission(Context context, String appAction) {
        int myPid = Process.myPid();
        int myUid = Process.myUid();
        String packageName = context.getPackageName();

        if (context.checkPermission(appAction, myPid, myUid) == PackageManager.PERMISSION_DENIED) {
            return PackageManager.PERMISSION_DENIED;
        }

        String appOpsChecker = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            appOpsChecker = AppOpsManager.permissionToOp(appAction);
        }
        if (appOpsChecker == null) {
            return PackageManager.PERMISSION_GRANTED;
        }

        // Only when the context reports no package name is the first package for this uid used; if
        // the uid has no packages, the result is denied.
        if (packageName == null) {
            String[] packagesForUid = context.getPackageManager().getPackagesForUid(myUid);
            if (packagesForUid != null && packagesForUid.length > 0) {
                packageName = packagesForUid[0];
            } else {
                return PackageManager.PERMISSION_DENIED;
            }
        }

        // 应用操作未被允许时返回 -2
        return ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                ? context.getSystemService(AppOpsManager.class)
                .noteProxyOpNoThrow(appOpsChecker, packageName)
                : AppOpsManager.MODE_IGNORED) != AppOpsManager.MODE_ALLOWED
                ? -2
                : PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Writes the class name, an opening brace and the identity hash in hex, for example "Foo{"
     * followed by hex digits. No closing brace is written. A null object appends only "null".
     */
    public static void appendObjectSummary(Object object, StringBuilder builder) {
        String summary;

        if (object == null) {
            summary = "null";
        } else {
            summary = object.getClass().getSimpleName();
            // Anonymous classes have an empty simple name, so the binary name is cut after its
            // last dot: "a.b.Outer$1" becomes "Outer$1". A name with no dot past index 0 is kept
            // whole.
            if (summary.length() <= 0) {
                // 没有简单类名时，取完整类名最后一个点之后的部分
                summary = object.getClass().getName();

                int lastDotIndex = summary.lastIndexOf('.');
                if ((lastDotIndex > 0)) {
                    summary = summary.substring(lastDotIndex + 1);
                }
            }

            builder.append(summary);
            builder.append('{');
            // summary is reused for the hash so the single append below writes either the hash or
            // "null".
            summary = Integer.toHexString(
                    System.identityHashCode(object)
            );
        }

        builder.append(summary);
    }

    /**
     * Zero passes through unchanged; any negative value throws IllegalArgumentException with no
     * message.
     */
    public static int checkNonNegative(int p) {
        if ((p < 0)) {
            throw new IllegalArgumentException();
        }
        return p;
    }

    /**
     * The exception message is String.valueOf(errorParam), so a null errorParam gives the text
     * "null".
     */
    public static <T> T checkNotNull(T param, Object errorParam) {
        if ((param == null)) {
            throw new NullPointerException(String.valueOf(errorParam));
        }
        return param;
    }

    /**
     * The minRange test comes first, so if minRange exceeds maxRange a low value still returns
     * minRange. Examples: clamp(15, 0, 10) returns 10, and clamp(-3, 0, 10) returns 0.
     */
    public static int clamp(int value, int minRange, int maxRange) {
        if ((value < minRange)) {
            return minRange;
        }
        if ((value > maxRange)) {
            return maxRange;
        }
        return value;
    }

    /**
     * Sets attrs.hintText from the nearest WithHint ancestor, but only when the connection is
     * non-null and no hint is set yet. The same connection is returned in every case.
     */
    public static InputConnection applyHintFromParent(InputConnection ic, EditorInfo attrs, View v) {
        if (ic != null) {
            if (attrs.hintText == null) {
                // 向上查找提供提示文字的父视图
                for (ViewParent parent = v.getParent(); parent instanceof View; parent = parent.getParent()) {
                    if (parent instanceof WithHint) {
                        WithHint layout = (WithHint) parent;
                        attrs.hintText = layout.getHint();
                        return ic;
                    }
                }
            }
        }
        return ic;
    }
}
