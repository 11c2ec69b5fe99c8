/*
 * Click handler that flips an ExpandablePanel between collapsed and expanded. It builds an
 * ExpandAnimation between the panel's two stored heights, running opposite to the current state,
 * and notifies the panel's listener. It then starts the animation on the content view and inverts
 * the expanded flag.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.dalrelia.truthordare.utils.ExpandablePanel;

public class ExpandToggleClickListener implements View.OnClickListener {

    final ExpandablePanel panel;

    public ExpandToggleClickListener(ExpandablePanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        Animation animation;
        if (ExpandablePanel.isExpanded(panel)) {
            animation = new ExpandAnimation(panel, ExpandablePanel.getExpandedHeight(panel), ExpandablePanel.getCollapsedHeight(panel));
            ExpandablePanel.getListener(panel).onCollapse(ExpandablePanel.getHandle(panel), ExpandablePanel.getContent(panel));
        } else {
            animation = new ExpandAnimation(panel, ExpandablePanel.getCollapsedHeight(panel), ExpandablePanel.getExpandedHeight(panel));
            ExpandablePanel.getListener(panel).onExpand(ExpandablePanel.getHandle(panel), ExpandablePanel.getContent(panel));
        }

        // The stored flag, not the content's current height, picks the direction, so each
        // animation starts from a stored height.
        animation.setDuration(ExpandablePanel.getAnimationDuration(panel));
        ExpandablePanel.getContent(panel).startAnimation(animation);
        // Flipped last, so the listener callbacks above still see the old state.
        ExpandablePanel.setExpanded(panel, !ExpandablePanel.isExpanded(panel));
    }

}
