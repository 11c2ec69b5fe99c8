/*
 * Passes every touch on the first panel's header straight to the first toggle button's
 * onTouchEvent, so pressing the header works like pressing the button.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.dalrelia.truthordare.dialogs.NotationHelpDialog;

/**
 * Forwards touch events to the toggle button of the first panel.
 */
public class NotationHelpFirstHeaderTouchListener implements View.OnTouchListener {

   final NotationHelpDialog dialog;

   public NotationHelpFirstHeaderTouchListener(NotationHelpDialog dialog) {
      this.dialog = dialog;
   }
   
   @Override
   public boolean onTouch(View v, MotionEvent event) {
      NotationHelpDialog.getFirstToggleButton(dialog).onTouchEvent(event);
      // Returning true marks the event as consumed by this listener.
      return true;
   }
}
