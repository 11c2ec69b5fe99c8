/*
 * Makes the fourth panel of the notation help dialog act as one fold of an accordion: each other
 * panel found open is closed and its button reset to its closed icon, then the fourth panel is
 * toggled and its button icon flipped.
 */
package unnamed;

import android.view.View;

import com.dalrelia.truthordare.dialogs.NotationHelpDialog;

/**
 * Closes the other panels and toggles the fourth panel.
 */

public class NotationHelpFourthToggleListener implements View.OnClickListener {

   final NotationHelpDialog dialog;

   public NotationHelpFourthToggleListener(NotationHelpDialog dialog) {
      this.dialog = dialog;
   }
   
   
   @Override
   public void onClick(View v) {
      // Closing the second, third, first and fifth panels before touching the fourth leaves none
      // of them open after the click.
      if (NotationHelpDialog.getSecondPanel(dialog).isOpen()) {
	 NotationHelpDialog.getSecondPanel(dialog).toggle(false);
	 NotationHelpDialog.getSecondToggleButton(dialog).setImageDrawable(NotationHelpDialog.getSecondClosedIcon(dialog));
      }
      if (NotationHelpDialog.getThirdPanel(dialog).isOpen()) {
	 NotationHelpDialog.getThirdPanel(dialog).toggle(false);
	 NotationHelpDialog.getThirdToggleButton(dialog).setImageDrawable(NotationHelpDialog.getThirdClosedIcon(dialog));
      }
      if (NotationHelpDialog.getFirstPanel(dialog).isOpen()) {
	 NotationHelpDialog.getFirstPanel(dialog).toggle(false);
	 NotationHelpDialog.getFirstToggleButton(dialog).setImageDrawable(NotationHelpDialog.getFirstClosedIcon(dialog));
      }
      if (NotationHelpDialog.getFifthPanel(dialog).isOpen()) {
	 NotationHelpDialog.getFifthPanel(dialog).toggle(false);
	 NotationHelpDialog.getFifthToggleButton(dialog).setImageDrawable(NotationHelpDialog.getFifthClosedIcon(dialog));
      }
      NotationHelpDialog.getFourthPanel(dialog).toggle(true);
      
      // The icon follows the button's drawable, not isOpen; Drawable.equals is Object identity, so
      // it flips to open only when the button holds the very instance getFourthClosedIcon returns.
      if (NotationHelpDialog.getFourthToggleButton(dialog).getDrawable().equals(NotationHelpDialog.getFourthClosedIcon(dialog))) {
	 NotationHelpDialog.getFourthToggleButton(dialog).setImageDrawable(NotationHelpDialog.getFourthOpenIcon(dialog));
      } else {
    	  NotationHelpDialog.getFourthToggleButton(dialog).setImageDrawable(NotationHelpDialog.getFourthClosedIcon(dialog));
      }

   }

}
