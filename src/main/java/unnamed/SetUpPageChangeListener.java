package unnamed;

import android.support.v4.view.ViewPager;

import com.dalrelia.truthordare.SetUpActivity;

/**
 * Page changes of the set-up pager, forwarded by the title indicator. The pages need nothing on a
 * change: the mode page hides the keyboard itself when it becomes the visible page.
 */
public class SetUpPageChangeListener implements ViewPager.OnPageChangeListener {

    final SetUpActivity activity;

    public SetUpPageChangeListener(SetUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Blank Override
    }

    @Override
    public void onPageSelected(int position) {
        // Blank Override
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Blank Override
    }

}
