/*
 * Lists the user's question packs and lets the user add, rename, delete, open or unlock one,
 * keeping TruthOrDare's pack list and the database in step. The pack*ButtonPressed methods store
 * the chosen row in the static currentPosition and open a dialog. The dialog callbacks then read
 * currentPosition, and for the name dialog the static dialogType, to decide what to do. After a
 * rename or delete, the pack list is reloaded, the adapter notified and the empty text updated.
 * Back and the up button both return to SetUpActivity.
 */
package com.dalrelia.truthordare;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.Shader.TileMode;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import com.dalrelia.truthordare.billingutils.BillingHelper;
import com.dalrelia.truthordare.dialogs.ConfirmPackDeleteDialog;
import com.dalrelia.truthordare.dialogs.ConfirmPackDeleteDialog.ConfirmPackDeleteListener;
import com.dalrelia.truthordare.dialogs.EditPackNameDialog;
import com.dalrelia.truthordare.dialogs.EditPackNameDialog.EditPackListener;
import com.dalrelia.truthordare.objects.Pack;
import com.dalrelia.truthordare.objects.QuestionMode;
import com.dalrelia.truthordare.utils.PackListAdapter;
import com.dalrelia.truthordare.utils.TypefaceUtils;

public class PacksScreenActivity extends Activity implements ConfirmPackDeleteListener, EditPackListener {

    private final TruthOrDare truthOrDare = TruthOrDare.getInstance();

    /**
     * Static, like the adapter, so that the static updateListState can refresh the list without an
     * instance; each onCreate replaces both.
     */
    private static ListView packListView;
    private TextView emptyText;
    private static PackListAdapter packListAdapter;
    /**
     * Index into getPackListData of the pack being acted on, set before each dialog opens because
     * the dialog callbacks look the pack up by it.
     */
    public static int currentPosition;

    /**
     * Chooses whether the shared name dialog renames the pack at currentPosition (EDIT) or creates
     * a new one (ADD); it is set just before the dialog is shown.
     */
    public static DialogType dialogType;

    private static DialogFragment editPackDialog;
    private static DialogFragment deletePackDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // These app-wide objects are null after the process was killed in the background. The
        // activity then restarts at SplashActivity and returns before any layout or list is
        // touched.
        if(truthOrDare.getDBHelper() == null || truthOrDare.getPreferences() == null) {
            Log.d("Derp", "Application restarting because variables have been killed in the background!");
            startActivity(new Intent(getApplicationContext(), TruthOrDare.SplashActivity.class));
            overridePendingTransition(0, 0);
            this.finish();
            return;
        }

