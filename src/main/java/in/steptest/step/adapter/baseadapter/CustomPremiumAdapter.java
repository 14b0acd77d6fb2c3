/*
 * Supplies a two-page fragment pager: position 0 shows a new CoreFragment titled CORE, and
 * position 1 shows a new SpecialFragment titled SPECIAL.
 */
package in.steptest.step.adapter.baseadapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import in.steptest.step.fragments.premium.CoreFragment;
import in.steptest.step.fragments.premium.SpecialFragment;

public class CustomPremiumAdapter extends FragmentPagerAdapter {
    /**
     * Must match the cases in getItem and getPageTitle. The pager only asks for positions below
     * this count, so it never reaches their null branches.
     */
    private static final int COUNT_FRAG = 2;



    public CustomPremiumAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return COUNT_FRAG;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new CoreFragment();
            case 1:
                return new SpecialFragment();
            default:
                return null;
        }
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return "CORE";
            case 1:
                return "SPECIAL";
        }
        return null;
    }
}
