package com.dalrelia.truthordare;

import android.os.Build;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.dalrelia.truthordare.billingutils.BillingHelper;
import com.dalrelia.truthordare.utils.AnimationUtils;
import com.dalrelia.truthordare.utils.ModeSelectManager;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;

import unnamed.MenuTouchListener;
import unnamed.MenuModeClickListener;
import unnamed.MenuHomeClickListener;
import unnamed.MenuPlayersClickListener;
import unnamed.MenuOpenListener;
import unnamed.MenuCloseListener;
import unnamed.MenuState;

/**
 * Slide-up menu for the game screen. Its views and state live in GameScreenActivity's static
 * fields, which the constructor fills.
 */
public class GameScreenActivity$MenuBar {
    final GameScreenActivity activity;

    public static GameScreenActivity getActivity(GameScreenActivity$MenuBar menuBar) {
        return menuBar.activity;
    }

    public GameScreenActivity$MenuBar(GameScreenActivity activity) {
        this.activity = activity;

        GameScreenActivity.menuHomeButton = (ImageButton) activity.findViewById(R.id.menuHomeButton);
        GameScreenActivity.menuModeButton = (ImageButton) activity.findViewById(R.id.menuModeButton);
        GameScreenActivity.menuPlayersButton = (ImageButton) activity.findViewById(R.id.menuPlayersButton);
        GameScreenActivity.menuOpenButton = (ImageButton) activity.findViewById(R.id.menuOpenButton);
        GameScreenActivity.menuPanel = (RelativeLayout) activity.findViewById(R.id.menuPanel);
        GameScreenActivity.menuHandleView = activity.findViewById(R.id.menuHandleView);
        GameScreenActivity.menuState = MenuState.CLOSED;
        // The open button starts disabled. The game screen enables it once a turn's buttons or a
        // question are shown.
        GameScreenActivity.getMenuOpenButton().setEnabled(false);
        GameScreenActivity.getMenuOpenButton().setOnTouchListener(new MenuTouchListener(this));
        GameScreenActivity.getMenuModeButton().setOnClickListener(new MenuModeClickListener(this));
        GameScreenActivity.getMenuHomeButton().setOnClickListener(new MenuHomeClickListener(this));
        GameScreenActivity.getMenuPlayersButton().setOnClickListener(new MenuPlayersClickListener(this));
    }

    final void toggleMenu() {
        // Toggling is ignored while input is locked. show and closeMenu both set that lock when
        // they start.
        if(!GameScreenActivity.inputLocked) {
            if(GameScreenActivity.getMenuState() == MenuState.CLOSED)
                show(true);
            else
                closeMenu(true);
        }
    }

    public static void updateMenuHeightFor(GameScreenActivity$MenuBar menuBar) {
        menuBar.updateMenuHeight();
    }

    /**
     * Records the open button's Y and the panel height that closeMenu animates back to; until this
     * runs, both are 0. It then sets the panel height to root height + open button height + card
     * height − (app height − old panel height).
     */
    private void updateMenuHeight() {
        GameScreenActivity.menuBarY = ViewHelper.getY(GameScreenActivity.getMenuOpenButton());
        GameScreenActivity.menuPanelHeight = GameScreenActivity.menuPanel.getHeight();
        android.widget.RelativeLayout.LayoutParams params = (android.widget.RelativeLayout.LayoutParams)GameScreenActivity.menuPanel.getLayoutParams();
        params.height = (GameScreenActivity.rootLayout.getHeight() + GameScreenActivity.getMenuOpenButton().getHeight() + GameScreenActivity.getLeftCardView().getHeight()) - (GameScreenActivity.getApp().getHeight() - GameScreenActivity.menuPanel.getHeight());
        GameScreenActivity.menuPanel.setLayoutParams(params);
        GameScreenActivity.menuPanel.requestLayout();
    }

    public void setInitialVisibility() {
        // 4 is View.INVISIBLE, so the views keep their layout space while hidden.
        GameScreenActivity.getMenuHomeButton().setVisibility(4);
        GameScreenActivity.getMenuModeButton().setVisibility(4);
        GameScreenActivity.getMenuPlayersButton().setVisibility(4);
        GameScreenActivity.menuPanel.setVisibility(4);
        GameScreenActivity.getMenuHandleView().setVisibility(4);
    }

    public void clearAnimations() {
        GameScreenActivity.getMenuHomeButton().clearAnimation();
        GameScreenActivity.getMenuModeButton().clearAnimation();
        GameScreenActivity.getMenuPlayersButton().clearAnimation();
        GameScreenActivity.getMenuOpenButton().clearAnimation();
        GameScreenActivity.getMenuHandleView().clearAnimation();
    }

    public MenuState getState() {
        return GameScreenActivity.getMenuState();
    }

    public void setState(MenuState newState) {
        GameScreenActivity.menuState = newState;
    }

