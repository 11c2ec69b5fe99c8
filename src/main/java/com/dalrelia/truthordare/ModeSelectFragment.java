/*
 * Shows the mode-selection layout and, once the activity exists, builds a ModeSelectManager on the
 * host activity that starts at QuestionMode.CLEAN; getModeSelectManager exposes it. It also hides
 * the soft keyboard whenever the fragment becomes menu-visible. Setup is skipped when the app's
 * database helper or preferences are null, and the manager then stays null.
 */
package com.dalrelia.truthordare;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.dalrelia.truthordare.objects.QuestionMode;
import com.dalrelia.truthordare.utils.ModeSelectManager;

public class ModeSelectFragment extends Fragment {

    private ModeSelectManager modeSelectManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        return inflater.inflate(R.layout.fragment_mode_select, container, false);
    }

    @Override
    public void setMenuVisibility(boolean menuVisible){
        super.setMenuVisibility(menuVisible);
        // Each check guards one link of the chain: no activity when detached, no focused view, or
        // a focused view not yet attached to a window. Any of these skips hiding the keyboard.
        if(menuVisible && getActivity() != null && getActivity().getCurrentFocus() != null && getActivity().getCurrentFocus().getWindowToken() != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
        }
    }

    @Override
    public void onActivityCreated(Bundle bundle){
        super.onActivityCreated(bundle);
        if(TruthOrDare.getInstance().getDBHelper() == null || TruthOrDare.getInstance().getPreferences() == null)
            return;

        modeSelectManager = new ModeSelectManager(getActivity(), QuestionMode.CLEAN);
        ModeSelectManager.setPersistModeAutomatically(true); //So that changes are saved when they're made
    }

    public ModeSelectManager getModeSelectManager(){ return modeSelectManager; }
}
