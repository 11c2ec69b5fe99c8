/*
 * Click handler with no state of its own that reports a mode-button click to the ModeSelectManager
 * listener through onModeButtonClicked.
 */
package unnamed;

import android.view.View;

import com.dalrelia.truthordare.utils.ModeSelectManager;

public class ModeButtonClickListener implements View.OnClickListener {

    final ModeSelectManager manager;

    public ModeButtonClickListener(ModeSelectManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(View v) {
        ModeSelectManager.getListener(manager).onModeButtonClicked();
    }

}