    /**
     * Opens the menu. Every menu and game button is disabled and input is locked for the
     * animation. The current mode is saved in originalMode so closeMenu can tell whether it
     * changed.
     */
    public void show(boolean animateOpen) {
        GameScreenActivity.updateOrientationFor(activity);
        GameScreenActivity.getMenuBar().setState(MenuState.OPEN);
        GameScreenActivity.getMenuHomeButton().setVisibility(0);
        GameScreenActivity.getMenuModeButton().setVisibility(0);
        GameScreenActivity.getMenuPlayersButton().setVisibility(0);
        GameScreenActivity.menuPanel.setVisibility(0);
        GameScreenActivity.getMenuHandleView().setVisibility(0);
        GameScreenActivity.getMenuHomeButton().setEnabled(false);
        GameScreenActivity.getMenuModeButton().setEnabled(false);
        GameScreenActivity.getMenuPlayersButton().setEnabled(false);
        GameScreenActivity.getMenuOpenButton().setEnabled(false);
        GameScreenActivity.getTruthButton().setClickable(false);
        GameScreenActivity.getDareButton().setClickable(false);
        GameScreenActivity.getPassButton().setClickable(false);
        GameScreenActivity.getDoneButton().setClickable(false);
        GameScreenActivity.originalMode = GameScreenActivity.getApp().getCurrentMode();
        GameScreenActivity.setInputLocked(true);
        GameScreenActivity.getMenuOpenButton().setBackgroundColor(GameScreenActivity.getApp().getResources().getColor(R.color.holo_blue_mid));
        // The start Y reduces to rootLayout's height, and the panel rises to just below the open
        // button over 420 ms or 0. The open button always moves over 420 ms, from the bottom to
        // the top.
        ObjectAnimator objectanimator = AnimationUtils.setY(GameScreenActivity.menuPanel, GameScreenActivity.getApp().getHeight() - (GameScreenActivity.getApp().getHeight() - GameScreenActivity.rootLayout.getHeight()), GameScreenActivity.getMenuOpenButton().getHeight(), animateOpen ? 420L : 0L, null, true);
        AnimationUtils.setY(GameScreenActivity.getMenuOpenButton(), (GameScreenActivity.getApp().getHeight() - GameScreenActivity.getMenuOpenButton().getHeight()) - (GameScreenActivity.getApp().getHeight() - GameScreenActivity.rootLayout.getHeight()), 0.0F, 420L, null, true);
        objectanimator.addListener(new MenuOpenListener(this));
    }

    public static void closeMenuFor(GameScreenActivity$MenuBar menuBar, boolean animateClose) {
        menuBar.closeMenu(animateClose);
    }

    private void closeMenu(boolean animateClose) {
        GameScreenActivity.updateOrientationFor(activity);
        // With a locked mode selected the menu stays open: the state remains OPEN and the button
        // takes the mode_locked colour.
        if(!BillingHelper.isModeUnlocked(ModeSelectManager.getCurrentlySelectedMode())) {
            Toast.makeText(activity, "Mode locked", 0).show();
            GameScreenActivity.getMenuOpenButton().setBackgroundColor(activity.getResources().getColor(R.color.mode_locked));
            GameScreenActivity.getMenuHandleView().setVisibility(0);
        } else {
            GameScreenActivity.getApp().setCurrentMode(ModeSelectManager.getCurrentlySelectedMode());
            GameScreenActivity.getApp().setLastModePlayed(ModeSelectManager.getCurrentlySelectedMode());
            GameScreenActivity.selectedMode = GameScreenActivity.getApp().getCurrentMode();
            // originalMode is stored by show, so show must run before any close. A changed mode
            // restarts the turn with a new player and the background transition.
            if(!GameScreenActivity.originalMode.equals(GameScreenActivity.selectedMode)) {
                Toast.makeText(activity, (new StringBuilder()).append("Changed mode to ").append(GameScreenActivity.selectedMode.getName()).toString(), 0).show();
                GameScreenActivity.animateBackgroundToBlueFor(activity, true);
                GameScreenActivity.resetViewsFor(activity);
                GameScreenActivity.getCountdownTimer().hideBoard();
                GameScreenActivity.startTurnFor(activity, true, true);
            }
            GameScreenActivity.getMenuBar().setState(MenuState.CLOSED);
            GameScreenActivity.getMenuOpenButton().setEnabled(false);
            GameScreenActivity.getMenuHomeButton().setEnabled(false);
            GameScreenActivity.getMenuModeButton().setEnabled(false);
            GameScreenActivity.getMenuPlayersButton().setEnabled(false);
            // Input stays locked through the closing animation. The truth/dare and pass/done
            // buttons become clickable again now.
            GameScreenActivity.setInputLocked(true);
            GameScreenActivity.getTruthButton().setClickable(true);
            GameScreenActivity.getDareButton().setClickable(true);
            GameScreenActivity.getPassButton().setClickable(true);
            GameScreenActivity.getDoneButton().setClickable(true);
            GameScreenActivity.getMenuOpenButton().setBackgroundColor(activity.getResources().getColor(R.color.holo_blue_light));
            if(Build.VERSION.SDK_INT < 11) {
                android.widget.RelativeLayout.LayoutParams layoutparams = (android.widget.RelativeLayout.LayoutParams)GameScreenActivity.getMenuOpenButton().getLayoutParams();
                layoutparams.bottomMargin = 0;
                GameScreenActivity.getMenuOpenButton().setLayoutParams(layoutparams);
                GameScreenActivity.getMenuOpenButton().requestLayout();
            }
            // Returns the panel and the open button to the positions recorded in updateMenuHeight.
            // The 180° rotation of the open button has zero duration.
            ObjectAnimator objectanimator = AnimationUtils.setY(GameScreenActivity.menuPanel, GameScreenActivity.getMenuOpenButton().getHeight(), GameScreenActivity.menuPanelHeight, animateClose ? 420L : 0L, null, true);
            AnimationUtils.setY(GameScreenActivity.getMenuOpenButton(), 0.0F, GameScreenActivity.getMenuBarY(), 420L, null, true);
            AnimationUtils.rotate(GameScreenActivity.getMenuOpenButton(), 0.0F, 180F, 0L, null, false);
            objectanimator.addListener(new MenuCloseListener(this));
        }
    }
}
