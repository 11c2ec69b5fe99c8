/*
 * Lays out its children vertically and sizes one content child at either a collapsed height, taken
 * from the layout attributes, or the content's own full height. The first measure pass after
 * construction, or after waitForMeasure, measures the content without a height limit to learn that
 * full height, then applies the height for the current state. toggle switches the state either at
 * once, telling the listener first, or through the same click listener the handle uses.
 */
package com.dalrelia.truthordare.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dalrelia.truthordare.R;

import unnamed.ExpandToggleClickListener;
import unnamed.ExpandablePanelEmptyListener;

/**
 * A vertical layout whose content view slides between a collapsed height and its full height
 * when the handle view is clicked. Handle and content are descendants named by the handle and
 * content attributes; the panel starts collapsed.
 */
public class ExpandablePanel extends LinearLayout {

    /**
     * Told when the panel starts to expand or collapse.
     */
    public interface OnExpandListener {
        void onCollapse(View handle, View content);
        void onExpand(View handle, View content);
    }

    private final int handleId;
    private final int contentId;
    private View handle;
    private View content;
    private boolean expanded = false;
    // Set again by waitForMeasure, so the next measure pass re-reads the content's full height.
    private boolean measured = false;
    private int collapsedHeight;
    private int expandedHeight;
    private int animationDuration;
    private OnExpandListener listener;

    public ExpandablePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Both ids and both sizes default to 0 when an attribute is absent, and the TypedArray is
        // recycled once read.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ExpandablePanel);
        handleId = a.getResourceId(R.styleable.ExpandablePanel_handle, 0);
        contentId = a.getResourceId(R.styleable.ExpandablePanel_content, 0);
        collapsedHeight = a.getDimensionPixelSize(R.styleable.ExpandablePanel_collapsedHeight, 0);
        animationDuration = a.getInteger(R.styleable.ExpandablePanel_animationDuration, 0);
        a.recycle();
        // The panel starts with a non-null listener, so toggle calls it without a check.
        listener = new ExpandablePanelEmptyListener(this);
    }

    /**
     * Static accessors expose private state to code holding a panel; setExpanded changes only the
     * flag, not the content's height.
     */
    public static View getHandle(ExpandablePanel panel) { return panel.handle; }
    public static View getContent(ExpandablePanel panel) { return panel.content; }
    public static boolean isExpanded(ExpandablePanel panel) { return panel.expanded; }
    public static void setExpanded(ExpandablePanel panel, boolean expanded) { panel.expanded = expanded; }
    public static int getExpandedHeight(ExpandablePanel panel) { return panel.expandedHeight; }
    public static int getCollapsedHeight(ExpandablePanel panel) { return panel.collapsedHeight; }
    public static int getAnimationDuration(ExpandablePanel panel) { return panel.animationDuration; }
    public static OnExpandListener getListener(ExpandablePanel panel) { return panel.listener; }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Lookups wait until inflation finishes and the children exist; handleId must name a
        // descendant, since a click listener is set on it next.
        handle = findViewById(handleId);
        content = findViewById(contentId);
        handle.setOnClickListener(new ExpandToggleClickListener(this));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!measured) {
            // An UNSPECIFIED height lets the content report its full height, for example 300 px;
            // with collapsedHeight 80, the content is then sized to 80 while collapsed.
            content.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            expandedHeight = content.getMeasuredHeight();
            ViewGroup.LayoutParams params = content.getLayoutParams();
            params.height = expanded ? expandedHeight : collapsedHeight;
            content.setLayoutParams(params);
            measured = true;
        }
        // The panel measures itself with the content already fixed at the chosen height.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public boolean isOpen() {
        return expanded;
    }

    /**
     * Opens a collapsed panel or collapses an open one; animated, as a handle click, or at once.
     */
    public void toggle(boolean animate) {
        if (animate) {
            // Builds a fresh handle click listener and runs it on the handle, as a tap would.
            new ExpandToggleClickListener(this).onClick(handle);
            return;
        }
        // The listener is told before the flag flips, so it sees the state being left.
        if (expanded)
            listener.onCollapse(handle, content);
        else
            listener.onExpand(handle, content);
        expanded = !expanded;
        ViewGroup.LayoutParams params = content.getLayoutParams();
        params.height = expanded ? expandedHeight : collapsedHeight;
        content.setLayoutParams(params);
    }

    public void waitForMeasure() {
        // Only resets the flag; the full height is read again at the next measure pass.
        measured = false;
    }
}
