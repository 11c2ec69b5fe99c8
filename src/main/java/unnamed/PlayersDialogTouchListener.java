/*
 * Returns true for each touch event without acting on it, so the view it is set on never runs its
 * own touch handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.dalrelia.truthordare.dialogs.PlayersDialog;

/**
 * Consumes every touch event it receives.
 */
public class PlayersDialogTouchListener implements View.OnTouchListener {
   final PlayersDialog dialog;

   public PlayersDialogTouchListener(PlayersDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public boolean onTouch(View view, MotionEvent event) {
      return true;
   }

}
