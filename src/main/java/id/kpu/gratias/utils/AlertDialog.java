/*
 * Static helpers that build and show support-library dialogs for a given activity. One is an exit
 * confirmation: its yes button closes the app's task stack and its no button dismisses it. The
 * other four are one-button messages that all go through showMessage and differ only in their
 * string resource. Nothing is kept between calls, and each call shows a new dialog.
 */
package id.kpu.gratias.utils;

import android.app.Activity;
import android.content.DialogInterface;

import id.kpu.gratias.R;

/**
 * The app's message dialogs, each built from a string resource and shown at once.
 */
public class AlertDialog {

    public static void showExitConfirmation(final Activity activity) {
        // The builder is named in full because this class is itself called AlertDialog and would
        // shadow the short name.
        new android.support.v7.app.AlertDialog.Builder(activity)
                .setMessage(R.string.exit_confirmation)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // finishAffinity finishes this activity and every activity below it in the
                        // task that shares its affinity, so the whole stack of screens goes, not
                        // just this one.
                        activity.finishAffinity();
                    }
                })
                .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    public static void showConnectionError(Activity activity) {
        showMessage(activity, R.string.connection_error);
    }

    public static void showNIKNotFound(Activity activity) {
        showMessage(activity, R.string.nik_not_found);
    }

    public static void showConnectionOrMaintenanceError(Activity activity) {
        showMessage(activity, R.string.connection_or_maintenance_error);
    }

    public static void showServerMaintenance(Activity activity) {
        showMessage(activity, R.string.server_maintenance);
    }

    /**
     * With a null listener the OK button only dismisses the dialog, which dialog buttons do by
     * default.
     */
    private static void showMessage(Activity activity, int message) {
        new android.support.v7.app.AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(R.string.ok, null)
                .show();
    }
}
