package cyrilia.funnyvideo.niyati.topvideosdivertidos;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * BottomActivity's four pages: 0 Home, 1 Full Screen Status, 2 Category, 3 Funny Video. Only the
 * current page is resumed, so Fragment2 plays its video only while shown.
 */
public class SimplefragmentAdapter extends FragmentPagerAdapter {

    public SimplefragmentAdapter(FragmentManager fm, Context context) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new Fragmentclass1();
            case 1:
                return Fragment2.newInstance(Constants.LINK_FullVideourl, Constants.LINK_Fullvideoviews, Constants.LINK_Fullvideojson);
            case 2:
                return new Fragment3();
            default:
                return new Fragment4();
        }
    }

    @Override
    public int getCount() {
        return 4;
    }
}
