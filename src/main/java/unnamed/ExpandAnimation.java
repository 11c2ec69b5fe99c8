/*
 * Animation that resizes an ExpandablePanel's content view frame by frame. It rewrites the view's
 * layout height, moving linearly in interpolated time from a start height to an end height.
 */
package unnamed;

import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.dalrelia.truthordare.utils.ExpandablePanel;

public class ExpandAnimation extends Animation {

    final ExpandablePanel panel;
    private final int startHeight;
    private final int heightDelta;

    public ExpandAnimation(ExpandablePanel panel, int startHeight, int endHeight) {
        super();
        this.panel = panel;
        this.startHeight = startHeight;
        // Stored as a difference so each frame needs only one multiply-add; it is negative when
        // collapsing.
        this.heightDelta = endHeight - startHeight;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation transform) {
        ViewGroup.LayoutParams params = ExpandablePanel.getContent(panel).getLayoutParams();
        // Example: start 100 and end 300 at interpolatedTime 0.5 give 100 + 200 * 0.5 = 200.
        params.height = (int) (startHeight + heightDelta * interpolatedTime);
        ExpandablePanel.getContent(panel).setLayoutParams(params);
    }

    @Override
    public boolean willChangeBounds() {
        // Tells the framework that the animation changes layout bounds.
        return true;
    }

}
