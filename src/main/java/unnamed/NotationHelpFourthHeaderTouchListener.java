/*
 * Passes every touch on the fourth panel's header straight to the fourth toggle button's
 * onTouchEvent, so pressing the header works like pressing the button.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.dalrelia.truthordare.dialogs.NotationHelpDialog;

/**
 * Forwards touch events to the toggle button of the fourth panel.
 */
public class NotationHelpFourthHeaderTouchListener implements View.OnTouchListener {

   final NotationHelpDialog dialog;

   public NotationHelpFourthHeaderTouchListener(NotationHelpDialog dialog) {
      this.dialog = dialog;
   }
   
   @Override
   public boolean onTouch(View v, MotionEvent event) {
      NotationHelpDialog.getFourthToggleButton(dialog).onTouchEvent(event);
      // Returning true marks the event as consumed by this listener.
      return true;
   }
}
