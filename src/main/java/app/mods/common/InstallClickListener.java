package app.mods.common;

import android.app.Dialog;
import android.view.View;

import com.velriro.minecraftmod_fnf.FunkinModsToMcpe;

/** The installer dialog's button: closes the dialog and starts the install progress. */
public class InstallClickListener implements View.OnClickListener {
    private final FunkinModsToMcpe activity;
    private final Dialog dialog;

    public InstallClickListener(FunkinModsToMcpe activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed first, so it does not stay on screen while the install progress
        // runs.
        dialog.dismiss();
        activity.startInstallProgress();
    }
}