        // requestWindowFeature has to run before setContentView, hence this order.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB)
            this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.activity_packs_screen);

        final BitmapDrawable tilebgunwrapped = (BitmapDrawable)getResources().getDrawable(R.drawable.tilebg);
        tilebgunwrapped.setTileModeXY(TileMode.REPEAT, TileMode.REPEAT);

        getActionBar().setDisplayShowHomeEnabled(false);
        getActionBar().setDisplayHomeAsUpEnabled(true);

        getActionBar().setTitle(" My Questions");

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            final BitmapDrawable fgunwrapped = (BitmapDrawable)getResources().getDrawable(R.drawable.menuselection);
            fgunwrapped.setTileModeXY(TileMode.REPEAT, TileMode.REPEAT);
            final BitmapDrawable rootgunwrapped = (BitmapDrawable)getResources().getDrawable(R.drawable.outlinesfill);
            rootgunwrapped.setTileModeXY(TileMode.REPEAT, TileMode.REPEAT);
        }

        editPackDialog = new EditPackNameDialog();
        deletePackDialog = new ConfirmPackDeleteDialog();

        // The pack list is reloaded before the adapter is built, so the rows and the empty-text
        // check below see current data.
        truthOrDare.repopulatePackListData();

        for(Pack pack : truthOrDare.getPackListData())
            Log.d("Derp", pack.toString());

        packListView = (ListView)this.findViewById(R.id.packListView);

        // The list takes no focus or clicks itself, so the focusable buttons inside each row
        // receive them.
        packListView.setItemsCanFocus(true);
        packListView.setFocusable(false);
        packListView.setFocusableInTouchMode(false);
        packListView.setClickable(false);

        packListAdapter = new PackListAdapter(this);
        packListView.setAdapter(packListAdapter);

        emptyText = (TextView)this.findViewById(R.id.no_packs_text);
        emptyText.setTypeface(TypefaceUtils.getGlobalFace());

        if(truthOrDare.getPackListData().size() > 0){
            emptyText.setVisibility(View.GONE);
        }else{
            emptyText.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onEditPackNamePositiveClick(DialogFragment dialog, String text) {

        //If we want to rename the pack
        if (dialogType == DialogType.EDIT) {
            // The old name is read before the rename because setQuestionsPackName needs both the
            // old and the new name.
            String oldPackName = truthOrDare.getPackListData().get(currentPosition).getPackName();
            // The play selection is keyed by list position and the renamed pack may sort to
            // another place, so the selected packs are noted by name and selected again after.
            ArrayList<String> selectedNames = new ArrayList<String>();
            for (int i = 0; i < truthOrDare.getPackListData().size(); i++)
                if (truthOrDare.isPackSelected(i)) selectedNames.add(i == currentPosition ? text : truthOrDare.getPackListData().get(i).getPackName());
            // The in-memory pack is renamed first, then the stored questions; only after that is
            // the list reloaded and the selection rebuilt from the saved names. If another pack
            // shares a selected name, both come back selected.
            truthOrDare.getPackListData().get(currentPosition).setPackName(text);
            truthOrDare.getDBHelper().setQuestionsPackName(oldPackName, text);
            truthOrDare.repopulatePackListData();
            truthOrDare.deselectAllPacks();
            for (int i = 0; i < truthOrDare.getPackListData().size(); i++)
                if (selectedNames.contains(truthOrDare.getPackListData().get(i).getPackName())) truthOrDare.selectPack(i);
            packListAdapter.notifyDataSetChanged();
            updateEmptyView();

            dialog.dismiss();
        }
        //If we want to add a new pack
        else if (dialogType == DialogType.ADD) {
            // A new pack starts with no packs selected. It is appended and its index, size minus
            // one, is stored: with three packs before, the new one sits at index 3.
            truthOrDare.deselectAllPacks();
            truthOrDare.getPackListData().add(new Pack(text, 0));
            currentPosition = truthOrDare.getPackListData().size() - 1;

            startActivity(new Intent(getApplicationContext(), QuestionsScreenActivity.class));
            overridePendingTransition(R.anim.slide_in, R.anim.stay);
            this.finish();
        }
    }

    @Override
    public void onEditPackNameNegativeClick(DialogFragment dialog) {
        dialog.dismiss();
    }


    public void packGoButtonPressed(int position){

        currentPosition = position;

        startActivity(new Intent(getApplicationContext(), QuestionsScreenActivity.class));
        overridePendingTransition(R.anim.slide_in,R.anim.stay);
        finish();
    }

    public void packUnlockButtonPressed(int position){

        // The row position itself is handed to QuestionMode.getMode to choose the product to buy.
        BillingHelper.purchaseProduct(this, QuestionMode.getMode(position));
    }

    public static void updateListState(){

        // Does nothing until onCreate has assigned the static list view.
        if (packListView != null)
            packListAdapter.notifyDataSetChanged();
    }

    public void packEditButtonPressed(int position){

        currentPosition = position;
        dialogType = DialogType.EDIT;

        editPackDialog.show(getFragmentManager(), null);
    }

    public void packDeleteButtonPressed(int position){

        currentPosition = position;

        deletePackDialog.show(getFragmentManager(), null);
    }

    @Override
    public void onConfirmPackDeletePositiveClick(DialogFragment dialog) {

        // The name is taken first, while currentPosition still indexes the list the user saw. It
        // is then passed to removeUserQuestions to delete that pack's questions.
        String packName = truthOrDare.getPackListData().get(currentPosition).getPackName();

        truthOrDare.shiftPackIndicesDown(currentPosition);

        truthOrDare.getDBHelper().removeUserQuestions(packName, null, true);

        truthOrDare.repopulatePackListData();

        packListAdapter.notifyDataSetChanged();
        updateEmptyView();
        dialog.dismiss();
    }

    @Override
    public void onConfirmPackDeleteNegativeClick(DialogFragment dialog) {
        dialog.dismiss();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_packs_screen, menu);
        return super.onCreateOptionsMenu(menu);
    }

    private void updateEmptyView(){
        if(truthOrDare.getPackListData().size() == 0){
            emptyText.setVisibility(View.VISIBLE);
        }else{
            emptyText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        goToSetUpActivity();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home)
            goToSetUpActivity();

        else if (item.getItemId() == R.id.add_pack){

            // The cap is exactly ten packs. At size 10 a toast appears and no dialog opens; any
            // smaller size sets dialogType to ADD and reuses the name dialog.
            if(truthOrDare.getPackListData().size() == 10) {
                Toast.makeText(this, "You cannot create any more packs", Toast.LENGTH_SHORT).show();
            }else {
                dialogType = DialogType.ADD;
                //Launch the edit pack dialog to input a name for the new pack
                editPackDialog.show(getFragmentManager(), null);
            }
        }

        // Every item, handled or not, reports true, so the menu event always counts as consumed.
        return true;
    }

    /**
     * Starts SetUpActivity and finishes this activity, so this screen is not left on the back
     * stack.
     */
    private void goToSetUpActivity(){

        startActivity(new Intent(getApplicationContext(), SetUpActivity.class));
        overridePendingTransition(R.anim.slide_out_reverse,R.anim.fade_in);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Log.d("Derp", "onActivityResult(" + requestCode + "," + resultCode + "," + intent);
        // With no billing helper in place, the result is ignored entirely, super included.
        if (BillingHelper.iabHelper == null) return;

        // Pass on the activity result to the helper for handling
        if (!BillingHelper.iabHelper.handleActivityResult(requestCode, resultCode, intent)) {
            // not handled, so handle it ourselves
            super.onActivityResult(requestCode, resultCode, intent);
        }
        else {
            Log.d("Derp", "onActivityResult handled by IABUtil.");
        }
    }

	public enum DialogType {
	    ADD,
	    EDIT
	}
}
