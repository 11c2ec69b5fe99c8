/*
 * OnExpandListener whose collapse and expand callbacks both do nothing, giving a panel a listener
 * that ignores both events.
 */
package unnamed;

import android.view.View;

import com.dalrelia.truthordare.utils.ExpandablePanel;

public class ExpandablePanelEmptyListener implements ExpandablePanel.OnExpandListener {

    final ExpandablePanel panel;

    public ExpandablePanelEmptyListener(ExpandablePanel panel) {
        this.panel = panel;
    }

    @Override
    public void onCollapse(View handle, View content) {}

    @Override
    public void onExpand(View handle, View content) {}

}
