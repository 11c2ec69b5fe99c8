package unnamed;

import android.view.View;

import com.dalrelia.truthordare.utils.ExpandablePanel;

/**
 * Expand listener that does nothing on either event.
 */
public class ExpandablePanelEmptyListener implements ExpandablePanel.OnExpandListener {

    final ExpandablePanel panel;

    private ExpandablePanelEmptyListener(ExpandablePanel panel) {
        this.panel = panel;
    }

    /**
     * The second argument is never read. Only the panel is kept.
     */
    public ExpandablePanelEmptyListener(ExpandablePanel panel, ExpandablePanelEmptyListener ignored) {
        this(panel);
    }

    @Override
    public void onCollapse(View handle, View content) {}

    @Override
    public void onExpand(View handle, View content) {}

}
