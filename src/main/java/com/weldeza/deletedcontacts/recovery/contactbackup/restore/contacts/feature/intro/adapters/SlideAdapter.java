/*
 * Supplies the intro pager with one page per background image; each page is an inflated slide
 * layout that shows its image.
 */
package com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.feature.intro.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.R;

public class SlideAdapter extends PagerAdapter {
    LayoutInflater inflater;
    /**
     * Its length is the page count that getCount returns, so three entries give pages 0..2,
     * matching the three titles and dots in IntroActivity.
     */
    int[] pageBackgrounds = {R.drawable.bg_page1, R.drawable.bg_page2, R.drawable.bg_page3};
    Context context;

    public SlideAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return this.pageBackgrounds.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object obj) {
        // instantiateItem returns the page view itself as the key, so an identity comparison
        // matches a view to its page.
        return view == obj;
    }



    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The view is inflated without attaching and then added by hand, because the pager expects
        // instantiateItem to add the view to the container.
        this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = this.inflater.inflate(R.layout.item_slide_layout, container, false);
        ((ImageView) view.findViewById(R.id.im_LogoSlide)).setImageResource(this.pageBackgrounds[position]);
        container.addView(view);
        return view;
    }
}
